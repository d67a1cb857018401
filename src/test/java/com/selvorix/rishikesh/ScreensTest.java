/*
 * Drives the Weather screen and the slide-out menu through Robolectric. It checks that the
 * forecast list is filled from the feed, that the connection alert shows when offline, and that
 * the menu opens Terms of Use. It also checks that back from the menu closes every tracked screen.
 */
package com.selvorix.rishikesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Takes the next recorded activity start, checks its target class, and builds that screen from
	 * the same intent.
	 */
	private <T extends Activity> T openNext(Class<T> screen) {
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	private static String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.txt_title_bar)).getText().toString();
	}

	@Test
	public void weatherListsEachDaysLowAndHigh() throws Exception {
		// Two forecast elements, so the list must end with two rows in feed order.
		String feed = "<rss><channel><pubDate>today</pubDate>"
				+ "<yweather:forecast day=\"Mon\" low=\"12\" high=\"25\"/><yweather:forecast day=\"Tue\" low=\"14\" high=\"28\"/>"
				+ "</channel></rss>";
		// The local server answers the feed request made by the screen, and its recorded request
		// shows which URL was fetched.
		try (TestHost server = new TestHost(200, feed).asProxy()) {
			Weather weather = Robolectric.buildActivity(Weather.class).setup().get();
			ListView list = (ListView) weather.findViewById(R.id.lstWeather);
			// The adapter is set in onPostExecute, so the test waits for the background fetch to
			// finish.
			TestHost.waitFor(() -> list.getAdapter() != null);
			assertEquals("Weather", title(weather));
			assertTrue(server.lastRequest.startsWith("GET " + app.getString(R.string.weather_feed_url)));
			assertEquals(2, list.getAdapter().getCount());
			assertEquals("Low 12 / High 25", list.getAdapter().getItem(0));
			assertEquals("Low 14 / High 28", list.getAdapter().getItem(1));
		}
	}

	@Test
	public void weatherWithoutNetworkShowsConnectionMessage() {
		// With the network off, onCreate shows the connection alert instead of fetching.
		TestHost.networkOff(app);
		Robolectric.buildActivity(Weather.class).setup();
		assertEquals(app.getString(R.string.msg_connection), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void menuOpensTermsOfUseAndBackClosesTrackedScreens() {
		// Network is off so that Weather skips the feed fetch and only the menu flow is tested.
		TestHost.networkOff(app);
		Weather weather = Robolectric.buildActivity(Weather.class).setup().get();
		weather.findViewById(R.id.btnMenu).performClick();

		ActivityController<MyFragment> menuController = Robolectric.buildActivity(MyFragment.class, shadowOf(app).getNextStartedActivity()).setup();
		MyFragment menu = menuController.get();
		// The slide-out list is found by its fragment tag "menu".
		ListFragment slideLayout = (ListFragment) menu.getSupportFragmentManager().findFragmentByTag("menu");
		ListAdapter entries = slideLayout.getListView().getAdapter();
		assertEquals(2, entries.getCount());
		assertEquals("Weather", entries.getItem(0));
		assertEquals("Terms of Use", entries.getItem(1));

		// Position 1 maps to TermsOfUse in SlideLayout's SCREENS. The menu activity finishes as
		// the slide-out closes.
		slideLayout.getListView().performItemClick(null, 1, 1);
		assertTrue(menu.isFinishing());
		TermsOfUse terms = openNext(TermsOfUse.class);
		assertEquals("Terms of Use", title(terms));
		assertTrue(((TextView) terms.findViewById(R.id.txtTermsOfUse)).getText().toString().startsWith("This is a City Guide App for Rishikesh."));

		MyFragment secondMenu = Robolectric.buildActivity(MyFragment.class).setup().get();
		// Back on a menu must finish Weather, which registered itself, and the menu too. It must
		// empty the activity list and store isFragment as true.
		secondMenu.onBackPressed();
		assertTrue(weather.isFinishing());
		assertTrue(secondMenu.isFinishing());
		assertTrue(MyApplication.getActivityList().isEmpty());
		assertTrue(app.getSharedPreferences(app.getString(R.string.pref_name), Context.MODE_PRIVATE).getBoolean(app.getString(R.string.isFragment), false));
	}
}
