package com.google.analytics.tracking.android;

/**
 * Stand-in for Google Analytics v2's Tracker: the tracker of one property id. It sends nothing.
 */
public class Tracker {

	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public String getTrackingId() {
		return trackingId;
	}
}
