// Stand-in for SmartRefreshLayout (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** A header that shows a spinner while refreshing and a text for each state. */
public class BetterClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView title;
    private final ProgressBar progress;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public BetterClassicsHeader(Context context) {
        this(context, null);
    }

    public BetterClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = size / 2;
        addView(progress, lp);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(0xFF666666);
        title.setText("下拉刷新");
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public BetterClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                title.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                title.setText("释放立即刷新");
                break;
            case Refreshing:
                title.setText("正在刷新...");
                break;
            case RefreshFinish:
                title.setText("刷新完成");
                break;
            default:
                break;
        }
        progress.setVisibility(newState == RefreshState.Refreshing ? VISIBLE : GONE);
    }
}
