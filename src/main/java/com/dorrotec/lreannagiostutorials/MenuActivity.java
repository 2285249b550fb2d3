/*
 * Menu screen whose public methods each take the clicked View and act on it. One method opens
 * MainActivity, one ends the app, and the others send ACTION_VIEW intents to a store listing, a
 * store search or a policy page, leaving the menu itself unchanged.
 */
package com.dorrotec.lreannagiostutorials;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

public class MenuActivity extends Activity {
	InterstitialAd interstitial;
	ProgressBar progressBar;
	ImageButton imageButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates the menu layout; savedInstanceState is only passed on to super.
		setContentView(R.layout.activity_menu);
	}
	
	public void make(View view) {
		Intent i = new Intent(this, MainActivity.class);
		// Starts MainActivity on top of the menu, so Back returns here.
		startActivity(i);
	}
	public void close(View view) {
		finish();
		// finish() closes only this activity; System.exit(0) then ends the whole process too.
		System.exit(0);
	}

	public void append (View view){
		Intent j = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dorrotec.lreannagiostutorials"));
		// The https form of the listing, which a browser can also open.
		startActivity(j);	
	}
	public void goapp (View view){
		// If no installed app handles the market scheme, startActivity throws
		// ActivityNotFoundException, and the user is told so.
		Intent j = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=writenewaccounthere"));
		try {
			startActivity(j);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.no_store, Toast.LENGTH_SHORT).show();
		}
	}
	public void privacypolicy (View view){
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example"));
		startActivity(intent);	
	}
}
