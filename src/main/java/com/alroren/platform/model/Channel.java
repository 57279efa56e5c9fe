package com.alroren.platform.model;

/**
 * A channel the signed-in user is attached to; the app only checks that the call succeeded, so
 * no field of it is read.
 */
public class Channel {
}
