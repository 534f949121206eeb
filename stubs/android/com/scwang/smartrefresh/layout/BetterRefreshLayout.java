// Stand-in for SmartRefreshLayout (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BetterClassicsFooter;
import com.scwang.smartrefresh.layout.header.BetterClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

/**
 * Holds a header, its content (the child given in XML, which stays child 0) and a footer. A pull
 * down while the content is at its top refreshes; a pull up (or scrolling to the end) while the
 * content is at its end loads more. Load-more is off until a load-more listener is set, unless
 * setEnableLoadMore was called.
 */
public class BetterRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static DefaultRefreshHeaderCreater defaultHeaderCreater;
    private static DefaultRefreshFooterCreater defaultFooterCreater;

    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean noMoreData = false;
    private boolean isTouch = true;

    private RefreshState state = RefreshState.None;
    private int spinner; // content offset: > 0 pulled down, < 0 pulled up
    private ValueAnimator spinnerAnimator;
    private float downX, downY, lastTouchY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 not dragging
    private boolean pushedContentUp; // the finger moved up since the last load, so reaching the end counts

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            loadMoreIfAtEnd();
        }
    };

    public BetterRefreshLayout(Context context) {
        this(context, null);
    }

    public BetterRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        footerHeight = (int) (50 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        defaultHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        defaultFooterCreater = creater;
    }

    /** When false the layout ignores touches (no pulls), leaving them all to its content. */
    public void setIsTouch(boolean isTouch) {
        this.isTouch = isTouch;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupChildren();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        handler.removeCallbacksAndMessages(null);
        if (spinnerAnimator != null) spinnerAnimator.cancel();
        super.onDetachedFromWindow();
    }

    private void setupChildren() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                    content = child;
                    break;
                }
            }
        }
        if (header == null) {
            header = defaultHeaderCreater != null ? defaultHeaderCreater.createRefreshHeader(getContext(), this)
                    : new BetterClassicsHeader(getContext());
            addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        }
        if (footer == null) {
            footer = defaultFooterCreater != null ? defaultFooterCreater.createRefreshFooter(getContext(), this)
                    : new BetterClassicsFooter(getContext());
            addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
            footer.setNoMoreData(noMoreData);
        }
        applySpinner();
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        int inner = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        if (header != null) header.getView().measure(inner, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        if (footer != null) footer.getView().measure(inner, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = getMeasuredHeight() - getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin, ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        if (header != null) {
            View v = header.getView();
            int ht = header.getSpinnerStyle() == SpinnerStyle.FixedBehind ? top : top - headerHeight;
            v.layout(left, ht, left + v.getMeasuredWidth(), ht + headerHeight);
        }
        if (footer != null) {
            View v = footer.getView();
            int fb = footer.getSpinnerStyle() == SpinnerStyle.FixedBehind ? bottom : bottom + footerHeight;
            v.layout(left, fb - footerHeight, left + v.getMeasuredWidth(), fb);
        }
        applySpinner();
    }

    /** Header and footer are drawn first, so a fixed-behind one stays under the content. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int h = header == null ? -1 : indexOfChild(header.getView());
        int f = footer == null ? -1 : indexOfChild(footer.getView());
        int[] order = new int[childCount];
        int n = 0;
        if (h >= 0) order[n++] = h;
        if (f >= 0) order[n++] = f;
        for (int c = 0; c < childCount; c++) {
            if (c != h && c != f) order[n++] = c;
        }
        return order[i];
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ---- touch ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && ev.getY() < lastTouchY) {
            pushedContentUp = true;
        }
        lastTouchY = ev.getY();
        boolean handled = super.dispatchTouchEvent(ev);
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            loadMoreIfAtEnd();
        }
        return handled;
    }

    /**
     * Auto load-more: after the user pushed the content up, its reaching the end starts loading.
     * Checked on each scroll of the window (flings) and after each touch move.
     */
    private void loadMoreIfAtEnd() {
        if (!enableAutoLoadMore || !enableLoadMore || noMoreData || state != RefreshState.None
                || dragDirection != 0 || !pushedContentUp || loadMoreListener == null || content == null) {
            return;
        }
        View target = scrollTarget();
        if (target.isShown() && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isTouch || content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev);
            default:
                return false;
        }
    }

    private boolean startDragIfPulled(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (state != RefreshState.None || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) return false;
        View target = scrollTarget();
        if (dy > 0 && enableRefresh && !target.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < 0 && enableLoadMore && !target.canScrollVertically(1)
                && (enableLoadMoreWhenContentNotFull || target.canScrollVertically(-1))) {
            dragDirection = -1;
        } else {
            return false;
        }
        if (spinnerAnimator != null) spinnerAnimator.cancel();
        downY = ev.getY();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isTouch || content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !startDragIfPulled(ev)) return true;
                float dy = (ev.getY() - downY) * DRAG_RATE;
                if (dragDirection > 0) {
                    int offset = (int) Math.min(Math.max(dy, 0), headerHeight * 2.5f);
                    moveSpinner(offset);
                    setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    int offset = (int) Math.max(Math.min(dy, 0), -footerHeight * 2.5f);
                    moveSpinner(offset);
                    setState(-offset >= footerHeight && !noMoreData ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    dragDirection = 0;
                    if (state == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else if (state == RefreshState.ReleaseToLoad) {
                        startLoadMore();
                    } else {
                        setState(RefreshState.None);
                        animateSpinner(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** The view that decides whether the content is at its top or end: the first scrolling view inside it. */
    private View scrollTarget() {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof AbsListView || v instanceof ScrollView || v instanceof ScrollingView || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    if (g.getChildAt(i).getVisibility() == VISIBLE) queue.add(g.getChildAt(i));
                }
            }
        }
        return content;
    }

    // ---- states ----

    private void setState(RefreshState newState) {
        if (state == newState) return;
        RefreshState old = state;
        state = newState;
        if (header != null && newState != RefreshState.PullUpToLoad && newState != RefreshState.ReleaseToLoad
                && newState != RefreshState.Loading) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null && newState != RefreshState.PullDownToRefresh && newState != RefreshState.ReleaseToRefresh
                && newState != RefreshState.Refreshing) {
            footer.onStateChanged(this, old, newState);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        pushedContentUp = false;
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private void moveSpinner(int value) {
        spinner = value;
        applySpinner();
    }

    private void applySpinner() {
        if (content != null) content.setTranslationY(spinner);
        if (header != null) {
            View v = header.getView();
            v.setTranslationY(header.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : spinner);
            v.setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            View v = footer.getView();
            v.setTranslationY(footer.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : spinner);
            v.setVisibility(spinner < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void animateSpinner(int to) {
        if (spinnerAnimator != null) spinnerAnimator.cancel();
        if (spinner == to) return;
        spinnerAnimator = ValueAnimator.ofInt(spinner, to);
        spinnerAnimator.setDuration(250);
        spinnerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        spinnerAnimator.start();
    }

    // ---- RefreshLayout ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public BetterRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public BetterRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public BetterRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public BetterRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public BetterRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public BetterRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public BetterRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public BetterRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public BetterRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            if (header != null) header.onStateChanged(this, RefreshState.Refreshing, RefreshState.RefreshFinish);
            state = RefreshState.None;
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public BetterRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            if (footer != null) footer.onStateChanged(this, RefreshState.Loading, RefreshState.LoadFinish);
            state = RefreshState.None;
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // Unlike SmartRefreshLayout, which checks the state and enable flag when autoRefresh is
        // called and returns false if it cannot start, this stub always returns true and only
        // checks them later in the posted runnable. If the refresh does start, it goes straight to
        // Refreshing with no pull-down animation first.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None && enableRefresh) startRefresh();
            }
        });
        return true;
    }
}
