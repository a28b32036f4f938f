/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons.config;

import android.content.Context;
import android.graphics.Typeface;

/**
 * A font: the system one, or a Unicode font from the app's assets.
 */
public class Font {
	public static final Font SYSTEM = new Font(Typeface.DEFAULT);

	private final Typeface typeface;

	private Font(Typeface typeface) {
		this.typeface = typeface;
	}

	public Font(Context context, String assetPath, boolean isUnicode) {
		this(Typeface.createFromAsset(context.getAssets(), assetPath));
	}

	public Typeface getTypeface() {
		return typeface;
	}
}
