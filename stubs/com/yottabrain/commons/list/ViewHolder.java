/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons.list;

import android.widget.TextView;

/**
 * Holds a row's text view and the item it shows.
 */
public class ViewHolder<T> {
	public TextView tv;
	public T obj;

	public ViewHolder(T obj) {
		this.obj = obj;
	}
}
