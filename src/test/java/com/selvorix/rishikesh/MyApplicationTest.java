/*
 * Tests MyApplication's helpers: weather icons, the API signature, route points, network checks
 * and alerts, JSON text fetching, cached image loading, and the parcel round trip of the city map
 * pojo. TestHost serves fixed answers over HTTP and records the last request.
 */
package com.selvorix.rishikesh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.provider.Settings;
import android.widget.ImageView;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import pojo.CityMap_Pojo;
import pojo.CityMap_Pojo_Maps;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	/**
	 * The Robolectric application is the app's MyApplication, so its instance helpers can be
	 * called directly.
	 */
	private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

	/**
	 * Reads the message of the most recently shown alert dialog.
	 */
	private static String latestAlertMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void weatherImageForCondition() {
		// The boolean picks the "_d" variant of the icon, and the check at the next step shows the
		// two drawables differ.
		assertEquals(R.drawable.rain, app.getWeatherImageResorceID("Rain", false));
		assertEquals(R.drawable.rain_d, app.getWeatherImageResorceID("Rain", true));
		assertNotEquals(R.drawable.rain, R.drawable.rain_d);
		// A condition with no icon of its own falls back to the sunny drawable.
		assertEquals(R.drawable.sunny, app.getWeatherImageResorceID("Volcanic ash", false));
	}

	@Test
	public void md5SignatureOfKeySecretAndSecond() throws Exception {
		// The signature depends on the current Unix second, so the seconds before and after the
		// call are both tried in case the clock ticks during it.
		long before = System.currentTimeMillis() / 1000;
		String signature = app.getMD5Signature();
		long after = System.currentTimeMillis() / 1000;
		String keyAndSecret = app.getString(R.string.ean_api_key) + app.getString(R.string.ean_api_secret);
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		// Builds the expected value as MD5 of key, secret and seconds, written as 32 lower-case
		// hex digits with zero padding.
		String first = String.format("%032x", new BigInteger(1, md5.digest((keyAndSecret + before).getBytes())));
		String last = String.format("%032x", new BigInteger(1, md5.digest((keyAndSecret + after).getBytes())));
		assertTrue(signature.equals(first) || signature.equals(last));
	}

	@Test
	public void directionPoints() throws Exception {
		// Two steps that share the point 30.2,78.3 must give three points, not four: each step's
		// start plus the last step's end.
		String route = "<DirectionsResponse><route><leg><step>"
				+ "<start_location><lat>30.1</lat><lng>78.2</lng></start_location><end_location><lat>30.2</lat><lng>78.3</lng></end_location>"
				+ "</step><step><start_location><lat>30.2</lat><lng>78.3</lng></start_location><end_location><lat>30.3</lat><lng>78.4</lng></end_location>"
				+ "</step></leg></route></DirectionsResponse>";
		try (TestHost server = new TestHost(200, route).asProxy()) {
			assertArrayEquals(new String[] { "30.1,78.2", "30.2,78.3", "30.3,78.4" }, app.getDirectionData("30.1", "78.2", "30.3", "78.4"));
			// The recorded query shows that origin and destination are sent in that order as
			// lat,lng pairs.
			assertTrue(server.lastRequest.contains("origin=30.1,78.2&destination=30.3,78.4"));
		}
		try (TestHost server = new TestHost(404, "").asProxy()) {
			// A non-200 answer from the directions host gives null rather than an empty array.
			assertNull(app.getDirectionData("30.1", "78.2", "30.3", "78.4"));
		}
	}

	@Test
	public void networkCheckAndConnectionMessage() throws Exception {
		// Checks the network test both ways: false with the network off, then true once a
		// connected Wi-Fi network is set.
		TestHost.networkOff(app);
		assertFalse(app.checkNetworkRechability());
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(app.checkNetworkRechability());

		app.showConnectionMessage(Robolectric.setupActivity(Activity.class));
		assertEquals(app.getString(R.string.msg_connection), latestAlertMessage());
		// Pressing the positive button must lead to the wireless settings screen. The test waits
		// because the start is not recorded at once.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void jsonResponseText() throws Exception {
		// Each line is read and written back with "\n", so the CRLF becomes LF and a trailing
		// newline is added.
		try (TestHost server = new TestHost(200, "{\"a\":1}\r\n{\"b\":2}")) {
			assertEquals("{\"a\":1}\n{\"b\":2}\n", MyApplication.getJsonResponse(server.url("/doc.json")));
		}
		try (TestHost server = new TestHost(404, "missing")) {
			// A 404 answer gives an empty string, not null.
			assertEquals("", MyApplication.getJsonResponse(server.url("/doc.json")));
		}
	}

	@Test
	public void timeoutAndNoRecordsAlerts() {
		Activity screen = Robolectric.setupActivity(Activity.class);
		// Only the exact text "Timeout" gives the server message; any other text gives "No Records
		// Found!".
		MyApplication.EnableTimeoutAlert("Timeout", screen);
		assertEquals("The web server is not responding. Try after some time.", latestAlertMessage());
		MyApplication.EnableTimeoutAlert("NonTimeout", screen);
		assertEquals("No Records Found!", latestAlertMessage());
	}

	@Test
	public void imageLoadedIntoViewThenFromCache() throws Exception {
		ImageView first = new ImageView(app), second = new ImageView(app);
		// The served bytes are a 64-pixel-wide PNG from the app's resources, so the width check
		// proves the image was decoded.
		try (TestHost server = new TestHost(200, Files.readAllBytes(Paths.get("src/main/res/drawable/rain_d.png")))) {
			app.getImageURL(server.url("/rain.png"), first, "rain.png");
			TestHost.waitFor(() -> first.getDrawable() != null);
		}
		assertEquals(64, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
		// Port 1 on localhost is closed, so this can only succeed by reading the file cached under
		// the same name "rain.png".
		app.getImageURL("http://127.0.0.1:1/rain.png", second, "rain.png");
		TestHost.waitFor(() -> second.getDrawable() != null);
		assertEquals(64, ((BitmapDrawable) second.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void cityMapSurvivesParcel() {
		CityMap_Pojo city = new CityMap_Pojo();
		city.setCity_name("Rishikesh");
		for (String title : new String[] { "Ghats", "Temples" }) {
			CityMap_Pojo_Maps map = new CityMap_Pojo_Maps();
			map.setTitle(title);
			map.setMap_url("http://maps/" + title);
			city.getMap().add(map);
		}
		Parcel parcel = Parcel.obtain();
		city.writeToParcel(parcel, 0);
		// Rewinds the parcel so that reading starts at the first written value.
		parcel.setDataPosition(0);
		CityMap_Pojo copy = CityMap_Pojo.CREATOR.createFromParcel(parcel);
		assertEquals("Rishikesh", copy.getCity_name());
		assertEquals(2, copy.getMap().size());
		assertEquals("http://maps/Temples", copy.getMap().get(1).getMap_url());
	}
}
