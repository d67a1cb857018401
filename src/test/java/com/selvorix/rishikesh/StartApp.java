package com.selvorix.rishikesh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starts the app here as the launcher does: the manifest's launcher activity in Robolectric, with
 * each service it starts run as the host would, until it opens its next screen. Prints that screen
 * and its title. Not part of the test suite; the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// A manifest with no launcher activity gives a null launch intent and fails here. setup
		// runs create, start and resume.
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println("Started " + splash.getClass().getSimpleName());
		ShadowApplication host = shadowOf(app);
		Intent next = null;
		// At most 100 rounds of 100 ms, about ten seconds. If no activity has started by then,
		// next stays null and the build below fails on it.
		for (int i = 0; i < 100 && next == null; i++) {
			Intent service = host.getNextStartedService();
			if (service != null)
				Robolectric.buildIntentService(GCMIntentService.class, service).create().handleIntent();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
			next = host.getNextStartedActivity();
		}
		Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		TextView title = (TextView) screen.findViewById(R.id.txt_title_bar);
		System.out.println("Reached " + screen.getClass().getSimpleName() + ", title: " + title.getText());
	}
}
