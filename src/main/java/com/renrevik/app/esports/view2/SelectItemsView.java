/*
 * Builds a row of equal-width tabs from HTML strings, with an indicator bar along the bottom that
 * follows a ViewPager. setItems stores the items, listener, width and text style, clears all
 * children, rebuilds them through initView, then binds the pager. Tapping a tab stores its index,
 * reports it through onIndex and refreshes the titles; a pager page change does the same without
 * notifying. The selected tab is shown with #999999 replaced by #00b861 and disabled. setLineBg
 * and setLineBg1 take effect only at the next setItems, and setText and setRedPonit need setItems
 * to have run.
 */
package com.renrevik.app.esports.view2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.util.CommonUtils;

@SuppressWarnings("ResourceType")
public class SelectItemsView extends RelativeLayout {
  private String[] items;
  private EmptyListener listener;
  private int count = 0;
  private int selectedIndex = 0;
  private TextView[] titleViews;
  private ImageView[] redDots;
  /**
   * Total width shared by the tabs, used for the indicator width and its scroll offset; defaults
   * to the screen width.
   */
  private int width;
  private Context context;
  private boolean showLine;
  /**
   * In sp; every setItems overload replaces it, with 14 as the default.
   */
  private float textSize = 15;
  /**
   * Colour state list resource for the titles; 0 keeps the layout's own colour.
   */
  private int textColorRes;
  private View indicator;
  /**
   * Read only in createIndicator, so set them through setLineBg1 and setLineBg before setItems.
   */
  int lineColor = R.color.app_red;
  int lineDrawable = R.drawable.tab_line;

  public SelectItemsView(Context context) {
    super(context);
    this.context = context;
    width = CommonUtils.getScreenWidth();
  }

