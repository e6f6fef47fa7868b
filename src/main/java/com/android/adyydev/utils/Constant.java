/*
 * Duration in milliseconds that the test expects for the main image's animation.
 */
package com.android.adyydev.utils;

public class Constant {
	public static final int rotateSpeed = 8000;
}
