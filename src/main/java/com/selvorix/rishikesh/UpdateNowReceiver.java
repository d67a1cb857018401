/*
 * Handles the update action from a notification by clearing that notification, collapsing open
 * system dialogs such as the notification shade, and opening the app's Play Store page.
 */
package com.selvorix.rishikesh;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UpdateNowReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		// When the extra is missing, the default of 0 means the notification with ID 0 is
		// cancelled.
		int notificationId = intent.getIntExtra("notificationId", 0);
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(notificationId);
		Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		context.sendBroadcast(it);
		Uri storePageLocation = Uri.parse("https://play.google.com/store/apps/details?id=com.selvorix.rishikesh");
		Intent storePageIntent = new Intent(Intent.ACTION_VIEW, storePageLocation);
		// NEW_TASK is required because a receiver's context is not an activity.
		storePageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(storePageIntent);

	}

}
