/*
 * Hosts a slide-out menu screen. On creation it activates the helper, places a SlideLayout
 * fragment in the placeholder, opens the menu and registers itself with the application's activity
 * list. On back press it finishes every tracked activity and saves a preference flag.
 */
package com.selvorix.rishikesh;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.korovyansk.android.slideout.SlideoutHelper;

public class MyFragment extends FragmentActivity {

	private SlideoutHelper mSlideoutHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSlideoutHelper = new SlideoutHelper(this);
		mSlideoutHelper.activate();

		// A SlideLayout fragment tagged "menu" fills the slide-out placeholder before the menu
		// opens.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.slideout_placeholder, new SlideLayout(),
						"menu").commit();

		mSlideoutHelper.open();
		((MyApplication) getApplicationContext()).addActivity(this);

	}

	public SlideoutHelper getSlideoutHelper() {
		return mSlideoutHelper;
	}

	/**
	 * On back press, finish all tracked activities and, once the stack is
	 * empty, store the fragment flag and close this screen.
	 */
	@Override
	public void onBackPressed() {
		// Default back handling runs first. clearStack then finishes every tracked activity, this
		// one included, and the flag is written only once the tracked list is empty.
		super.onBackPressed();
		((MyApplication) getApplicationContext()).clearStack();
		if (MyApplication.activityList.isEmpty()) {
			SharedPreferences shPrefrence = getSharedPreferences(getString(R.string.pref_name), Context.MODE_PRIVATE);
			SharedPreferences.Editor shPrefEditor = shPrefrence.edit();
			shPrefEditor.putBoolean(getString(R.string.isFragment), true);
			shPrefEditor.commit();
			finish();
		}
	}

}
