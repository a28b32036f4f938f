/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons.util;

public class TextUtil {

	/**
	 * Runs of white space become one space, and the ends are trimmed.
	 */
	public static String removeWhiteSpaces(String text) {
		return text == null ? null : text.replaceAll("\\s+", " ").trim();
	}

	/**
	 * No white space is left in the address.
	 */
	public static String removeWhiteSpaceInUrl(String url) {
		return url == null ? null : url.replaceAll("\\s", "");
	}
}
