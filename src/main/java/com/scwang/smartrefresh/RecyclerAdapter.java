package com.scwang.smartrefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrevik.app.esports.bean.FloatBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of the app's lists. Header views come first, then one row per item. A subclass
 * names the layout of a view type, builds the holder for the inflated view and binds an item to
 * it; getItemViewType may be overridden, but header positions must keep headerTypes.keyAt.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view types start here, far above the row types the subclasses use.
     */
    private static final int HEADER_TYPE_BASE = 100000;

    protected Context context;

    /**
     * The rows. setData keeps the caller's list itself, so it may be null.
     */
    protected List items = new ArrayList();

    /**
     * Header views by view type, in the order they were added.
     */
    protected SparseArray<View> headerTypes = new SparseArray<>();

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Layout id inflated for a row of this view type.
     */
    protected abstract int getLayoutResId(int viewType);

    protected abstract RecyclerView.ViewHolder createViewHolder(View itemView, int viewType);

    /**
     * position is the adapter position, headers included.
     */
    protected abstract void bindViewHolder(Object holder, Object data, int position);

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return headerTypes.keyAt(position);
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View header = headerTypes.get(viewType);
        if (header != null) {
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            if (header.getLayoutParams() == null) {
                // a header inflated without a parent spans the list's width, as a row does
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(header) {
            };
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(viewType), parent, false);
        return createViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            return;
        }
        bindViewHolder(holder, items.get(position - getHeaderCount()), position);
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + (items == null ? 0 : items.size());
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < headerTypes.size();
    }

    public int getHeaderCount() {
        return headerTypes.size();
    }

    public void addHeaderView(View view) {
        headerTypes.put(HEADER_TYPE_BASE + headerTypes.size(), view);
        notifyDataSetChanged();
    }

    /**
     * Shows this list: the adapter keeps the list itself, not a copy.
     */
    public void setData(List list) {
        items = list;
        notifyDataSetChanged();
    }

    public void addData(List list) {
        if (list == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    public List getData() {
        return items;
    }

    /**
     * Item at this index of the list (headers not counted).
     */
    public Object getItem(int index) {
        return items.get(index);
    }

    /**
     * Inserts an item at this index of the list (headers not counted).
     */
    public void insertItem(int index, Object item) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(index, item);
        notifyItemInserted(index + getHeaderCount());
    }

    /**
     * Removes the item at this index of the list (headers not counted).
     */
    public void removeItem(int index) {
        if (items == null || index < 0 || index >= items.size()) {
            return;
        }
        items.remove(index);
        notifyItemRemoved(index + getHeaderCount());
        notifyItemRangeChanged(index + getHeaderCount(), items.size() - index);
    }

    /**
     * Removes the row at this adapter position (headers counted), as bindViewHolder gets it.
     */
    public void removeRow(int position) {
        removeItem(position - getHeaderCount());
    }

    /**
     * Group name of the row at this adapter position, shown in its sticky header; "" for headers
     * and for items that carry none.
     */
    public String getGroupName(int position) {
        int index = position - getHeaderCount();
        if (items == null || index < 0 || index >= items.size() || !(items.get(index) instanceof FloatBean)) {
            return "";
        }
        String groupName = ((FloatBean) items.get(index)).getGroupName();
        return groupName == null ? "" : groupName;
    }

    /**
     * Whether the row at this adapter position starts a group: it is the first row, or its group
     * name differs from the row above.
     */
    public boolean isGroupStart(int position) {
        int index = position - getHeaderCount();
        if (items == null || index < 0 || index >= items.size()) {
            return false;
        }
        return index == 0 || !TextUtils.equals(getGroupName(position), getGroupName(position - 1));
    }
}
