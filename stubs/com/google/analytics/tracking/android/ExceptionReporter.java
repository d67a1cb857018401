package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Analytics v2's ExceptionReporter: logs an uncaught exception against its
 * tracker, then hands it to the handler it was given. It sends nothing.
 */
public class ExceptionReporter implements Thread.UncaughtExceptionHandler {

	private final Tracker tracker;
	private final Thread.UncaughtExceptionHandler originalHandler;

	public ExceptionReporter(Tracker tracker, GAServiceManager serviceManager,
			Thread.UncaughtExceptionHandler originalHandler, Context context) {
		this.tracker = tracker;
		this.originalHandler = originalHandler;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		Log.e("GAV2", "Uncaught exception in " + thread.getName() + " for " + tracker.getTrackingId(), throwable);
		if (originalHandler != null)
			originalHandler.uncaughtException(thread, throwable);
	}
}
