package com.google.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * Stand-in for the GCM client's GCMRegistrar (a push service, not rebuilt here). register issues a
 * registration id itself, keeps it, and hands it to the app's own GCMIntentService the way the
 * push service would.
 */
public final class GCMRegistrar {

	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String PROPERTY_REG_ID = "regId";

	private GCMRegistrar() {
	}

	/** Any device that runs the app can take the stand-in's registrations. */
	public static void checkDevice(Context context) {
	}

	/** Throws when the app's manifest does not declare its GCMIntentService. */
	public static void checkManifest(Context context) {
		try {
			context.getPackageManager().getServiceInfo(intentService(context), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException("Service not declared in the manifest: " + e.getMessage());
		}
	}

	public static String getRegistrationId(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(PROPERTY_REG_ID, "");
	}

	public static void register(Context context, String... senderIds) {
		// The sender ids are ignored and the id is kept at once; the real client keeps it only
		// after the push service answers.
		String regId = UUID.randomUUID().toString();
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(PROPERTY_REG_ID, regId).commit();
		context.startService(new Intent(GCMBaseIntentService.ACTION_REGISTRATION).setComponent(intentService(context))
				.putExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID, regId));
	}

	/** The stand-in holds nothing that needs releasing. */
	public static void onDestroy(Context context) {
	}

	private static ComponentName intentService(Context context) {
		return new ComponentName(context.getPackageName(), context.getPackageName() + ".GCMIntentService");
	}
}
