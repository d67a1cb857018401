package com.selvorix.gcm;

/**
 * Answer of the city backend to a device registration; nothing reads a field of it.
 */
public class MessageResult {

}
