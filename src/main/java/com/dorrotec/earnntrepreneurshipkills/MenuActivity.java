/*
 * Inflates activity_menu and offers View-taking handlers that open MainActivity, exit, or pass
 * URIs to other apps with ACTION_VIEW intents. No handler reads or writes fields, so their call
 * order does not matter.
 */
package com.dorrotec.earnntrepreneurshipkills;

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
		setContentView(R.layout.activity_menu);
	}

	public void make(View v){
	    Intent i = new Intent(MenuActivity.this, MainActivity.class);
	    startActivity(i);
	}
	public void close(View v){
		finish();
		// Stops the process itself once finish() has removed this activity, taking any other
		// activity in the process with it.
		System.exit(0);
	}
	public void append(View v){
		Intent j= new Intent("android.intent.action.VIEW",Uri.parse("https://play.google.com/store/apps/details?id=com.dorrotec.earnntrepreneurshipkills"));
		startActivity(j);
	}
public void goapp(View v){
		
	    Intent j= new Intent("android.intent.action.VIEW",Uri.parse("market://search?q=writenewaccounthere"));
	    try {
	    	startActivity(j);
	    } catch (ActivityNotFoundException e) {
	    	// startActivity throws here when nothing resolves the market: URI; the exception is
	    	// swallowed and no_store is toasted briefly.
	    	Toast.makeText(this, R.string.no_store, Toast.LENGTH_SHORT).show();
	    }

	}
public void privacypolicy(View v){
	Intent intent= new Intent("android.intent.action.VIEW",Uri.parse("https://privacy-policy.example"));
	startActivity(intent);
}
}
