/*
 * Base for ListView-style adapters where subclasses supply a layout id, build a holder from an
 * inflated row and bind an item into it. getView inflates and creates a holder only when no
 * recycled view is passed in, keeps the holder in the view's tag and reuses it afterwards. Callers
 * assign items directly; a null list counts as empty.
 */
package com.renrevik.app.esports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BetterAdapter extends BaseAdapter {

    public Context context;
    public List items;

    public BetterAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract Object createViewHolder(View view);

    @Override
    public int getCount() {

        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // No null check here; getCount reports 0 when items is null.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids change whenever rows are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Object holder;
        if (view == null) {
            view = inflateView(getLayoutId(), viewGroup);
            holder = createViewHolder(view);
            view.setTag(holder);
        } else {
            // Assumes a recycled view came from this adapter, so its tag holds a holder built by
            // createViewHolder.
            holder = view.getTag();
        }

        bindViewHolder(holder, getItem(position), position);

        return view;
    }

    protected abstract void bindViewHolder(Object holder, Object item, int position);

    private View inflateView(int layoutResID, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the parent's layout params apply but the row is not added to
        // it.
        return inflater.inflate(layoutResID, parent, false);
    }
}
