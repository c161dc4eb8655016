/*
 * Robolectric tests for the Splash activity. Each test stores preferences, launches Splash through
 * start, then uses startedAt to advance the main looper to a set time after launch and read the
 * activity started by then. The tests check when Game opens, when Splash finishes and how the ad
 * and close images react. AD's fields are static and outlive each test, so resetAd clears them
 * first.
 */
package solitaire.match.halloween;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.os.SystemClock;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	/**
	 * Uptime at launch; startedAt measures its delays from here.
	 */
	long start;
	Splash splash;
	ImageView ad, close;

	@Before
	public void resetAd() {
		AD.inId = AD.id = "";
		AD.hasPayNoAds = AD.splashTest = AD.isShowAd = false;
	}

	Editor prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("solitaire.match.halloween", Context.MODE_PRIVATE).edit();
	}

	/**
	 * Writes the keys the BigAd stub reads; a non-empty image URL makes the stub report a last big
	 * ad.
	 */
	Editor bigAd(String inId) {
		return prefs().putString("inId", inId).putString("big_market_url", "market://ad").putString("big_img_url", "file:/ad.png");
	}

	void start(Editor stored) {
		stored.commit();
		start = SystemClock.uptimeMillis();
		splash = Robolectric.buildActivity(Splash.class).setup().get();
		ad = splash.findViewById(R.id.img_ad);
		close = splash.findViewById(R.id.img_close);
	}

	Intent startedAt(long ms) {
		// Runs tasks due up to ms after launch, so startedAt(300) runs whatever Splash scheduled
		// within 300 ms; the call also removes the returned intent from the started list.
		ShadowLooper.idleMainLooper(start + ms - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
		return shadowOf(splash).getNextStartedActivity();
	}

	void assertTimers(long game, long finish) {
		// Nothing may start one ms before game, and Game must start at game itself.
		assertNull(startedAt(game - 1));
		assertEquals(Game.class.getName(), splash.getPackageManager().resolveActivity(startedAt(game), 0).activityInfo.name);
		startedAt(finish - 1);
		assertFalse(splash.isFinishing());
		startedAt(finish);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void launch() {
		start(prefs());
		assertEquals(INVISIBLE, close.getVisibility());
		assertTimers(300, 6500);
	}

	@Test
	public void bigAd() {
		start(bigAd("12345"));
		ad.performClick();
		assertEquals("market://ad", startedAt(0).getDataString());
		close.performClick();
		// View flags are combined with AND: GONE is 8, INVISIBLE 4 and VISIBLE 0, so the result is
		// 8 only when both views are GONE.
		assertEquals(GONE, ad.getVisibility() & close.getVisibility());
		assertTimers(4000, 7000);
	}

	@Test
	public void adSettings() {
		start(bigAd("abcd").putString("id", "wxyz"));
		assertEquals("", AD.inId + AD.id);
		AD.splashTest = true;
		start(prefs());
		assertTrue(AD.isShowAd);
		assertEquals("12345", AD.inId);
		assertEquals(VISIBLE, close.getVisibility());
		AD.splashTest = false;
		start(bigAd("abcde").putString("id", "vwxyz").putInt("no_ads", 9999));
		assertEquals("abcdevwxyz", AD.inId + AD.id);
		assertEquals(VISIBLE, close.getVisibility());
		start(prefs().putInt("no_ads", 10000));
		assertEquals(INVISIBLE, close.getVisibility());
	}

	@Test
	public void back() {
		start(bigAd("12345"));
		splash.onBackPressed();
		assertEquals(GONE, ad.getVisibility() & close.getVisibility());
		assertFalse(splash.isFinishing());
	}

	@Test
	public void googlePlayServiceAvailable() {
		assertTrue(Splash.isGooglePlayServiceAvailable(RuntimeEnvironment.getApplication()));
	}
}
