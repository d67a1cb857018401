package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics v2's GoogleAnalytics (an analytics service, not rebuilt here). It
 * hands out one Tracker per property id and keeps the settings it is given; it sends nothing.
 */
public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private final Map<String, Tracker> trackers = new HashMap<String, Tracker>();
	private final Logger logger = new Logger();
	private boolean dryRun, appOptOut;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null)
			instance = new GoogleAnalytics();
		return instance;
	}

	public synchronized Tracker getTracker(String trackingId) {
		Tracker tracker = trackers.get(trackingId);
		if (tracker == null) {
			tracker = new Tracker(trackingId);
			trackers.put(trackingId, tracker);
		}
		return tracker;
	}

	public void setDryRun(boolean dryRun) {
		this.dryRun = dryRun;
	}

	public Logger getLogger() {
		return logger;
	}

	public void setAppOptOut(boolean optOut) {
		appOptOut = optOut;
	}

	public boolean getAppOptOut() {
		return appOptOut;
	}
}
