/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;

import com.yottabrain.commons.config.Font;
import com.yottabrain.commons.list.view.RowLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * How a list draws its rows: font, size, gravity, colours and the row layout. A font size of 0
 * and a null colour leave the row layout's own.
 */
public class ListViewContext<T> {
	private final Context context;
	private Font textViewFont = Font.SYSTEM;
	private int textViewFontSize;
	private int textViewGravity = Gravity.START | Gravity.CENTER_VERTICAL;
	private Integer textViewBgColor;
	private ColorStateList textViewTextColor;
	private boolean alternateColorTextView = true;
	private RowLayout<T> rowLayout;
	private final Map<String, Object> customArgMap = new HashMap<String, Object>();

	public ListViewContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public Font getTextViewFont() {
		return textViewFont;
	}

	public void setTextViewFont(Font textViewFont) {
		this.textViewFont = textViewFont;
	}

	public int getTextViewFontSize() {
		return textViewFontSize;
	}

	public void setTextViewFontSize(int textViewFontSize) {
		this.textViewFontSize = textViewFontSize;
	}

	public int getTextViewGravity() {
		return textViewGravity;
	}

	public void setTextViewGravity(int textViewGravity) {
		this.textViewGravity = textViewGravity;
	}

	public Integer getTextViewBgColor() {
		return textViewBgColor;
	}

	public void setTextViewBgColor(int textViewBgColor) {
		this.textViewBgColor = textViewBgColor;
	}

	public ColorStateList getTextViewTextColor() {
		return textViewTextColor;
	}

	public void setTextViewTextColor(ColorStateList textViewTextColor) {
		this.textViewTextColor = textViewTextColor;
	}

	public boolean isAlternateColorTextView() {
		return alternateColorTextView;
	}

	public void setAlternateColorTextView(boolean alternateColorTextView) {
		this.alternateColorTextView = alternateColorTextView;
	}

	public RowLayout<T> getRowLayout() {
		return rowLayout;
	}

	public void setRowLayout(RowLayout<T> rowLayout) {
		this.rowLayout = rowLayout;
	}

	public Map<String, Object> getCustomArgMap() {
		return customArgMap;
	}
}
