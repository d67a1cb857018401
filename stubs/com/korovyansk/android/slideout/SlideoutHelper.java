package com.korovyansk.android.slideout;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the slide-out menu library's SlideoutHelper: gives the activity a container, with
 * the app's id slideout_placeholder, that holds the menu; open shows it, close hides it and
 * finishes the activity. It draws no sliding animation.
 */
public class SlideoutHelper {

	private final Activity activity;
	private FrameLayout menu;

	public SlideoutHelper(Activity activity) {
		this.activity = activity;
	}

	public void activate() {
		menu = new FrameLayout(activity);
		menu.setId(activity.getResources().getIdentifier("slideout_placeholder", "id", activity.getPackageName()));
		menu.setVisibility(View.GONE);
		activity.setContentView(menu);
	}

	public void open() {
		menu.setVisibility(View.VISIBLE);
	}

	public void close() {
		menu.setVisibility(View.GONE);
		activity.finish();
	}
}
