/*
 * Upper-cases the first character and every character after a space, so "ode to joy" becomes "Ode
 * To Joy".
 */
package com.android.adyydev.support;

public class Utils {
	public static String wordFirstCap(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) if (i == 0 || chars[i - 1] == ' ') chars[i] = Character.toUpperCase(chars[i]);
		return new String(chars);
	}
}
