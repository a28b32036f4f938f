/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons.graphic;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Images in HTML text show nothing.
 */
public class EmptyImageGetter implements Html.ImageGetter {

	@Override
	public Drawable getDrawable(String source) {
		Drawable empty = new ColorDrawable(Color.TRANSPARENT);
		empty.setBounds(0, 0, 0, 0);
		return empty;
	}
}