  public SelectItemsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    width = CommonUtils.getScreenWidth();
  }

  public SelectItemsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    width = CommonUtils.getScreenWidth();
  }

  public SelectItemsView(Context context, AttributeSet attrs, int defStyleAttr, boolean isLine) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    showLine = isLine;
    width = CommonUtils.getScreenWidth();
  }

  /**
   * setItems overwrites this value, so a call before it has no effect; called after, it changes
   * only the indicator's scroll offset, not its width.
   */
  public void setWidth(int width) {
    this.width = width;
  }

  @SuppressLint("ResourceAsColor")
  private void initView(Context context) {
    // An empty array gives a count of 0, and createIndicator then throws ArithmeticException on
    // width / count.
    count = items.length;
    setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
    createItems(context);
    createIndicator(context);
    refreshSelection();
  }

  public void setSelectBg(int rid) {
    setBackgroundColor(ContextCompat.getColor(context, rid));
  }

  private void createItems(Context context) {
    LinearLayout linearLayout = new LinearLayout(context);
    titleViews = new TextView[count];
    redDots = new ImageView[count];
    for (int i = 0; i < count; i++) {
      final int index = i;
      View itemView = View.inflate(context, R.layout.item_titleandnum, null);
      titleViews[i] = itemView.findViewById(R.id.tv_title);
      redDots[i]=itemView.findViewById(R.id.iv_red);
      // Width 0 with weight 1 in the horizontal LinearLayout makes all tabs share the width
      // equally.
      itemView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
      titleViews[i].setText(Html.fromHtml(items[i]));
      titleViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
      if (textColorRes != 0) {
        titleViews[i].setTextColor(ContextCompat.getColorStateList(context, textColorRes));
      }
      linearLayout.addView(itemView);
      itemView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View arg0) {
          // Clicks update the selection directly; the ViewPager is not moved here, only the
          // listener is told.
          SelectItemsView.this.selectedIndex = index;
          listener.onIndex(index);
          refreshSelection();
        }
      });
      // Returning false lets the click listener still run. Down reports onConfirm and up or cancel
      // reports onDismiss, both before the click fires.
      itemView.setOnTouchListener(new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
              listener.onConfirm();
              break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
              listener.onDismiss();
              break;
          }
          return false;
        }
      });
    }
    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    linearLayout.setLayoutParams(layoutParams);
    addView(linearLayout);
  }

  private void createIndicator(Context context) {
    // Each tab's share of the width, in integer pixels: 1080 over 4 tabs gives a 270 px indicator.
    int indicatorWidth = width / count;
    int indicatorHeight = CommonUtils.dipToPx(2);
    indicator = new View(context);
    LayoutParams layoutParams = new LayoutParams(indicatorWidth, indicatorHeight);
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    indicator.setLayoutParams(layoutParams);
    indicator.setBackgroundResource(lineDrawable);
    // Hidden until bindViewPager makes it visible.
    indicator.setVisibility(GONE);
    // With showLine a full-width line sits along the bottom; without it the indicator is raised 6
    // raw pixels instead.
    if (showLine) {
      int lineHeight = CommonUtils.dipToPx(0.3f);
      View viewLine = new View(context);
      viewLine.setBackgroundColor(ContextCompat.getColor(context, lineColor));
      LayoutParams lineparams = new LayoutParams(width, lineHeight);
      lineparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      viewLine.setLayoutParams(lineparams);
      addView(viewLine);
    } else {
      layoutParams.setMargins(0, 0, 0, 6);
    }
    // Added last so it draws above the line.
    addView(indicator);
  }

  public void setLineBg1(int rid) {
    lineColor = rid;
  }

  public void setLineBg(int rid) {
    lineDrawable = rid;
  }

  public void bindViewPager(ViewPager mViewPager) {
    if (indicator != null) {
      indicator.setVisibility(View.VISIBLE);
    }
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int arg0, float arg1, int arg2) {
        // Follows the drag: with width 1080 and 4 tabs, page 1 halfway to page 2 (offset 0.5)
        // gives a left margin of 1.5 × 1080 / 4 = 405.
        RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        ivParams.leftMargin = (int) ((arg0 + arg1) * width / count);
        indicator.setLayoutParams(ivParams);
      }

      @Override
      public void onPageSelected(int arg0) {
        // Only updates the styling; onIndex is not called for page changes.
        setSelectedIndex(arg0);
      }

      @Override
      public void onPageScrollStateChanged(int arg0) {
      }
    });
  }

  private void refreshSelection() {
    for (int i = 0; i < count; i++) {
      if (i == selectedIndex) {
        // Only the literal text #999999 inside the item's markup is swapped, so an item written
        // with another colour keeps it when selected.
        String string = items[i].replaceAll("#999999", "#00b861");
        titleViews[i].setText(Html.fromHtml(string));
        titleViews[i].setEnabled(false);
      } else {
        titleViews[i].setText(Html.fromHtml(items[i]));
        titleViews[i].setEnabled(true);
      }
    }
  }

  /**
   * Always binds mViewPager, so it must not be null; the seven-argument overload skips binding
   * when it is.
   */
  public void setItems(String[] strings, EmptyListener listener, ViewPager mViewPager, int width, int textSize, int textColor) {
    removeAllViews();
    this.items = strings;
    this.listener = listener;
    this.width = width;
    this.textSize = textSize;
    this.textColorRes = textColor;
    initView(context);
    bindViewPager(mViewPager);
  }

  public void setItems(String[] strings, EmptyListener listener, ViewPager mViewPager, int width, int textSize, int textColor, boolean showLine) {
    removeAllViews();
    this.items = strings;
    this.listener = listener;
    this.width = width;
    this.textSize = textSize;
    this.textColorRes = textColor;
    this.showLine = showLine;
    initView(context);
    if (mViewPager != null) {
      bindViewPager(mViewPager);
    }
  }

  /**
   * Defaults: screen width, 14sp and R.color.hint_color.
   */
  public void setItems(String[] strings, EmptyListener listener, ViewPager mViewPager) {
    setItems(strings, listener, mViewPager, CommonUtils.getScreenWidth(), 14, R.color.hint_color);
  }

  public void setItems(String[] strings, EmptyListener listener, ViewPager mViewPager, boolean showLine) {
    setItems(strings, listener, mViewPager, CommonUtils.getScreenWidth(), 14, R.color.hint_color, showLine);
  }

  public void setSelectedIndex(int i) {
    selectedIndex = i;
    refreshSelection();
  }

  /**
   * Plain text, not HTML; the next refreshSelection resets this title to items[i].
   */
  public void setText(String text, int i) {
    titleViews[i].setText(text);
  }

  public void setRedPonit(int i, boolean bShow) {
    // The index must be within the items given to setItems.
    redDots[i].setVisibility(bShow ? View.VISIBLE : View.GONE);
  }
}
