/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons.util;

import java.util.List;

public class Util {

	/**
	 * The item before the given one in the list, or null at the start or when it is not there.
	 */
	public static <T> T previous(List<T> list, T item) {
		int index = list == null ? -1 : list.indexOf(item);
		return index > 0 ? list.get(index - 1) : null;
	}

	/**
	 * The item after the given one in the list, or null at the end or when it is not there.
	 */
	public static <T> T next(List<T> list, T item) {
		int index = list == null ? -1 : list.indexOf(item);
		return index >= 0 && index + 1 < list.size() ? list.get(index + 1) : null;
	}
}
