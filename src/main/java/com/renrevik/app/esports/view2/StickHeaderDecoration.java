/*
 * Draws group headers and dividers for a RecyclerView whose adapter is a RecyclerAdapter; with any
 * other adapter every callback returns without effect. getItemOffsets reserves the space, and
 * onDraw paints into it for each visible child. onDrawOver draws the header pinned at the top for
 * the first visible item and pushes it up as the next group arrives. The header paint is shared
 * and recoloured before each header is drawn, from the skin state and from whether the group name
 * is empty.
 */
package com.renrevik.app.esports.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import theme.skin.core.SkinManager;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.util.CommonUtils;
import com.scwang.smartrefresh.RecyclerAdapter;

/**
 * Decoration for RecyclerAdapter lists. Items where adapter.isGroupStart(position) is true get a 40dp header
 * above them and the rest get a 1 px divider. onDrawOver also pins a header at the top of the
 * list.
 */
public class StickHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Header height in pixels, 40dp rounded by dpToPx; also the top offset reserved above each
     * group start.
     */
    private int headerHeight;
    private Paint headerPaint;
    private Paint textPaint;
    private Paint dividerPaint;
    private Rect textBounds;
    Context context;

    public StickHeaderDecoration(Context context) {
        this.context = context;
        headerHeight = dpToPx(context, 40);
        dpToPx(context, 6);
        textBounds = new Rect();

        headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(CommonUtils.dipToPx(15));

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.view_bg));
        updateColors();
    }

    /**
     * Sets text and header colours from the skin state; updateHeaderColor sets headerPaint again
     * before every header is drawn, so the lasting effect here is the text colour.
     */
    public void updateColors() {
        if (SkinManager.getInstance().isSkinEnabled()) {
            textPaint.setColor(ContextCompat.getColor(context, R.color.txt_color_skin));
            headerPaint.setColor(ContextCompat.getColor(context, R.color.head_color_skin));
        } else {
            textPaint.setColor(ContextCompat.getColor(context, R.color.txt_default_color));
            headerPaint.setColor(ContextCompat.getColor(context, R.color.head_color));
        }
    }

    private void updateHeaderColor(String groupName) {
        int resource = R.color.head_color;
        if (SkinManager.getInstance().isSkinEnabled()) {
            resource = R.color.head_color_skin;
        }
        // An empty or null group name takes priority over the skin and uses view_bg1.
        if (TextUtils.isEmpty(groupName)) {
            resource = R.color.view_bg1;
        }
        headerPaint.setColor(ContextCompat.getColor(context, resource));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof RecyclerAdapter)) {
            return;
        }
        RecyclerAdapter adapter = (RecyclerAdapter) parent.getAdapter();
        int childCount = parent.getChildCount();
        View view;
        int position;
        for (int i = 0; i < childCount; i++) {
            view = parent.getChildAt(i);
            position = parent.getChildLayoutPosition(view);
            boolean stickyHeader = adapter.isGroupStart(position);
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            String groupName = adapter.getGroupName(position);
            // Recoloured for every child, since headerPaint holds only one colour at a time.
            updateHeaderColor(groupName);

            if (stickyHeader) {
                // Fills the gap of headerHeight that getItemOffsets reserved above this item.
                canvas.drawRect(left, view.getTop() - headerHeight, right, view.getTop(), headerPaint);
                textPaint.getTextBounds(groupName, 0, groupName.length(), textBounds);
                float textX = parent.getWidth() / 2 - textBounds.width() / 2;
                // Baseline at the header's middle plus half the text height: with headerHeight 120
                // and text 30 px tall, it lands 45 px above the item's top.
                canvas.drawText(groupName, textX, view.getTop() - headerHeight + headerHeight / 2 + textBounds.height() / 2, textPaint);
            } else {
                // A 1 px line in the space left by the 1 px top offset.
                canvas.drawRect(left, view.getTop() - 1, right, view.getTop(), dividerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof RecyclerAdapter)) {
            return;
        }

        RecyclerAdapter adapter = (RecyclerAdapter) parent.getAdapter();

        // Assumes a LinearLayoutManager; another layout manager fails the cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
        // 找不到对应的 ViewHolder 时不绘制
        if (holder == null) {
            return;
        }
        View child = holder.itemView;
        // When the next item starts a new group, the current header is pushed out as that group's
        // header scrolls up.
        boolean stickyHeader = adapter.isGroupStart(position + 1);

        int top = parent.getPaddingTop();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        String groupName = adapter.getGroupName(position);
        updateHeaderColor(groupName);
        if (stickyHeader) {
            // The header bottom follows the first item's bottom once that drops below the header
            // height. With headerHeight 120 and a child bottom of 80, headerBottom is 80, and the
            // baseline of 30 px text moves up by 40 px, from top + 75 to top + 35.
            int headerBottom = Math.min(headerHeight, child.getBottom());
            canvas.drawRect(left, top - headerHeight + child.getTop(), right, top + headerBottom, headerPaint);

            textPaint.getTextBounds(groupName, 0, groupName.length(), textBounds);
            float textX = parent.getWidth() / 2 - textBounds.width() / 2;
            canvas.drawText(groupName, textX, top + (headerHeight / 2 + textBounds.height() / 2 - (headerHeight - headerBottom)), textPaint);
        } else {
            // The next item is in the same group, so a full header is pinned at the top padding.
            canvas.drawRect(left, top, right, top + headerHeight, headerPaint);

            textPaint.getTextBounds(groupName, 0, groupName.length(), textBounds);
            float textX = parent.getWidth() / 2 - textBounds.width() / 2;
            canvas.drawText(groupName, textX, top + headerHeight / 2 + textBounds.height() / 2, textPaint);
        }
        canvas.save();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof RecyclerAdapter)) {
            return;
        }
        RecyclerAdapter adapter = (RecyclerAdapter) parent.getAdapter();
        int position = parent.getChildLayoutPosition(view);
        boolean stickyHeader = adapter.isGroupStart(position);

        if (stickyHeader) {
            // Space for onDraw: the full header height above group starts, 1 px for a divider
            // elsewhere.
            outRect.top = headerHeight;
        } else {
            outRect.top = 1;
        }
    }

    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds: 6dp at density 2.625 is 15.75, plus 0.5 gives
        // 16.25, stored as 16.
        return (int) (dp * scale + 0.5f);
    }
}
