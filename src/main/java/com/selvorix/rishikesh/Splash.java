/*
 * Launch screen that classifies the screen width, stores the size class, and then either opens
 * Weather directly or first registers the device for GCM push messages and posts the token to a
 * backend. With a saved token, or with no network, a background thread waits one second and starts
 * Weather. Otherwise register() subscribes mHandleMessageReceiver and asks GCMRegistrar for an ID.
 * Once an ID exists, onRegistercompleted runs registerTokenAsync, and its result reaches
 * messageResultObtained, which saves the token and opens Weather. reg_id and shPrefEditor are
 * shared across these steps, so the token saved is whatever reg_id holds when the post returns.
 */
package com.selvorix.rishikesh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.selvorix.gcm.GsonParser;
import com.selvorix.gcm.MessageResult;
import com.google.android.gcm.GCMRegistrar;
import com.korovyansk.android.slideout.SlideoutActivity;

import constantcodes.Constants;

@SuppressLint("WorldWriteableFiles")
public class Splash extends Activity {
	/**
	 * shPrefrence is the app's settings file named by pref_name; myPrefs is a separate
	 * DeviceDetail file that here only receives the size class.
	 */
	private SharedPreferences shPrefrence, myPrefs;
	private Editor shPrefEditor, prefsEditor;
	/**
	 * reg_id is filled by register() or by the receiver and read by the upload task; an empty
	 * value means no GCM ID is known yet.
	 */
	private String reg_id = "", device_check;

