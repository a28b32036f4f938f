/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons.list.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yottabrain.commons.list.ListViewContext;
import com.yottabrain.commons.list.ViewHolder;

/**
 * Draws one list row from a layout and the text view in it. A RowLayout can itself be an item of
 * a list (a header): then it is drawn with its own object, type id, gravity and enabled state.
 */
public class RowLayout<T> {
	/**
	 * Odd rows take this tint when the list alternates its row colours.
	 */
	private static final int ALTERNATE_COLOR = Color.rgb(232, 240, 248);

	protected final Context context;
	private final int rowLayout;
	private final int textViewLayout;
	private T object;
	private int typeId;
	private Integer textViewGravity;
	private boolean enabled = true;

	public RowLayout(Context context, int rowLayout, int textViewLayout) {
		this.context = context;
		this.rowLayout = rowLayout;
		this.textViewLayout = textViewLayout;
	}

	/**
	 * Inflates the row, or reuses the given one, and tags it with its holder.
	 */
	public View getView(ListViewContext<T> lvContext, int position, View convertView, ViewGroup parent, T obj) {
		View view = convertView;
		if (view == null || !(view.getTag() instanceof ViewHolder)) {
			view = LayoutInflater.from(context).inflate(rowLayout, parent, false);
			ViewHolder<T> holder = getViewHolder(obj);
			holder.tv = view.findViewById(textViewLayout);
			view.setTag(holder);
		}
		((ViewHolder<T>) view.getTag()).obj = obj;
		return view;
	}

	public void fillView(ListViewContext<T> lvContext, ViewHolder<T> holder, int position, View convertView,
			ViewGroup parent, T obj) {
		holder.tv.setText(String.valueOf(obj));
		holder.tv.setTypeface(lvContext.getTextViewFont().getTypeface());
		if (lvContext.getTextViewFontSize() > 0) {
			holder.tv.setTextSize(lvContext.getTextViewFontSize());
		}
		holder.tv.setGravity(textViewGravity != null ? textViewGravity : lvContext.getTextViewGravity());
		if (lvContext.getTextViewTextColor() != null) {
			holder.tv.setTextColor(lvContext.getTextViewTextColor());
		}
		if (lvContext.isAlternateColorTextView() && position % 2 == 1) {
			holder.tv.setBackgroundColor(ALTERNATE_COLOR);
		} else if (lvContext.getTextViewBgColor() != null) {
			holder.tv.setBackgroundColor(lvContext.getTextViewBgColor());
		}
	}

	public ViewHolder<T> getViewHolder(T obj) {
		return new ViewHolder<T>(obj);
	}

	public T getObject() {
		return object;
	}

	public RowLayout<T> setObject(T object) {
		this.object = object;
		return this;
	}

	public int getTypeId() {
		return typeId;
	}

	public RowLayout<T> setTypeId(int typeId) {
		this.typeId = typeId;
		return this;
	}

	public RowLayout<T> setTextViewGravity(int textViewGravity) {
		this.textViewGravity = textViewGravity;
		return this;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public RowLayout<T> setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}
}
