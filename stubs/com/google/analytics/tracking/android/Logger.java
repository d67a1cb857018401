package com.google.analytics.tracking.android;

/**
 * Stand-in for Google Analytics v2's Logger: keeps the log level it is given.
 */
public class Logger {

	public enum LogLevel {
		VERBOSE, INFO, WARNING, ERROR
	}

	private LogLevel logLevel = LogLevel.WARNING;

	public void setLogLevel(LogLevel logLevel) {
		this.logLevel = logLevel;
	}
}
