package com.selvorix.rishikesh;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;

/**
 * Receives the push registration and push messages.
 */
public class GCMIntentService extends GCMBaseIntentService {

	/**
	 * One id serves as notification id, PendingIntent request code and extra, so a newer message
	 * replaces the one shown.
	 */
	static final int NOTIFICATION_ID = 1;

	/**
	 * Tells Splash, through its DISPLAY_MESSAGE receiver, that the device is registered.
	 */
	@Override
	protected void onRegistered(Context context, String registrationId) {
		// This action string must match the filter of Splash's receiver, or the broadcast reaches
		// nobody.
		Intent intent = new Intent("com.google.android.gcm.demo.app.DISPLAY_MESSAGE");
		intent.putExtra("message", context.getString(R.string.gcm_registered));
		context.sendBroadcast(intent);
	}

	/**
	 * Shows the message in a notification whose Update Now action goes to UpdateNowReceiver.
	 */
	@Override
	protected void onMessage(Context context, Intent intent) {
		Intent updateNow = new Intent(context, UpdateNowReceiver.class).putExtra("notificationId", NOTIFICATION_ID);
		// FLAG_UPDATE_CURRENT reuses the PendingIntent for this request code and refreshes its
		// extras.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, NOTIFICATION_ID, updateNow,
				PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.stat_notify_sync)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(intent.getStringExtra("message"))
				.addAction(android.R.drawable.stat_sys_download, "Update Now", pendingIntent)
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
	}
}
