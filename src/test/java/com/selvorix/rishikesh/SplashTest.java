/*
 * Launches the Splash screen through Robolectric under four setups: a stored token, no network, a
 * first launch online with a good registration POST, and one with a failed POST. Each launch must
 * end on the Weather screen with the launch state recorded. Only a first launch online starts push
 * registration.
 */
package com.selvorix.rishikesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gcm.GCMRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowApplication host = shadowOf(app);

	/**
	 * The app's own preference file, named by the pref_name string resource.
	 */
	private SharedPreferences prefs() {
		return app.getSharedPreferences(app.getString(R.string.pref_name), Context.MODE_PRIVATE);
	}

	/**
	 * Splash moves on asynchronously, so this waits until an activity start is recorded and
	 * returns its intent.
	 */
	private Intent launchAndWaitForNextScreen() throws Exception {
		Robolectric.buildActivity(Splash.class).setup();
		TestHost.waitFor(() -> host.peekNextStartedActivity() != null);
		return host.getNextStartedActivity();
	}

	/**
	 * Shared checks for every launch. Weather opens with extra Activity 1, and the screen-size
	 * class 0 is stored in both preference files. isFragment is reset to false, and RateThisApp
	 * counts exactly one launch.
	 */
	private void assertLaunchRecordedAndWeatherOpened(Intent next) {
		assertEquals(Weather.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("Activity", 0));
		assertEquals(0, app.getSharedPreferences("DeviceDetail", Context.MODE_PRIVATE).getInt("DeviceVersion", -1));
		assertEquals(0, prefs().getInt(app.getString(R.string.DeviceVersion), -1));
		assertFalse(prefs().getBoolean(app.getString(R.string.isFragment), true));
		assertEquals(1, app.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).getInt("rta_launch_times", 0));
	}

	@Test
	public void launchWithStoredTokenOpensWeather() throws Exception {
		// isFragment is preset to true, so the shared check also shows that Splash resets it.
		prefs().edit().putBoolean(app.getString(R.string.isFragment), true).putString(app.getString(R.string.Devce_token), "token").commit();
		assertLaunchRecordedAndWeatherOpened(launchAndWaitForNextScreen());
		// A stored token means no registration service is started.
		assertTrue(host.getAllStartedServices().isEmpty());
	}

	@Test
	public void launchWithoutNetworkOpensWeatherWithoutToken() throws Exception {
		TestHost.networkOff(app);
		assertLaunchRecordedAndWeatherOpened(launchAndWaitForNextScreen());
		assertTrue(host.getAllStartedServices().isEmpty());
		// Offline, no registration runs and no token is saved.
		assertEquals(null, prefs().getString(app.getString(R.string.Devce_token), null));
	}

	@Test
	public void firstLaunchOnlineRegistersAndPostsToken() throws Exception {
		try (TestHost backend = new TestHost(200, "{}").asProxy()) {
			Robolectric.buildActivity(Splash.class).setup();
			// Splash starts the registration service. Running it through GCMIntentService triggers
			// onRegistered and its broadcast to Splash, which then posts the token.
			Intent registration = host.getNextStartedService();
			Robolectric.buildIntentService(GCMIntentService.class, registration).create().handleIntent();
			TestHost.waitFor(() -> host.peekNextStartedActivity() != null);

			String token = GCMRegistrar.getRegistrationId(app);
			assertFalse(token.isEmpty());
			// The backend receives a form POST with the city name, the device type and the new
			// registration token.
			assertEquals("POST http://apps.selvorix.example/backend.php/cgws/registercitydevice? "
					+ "city_name=Rishikesh&device_type=android&device_token=" + token, backend.lastRequest);
			assertEquals(token, prefs().getString(app.getString(R.string.Devce_token), null));
			assertLaunchRecordedAndWeatherOpened(host.getNextStartedActivity());
		}
	}

	@Test
	public void firstLaunchWithFailedPostOpensWeatherWithoutSavingToken() throws Exception {
		try (TestHost backend = new TestHost(500, "").asProxy()) {
			Robolectric.buildActivity(Splash.class).setup();
			Robolectric.buildIntentService(GCMIntentService.class, host.getNextStartedService()).create().handleIntent();
			TestHost.waitFor(() -> host.peekNextStartedActivity() != null);

			// After a failed POST the token is not saved, yet Weather still opens.
			assertEquals("", prefs().getString(app.getString(R.string.Devce_token), ""));
			assertLaunchRecordedAndWeatherOpened(host.getNextStartedActivity());
		}
	}
}
