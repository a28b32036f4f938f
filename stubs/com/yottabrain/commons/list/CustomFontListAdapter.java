/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.yottabrain.commons.list.view.RowLayout;

import java.util.List;

/**
 * Draws each item through the list context's row layout (a plain one when it has none); an item
 * that is itself a RowLayout draws itself.
 */
public class CustomFontListAdapter<T> extends ArrayAdapter<T> {
	private final ListViewContext<T> lvContext;

	public CustomFontListAdapter(ListViewContext<T> lvContext, List<T> list) {
		super(lvContext.getContext(), 0, list);
		this.lvContext = lvContext;
		if (lvContext.getRowLayout() == null) {
			lvContext.setRowLayout(new RowLayout<T>(lvContext.getContext(), android.R.layout.simple_list_item_1,
					android.R.id.text1));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public View getView(int position, View convertView, ViewGroup parent) {
		T item = getItem(position);
		RowLayout<T> rowLayout = lvContext.getRowLayout();
		if (item instanceof RowLayout) {
			rowLayout = (RowLayout<T>) item;
			item = rowLayout.getObject();
		}
		View view = rowLayout.getView(lvContext, position, convertView, parent, item);
		rowLayout.fillView(lvContext, (ViewHolder<T>) view.getTag(), position, view, parent, item);
		return view;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		T item = getItem(position);
		return item instanceof RowLayout ? ((RowLayout<?>) item).getTypeId() : 0;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		T item = getItem(position);
		return !(item instanceof RowLayout) || ((RowLayout<?>) item).isEnabled();
	}
}
