/*
 * Base adapter for list and grid views over a List<T> with a single item layout. Subclasses
 * implement only convert, which fills the holder that ViewHolder.get returns for each position.
 */
package com.renrevik.app.esports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

	protected Context context;

	protected List<T> items;
	private int layoutId;

	public CommonAdapter(Context mContext, List<T> mList, int LayoutID) {
		@SuppressWarnings("unused")
		LayoutInflater inflater = LayoutInflater.from(mContext);
		this.context = mContext;
		this.items = mList;
		this.layoutId = LayoutID;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return (items == null) ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convert receives the holder, the item at that position and the position itself; the
		// holder's root view is what the view displays.
		ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, layoutId, position);
		convert(viewHolder, getItem(position), position);
		return viewHolder.getRootView();
	}

	public abstract void convert(ViewHolder helper, T item, int position);

}
