/*
 * Runs each test once per app in apps(), with that app's package suffix and expected
 * privacy-policy address. Every test builds the app's MenuActivity from its launcher entry, clicks
 * a button and checks the intent the click started. The close test instead traps System.exit with
 * a temporary SecurityManager.
 */
package com.dorrotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts each app from its launcher entry and presses each of the five buttons of its MenuActivity.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MenuActivityTest {
	/**
	 * Each row is a package suffix and the policy address that app must open.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> apps() {
		return Arrays.asList(new Object[][] {
			{"earnayerlickffline", "https://privacy-policy.example"},
			{"earnntrepreneurshipkills", "https://privacy-policy.example"},
			{"learniqoptionutorials", "https://privacy-policy.example"},
			{"learnlliottaveheory", "https://privacy-policy.example"},
			{"learnntrepreneurshipkillsutorial", "https://privacy-policy.example"},
			{"learnntrepreneursreatestnfluences", "https://privacy-policy.example"},
			{"learnorexradingrt", "https://privacy-policy.example"},
			{"lernorexradingrt", "https://privacy-policy.example"},
			{"loveppccompaignstechniques", "https://privacy-policy.example"},
			{"lreannagiostutorials", "https://policy.example"},
			{"lreanphonegaputorials", "https://policy.example"},
		});
	}

	private final String app;
	private final String policy;

	public MenuActivityTest(String app, String policy) {
		// Full package name, for example com.dorrotec.lreannagiostutorials, used both to match the
		// MenuActivity class and as the store id.
		this.app = "com.dorrotec." + app;
		this.policy = policy;
	}

	private static PackageManager packageManager() {
		return RuntimeEnvironment.getApplication().getPackageManager();
	}

	/**
	 * Loads the class named by the resolved entry and runs Robolectric's setup so its views exist.
	 */
	private static Activity open(ResolveInfo target, Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private Activity launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		for (ResolveInfo entry : packageManager().queryIntentActivities(main, 0)) {
			// Entries are matched by full class name, so the menus of the other listed apps are
			// skipped; if none matches, the test fails below.
			if (entry.activityInfo.name.equals(app + ".MenuActivity")) {
				return open(entry, main.setClassName(entry.activityInfo.packageName, entry.activityInfo.name));
			}
		}
		throw new AssertionError("no launcher entry for " + app);
	}

	/**
	 * Each call builds a new menu; the result is null when the click started nothing, which makes
	 * the later asserts throw.
	 */
	private Intent click(int button) throws Exception {
		Activity menu = launch();
		menu.findViewById(button).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	private static void assertView(String address, Intent started) {
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(address, started.getDataString());
	}

	@Test
	public void start() throws Exception {
		Activity menu = launch();
		for (int button : new int[] {R.id.make, R.id.close, R.id.append, R.id.goapp, R.id.privacypolicy}) {
			assertTrue(menu.findViewById(button) instanceof Button);
		}
	}

	@Test
	public void make() throws Exception {
		Intent started = click(R.id.make);
		ResolveInfo target = packageManager().resolveActivity(started, 0);
		assertEquals(app + ".MainActivity", target.activityInfo.name);
		Activity main = open(target, started);
		// The first child of the content frame is the layout root, expected to be a TextView
		// showing app_name.
		TextView name = (TextView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(main.getString(R.string.app_name), name.getText().toString());
	}

	@Test
	public void close() throws Exception {
		Activity menu = launch();
		// An array so the anonymous manager can write to it; -1 remains if exit is never called,
		// which fails the assert.
		int[] status = {-1};
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Allows every other check, including the setSecurityManager call in the finally block
			// that restores the previous manager.
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			menu.findViewById(R.id.close).performClick();
		} catch (RuntimeException exited) {
			// the trapped System.exit, wrapped by the android:onClick binding
		} finally {
			System.setSecurityManager(previous);
		}
		assertEquals(0, status[0]);
		// Passes only if the activity was set finishing before the trapped exit threw out of the
		// click handler.
		assertTrue(menu.isFinishing());
	}

	@Test
	public void append() throws Exception {
		// The expected address ends with the full package name from the constructor, so each app
		// must link its own store page.
		assertView("https://play.google.com/store/apps/details?id=" + app, click(R.id.append));
	}

	@Test
	public void goapp() throws Exception {
		assertView("market://search?q=writenewaccounthere", click(R.id.goapp));
		// with no app store to handle the market scheme, the app says so and keeps running
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// launch builds activities directly, so the check affects only the click's startActivity.
		Activity menu = launch();
		menu.findViewById(R.id.goapp).performClick();
		assertEquals(menu.getString(R.string.no_store), ShadowToast.getTextOfLatestToast());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void privacypolicy() throws Exception {
		assertView(policy, click(R.id.privacypolicy));
	}
}
