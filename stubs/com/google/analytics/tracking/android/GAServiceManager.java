package com.google.analytics.tracking.android;

/**
 * Stand-in for Google Analytics v2's GAServiceManager: keeps the dispatch period it is given. There is
 * nothing to dispatch.
 */
public class GAServiceManager {

	private static final GAServiceManager instance = new GAServiceManager();

	private int dispatchPeriod;

	public static GAServiceManager getInstance() {
		return instance;
	}

	public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
		dispatchPeriod = dispatchPeriodInSeconds;
	}
}
