package com.korovyansk.android.slideout;

import android.app.Activity;

/**
 * Stand-in for the slide-out menu library's SlideoutActivity: keeps the screen size the app sets.
 */
public class SlideoutActivity extends Activity {

	public static int width, height;
}
