/*
 * Tests push handling and the registration POST. A message intent run through GCMIntentService
 * must post a notification with an Update Now action. Sending that action must clear the
 * notification, close the system dialogs and open the app's store page. GsonParser.PostRequest is
 * checked for its form body and JSON mapping, and for null on a server error.
 */
package com.selvorix.rishikesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.selvorix.gcm.GsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import pojo.POJO_Weather;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void messageNotificationUpdateNowOpensStorePage() throws Exception {
		Intent message = new Intent(GCMBaseIntentService.ACTION_MESSAGE).putExtra("message", "A new version is out");
		// Runs the intent through the service's normal handling, which sends ACTION_MESSAGE to
		// onMessage.
		Robolectric.buildIntentService(GCMIntentService.class, message).create().handleIntent();

		ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		Notification notification = notifications.getNotification(GCMIntentService.NOTIFICATION_ID);
		assertEquals("A new version is out", shadowOf(notification).getContentText());
		assertEquals("Update Now", notification.actions[0].title);

		// Fires the action's pending broadcast to UpdateNowReceiver. The test then waits until the
		// store page start is recorded.
		notification.actions[0].actionIntent.send();
		TestHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

		// The receiver cancels the notification by the id carried in the intent, so none remain.
		assertEquals(0, notifications.size());
		assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(i.getAction())));
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.selvorix.rishikesh", store.getDataString());
	}

	@Test
	public void postRequestSendsFormAndMapsAnswer() throws Exception {
		try (TestHost server = new TestHost(200, "{\"minimum\":\"12\",\"maximum\":\"25\"}")) {
			POJO_Weather answer = (POJO_Weather) new GsonParser().PostRequest(server.url("/register"), "a=1&b=2", new POJO_Weather(), 5000);
			// TestHost records method, path and body, which shows the parameters are sent
			// unchanged as the POST body.
			assertEquals("POST /register a=1&b=2", server.lastRequest);
			// The JSON is mapped onto the class of the given POJO_Weather, so "maximum" fills
			// getMaximum.
			assertEquals("25", answer.getMaximum());
		}
		try (TestHost server = new TestHost(500, "{}")) {
			// A 500 status returns null even though the body is valid JSON.
			assertNull(new GsonParser().PostRequest(server.url("/register"), "a=1", new POJO_Weather(), 5000));
		}
	}
}