	/**
	 * Clears the application-wide flag so the rate dialog may appear again on this start, then
	 * lets RateThisApp run its start-time check.
	 */
	public void onStart() {
		super.onStart();
		MyApplication.isRateDialogShown = false;
		RateThisApp.onStart(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splashcreen);
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Map the screen width to a device size class used for layout choices
		if (display.getWidth() >= 1080)
			Constants.DeviceVersion = 4;
		else if (display.getWidth() >= 720)
			Constants.DeviceVersion = 3;
		else if (display.getWidth() >= 600)
			Constants.DeviceVersion = 2;
		else if (display.getWidth() >= 480)
			Constants.DeviceVersion = 1;
		else
			Constants.DeviceVersion = 0;
		// Screen size is kept in static fields so SlideoutActivity can read it later without a
		// display lookup.
		SlideoutActivity.height = display.getHeight();
		SlideoutActivity.width = display.getWidth();
		// The size class goes to two preference files; commit() writes synchronously, so the
		// values exist before the next activity starts.
		myPrefs = getSharedPreferences("DeviceDetail", Context.MODE_PRIVATE);
		prefsEditor = myPrefs.edit();
		prefsEditor.putInt("DeviceVersion", Constants.DeviceVersion);
		prefsEditor.commit();
		shPrefrence = getSharedPreferences(getString(R.string.pref_name), Context.MODE_PRIVATE);
		shPrefEditor = shPrefrence.edit();
		// isFragment is reset to false on every launch.
		shPrefEditor.putBoolean(getString(R.string.isFragment), false);
		shPrefEditor.putInt(getString(R.string.DeviceVersion), Constants.DeviceVersion);
		shPrefEditor.commit();

		// A non-empty saved token means an earlier launch completed the backend post, so
		// registration is skipped.
		device_check = shPrefrence.getString(getString(R.string.Devce_token), null);
		if (device_check != null && !device_check.equals("")) {
			Log.e("Token", device_check);
			// The sleep runs off the main thread so the splash layout stays visible, and finish()
			// keeps Back from returning to the splash.
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
						e.printStackTrace();
					}
					startActivity(new Intent(Splash.this, Weather.class).putExtra("Activity", 1));
					finish();
				}
			}).start();
		} else {
			// Offline, the app still goes on to Weather; because no token is saved, registration
			// is tried again on a later launch.
			if (((MyApplication) getApplicationContext()).checkNetworkRechability()) {
				register();
			} else {
				new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						startActivity(new Intent(Splash.this, Weather.class).putExtra("Activity", 1));
						finish();

					}
				}).start();
			}
		}

	}

	/**
	 * Connectivity is checked again because this can run later, from the broadcast receiver;
	 * offline, the user gets a message and no navigation happens here.
	 */
	private void onRegistercompleted() {
		if (((MyApplication) getApplicationContext()).checkNetworkRechability()) {
			registerToken();
		} else
			((MyApplication) getApplicationContext()).showConnectionMessage(Splash.this);
	}

	private void registerToken() {
		new registerTokenAsync().execute();
	}

	/**
	 * The Handler binds to the calling thread's looper; onPostExecute calls this on the main
	 * thread. The token is saved only here, after the server request returns, so later launches
	 * skip registration once the server has recorded it.
	 */
	public void messageResultObtained() {
		Handler handler = new Handler();
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						try {
							shPrefEditor.putString(getString(R.string.Devce_token), reg_id);
							shPrefEditor.commit();
							Intent intent = new Intent(Splash.this, Weather.class);
							intent.putExtra("Activity", 1);
							startActivity(intent);
							finish();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, 1000);
			}
		});
		t.start();
	}

	@Override
	protected void onDestroy() {
		// unregisterReceiver throws IllegalArgumentException when the receiver was never
		// registered, as on the saved-token and offline paths, and the catch absorbs it.
		try {
			if (mHandleMessageReceiver != null) {
				unregisterReceiver(mHandleMessageReceiver);
				GCMRegistrar.onDestroy(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * The receiver is registered before GCMRegistrar.register so the result broadcast is not
	 * missed. An empty ID starts asynchronous registration whose completion arrives through
	 * mHandleMessageReceiver; a cached ID is uploaded at once.
	 */
	public void register() {
		checkNotNull("YOUR_GCM_SENDER_ID", "SENDER_ID");
		registerReceiver(mHandleMessageReceiver, new IntentFilter("com.google.android.gcm.demo.app.DISPLAY_MESSAGE"));
		GCMRegistrar.checkDevice(this);
		GCMRegistrar.checkManifest(this);
		reg_id = GCMRegistrar.getRegistrationId(this);
		if (reg_id.equals("")) {
			GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
			Log.e("registration id", GCMRegistrar.getRegistrationId(this));
		} else {
			onRegistercompleted();
		}
	}

	/**
	 * Throws with the error_config message, formatted with name, when reference is null.
	 */
	private void checkNotNull(Object reference, String name) {
		if (reference == null) {
			throw new NullPointerException(getString(R.string.error_config, name));
		}
	}

	/**
	 * Only the gcm_registered or server_registered texts, compared after trimming, continue the
	 * flow; any other message is shown as a toast and the splash keeps waiting.
	 */
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.e("enter in on recive", "true");

			String newMessage = intent.getExtras().getString("message");
			Log.e("newMessage", newMessage);

			if (newMessage.trim().equals(getString(R.string.gcm_registered))
					|| newMessage.trim().equals(getString(R.string.server_registered))) {
				reg_id = GCMRegistrar.getRegistrationId(Splash.this);

				Log.i("push registration id", GCMRegistrar.getRegistrationId(Splash.this));

				onRegistercompleted();

			} else {
				Toast.makeText(Splash.this, newMessage, Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * Posts the city name, platform and reg_id as form parameters, passing 60000 to PostRequest;
	 * the result is only checked for null.
	 */
	public class registerTokenAsync extends AsyncTask<Void, Void, MessageResult> {

		GsonParser gsonParser = new GsonParser();
		MessageResult messageresult = new MessageResult();

		@Override
		protected MessageResult doInBackground(Void... params) {

			String parameters = "city_name=Rishikesh&device_type=android&device_token=" + reg_id;

			messageresult = (MessageResult) gsonParser.PostRequest(
					"http://apps.selvorix.example/backend.php/cgws/registercitydevice?", parameters,
					messageresult, 60000);

			return messageresult;
		}

		@Override
		protected void onPostExecute(MessageResult result) {

			super.onPostExecute(result);
			// A failed request yields null; an empty token is saved then, so the next launch
			// registers again.
			if (result == null)
				reg_id = "";
			messageResultObtained();
		}

	}

}
