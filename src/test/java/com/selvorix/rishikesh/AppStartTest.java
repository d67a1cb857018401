/*
 * Checks what MyApplication sets up on start: the analytics tracker, the database file, and the
 * analytics opt-out driven by the trackingPreference preference. It also checks that the crash
 * handler installed by onCreate passes crashes on to the handler that was there before.
 */
package com.selvorix.rishikesh;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.google.analytics.tracking.android.GoogleAnalytics;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void startSetsUpAnalyticsAndDatabase() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		assertNotNull(MyApplication.getGaTracker());
		assertTrue(new File(MyApplication.database_path).isFile());

		System.gc();
		// Setting trackingPreference to true must turn on the analytics opt-out straight away.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("trackingPreference", true).commit();
		assertTrue(GoogleAnalytics.getInstance(app).getAppOptOut());
		// Cleared by hand so the next check proves onCreate reads the stored preference again.
		GoogleAnalytics.getInstance(app).setAppOptOut(false);

		final Throwable[] passedOn = new Throwable[1];
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		try {
			// A recording handler is put in place before onCreate, so the handler onCreate
			// installs has it to pass crashes to.
			Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> passedOn[0] = throwable);
			app.onCreate();
			assertTrue(GoogleAnalytics.getInstance(app).getAppOptOut());
			RuntimeException crash = new RuntimeException("crash");
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			assertSame(crash, passedOn[0]);
		} finally {
			// Restores the JVM-wide handler, so later tests are not affected.
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
	}
}
