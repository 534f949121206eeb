/*
 * Shows a popup of report reasons over an Activity, dimming the Activity's window while it is open
 * and passing the chosen reason to an EmptyListener as a string. init inflates report_pop, binds
 * its views and wires dismissal. showNearView places the popup above or below an anchor view with
 * the matching top or bottom icon, while showAtCenter centres it with neither icon. Every
 * dismissal runs the dismiss listener, which sets the window alpha back to 1.
 */
package com.renrevik.app.esports.view2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import theme.skin.core.SkinManager;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.util.CommonUtils;

public class ReportPopWindow extends PopupWindow {
    View contentView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Must be set before an item is clicked, because onClick calls onText on it directly.
     */
    EmptyListener listener;
    @BindView(R.id.iv_top_icon)
    ImageView ivTopIcon;
    @BindView(R.id.iv_bottom_icon)
    ImageView ivBottomIcon;
    @BindView(R.id.tv_report1)
    TextView tvReport1;
    @BindView(R.id.tv_report2)
    TextView tvReport2;
    @BindView(R.id.tv_report3)
    TextView tvReport3;
    @BindView(R.id.tv_report4)
    TextView tvReport4;
    @BindView(R.id.tv_report5)
    TextView tvReport5;
    @BindView(R.id.tv_report6)
    TextView tvReport6;
    private final Activity activity;

    public ReportPopWindow(Activity context) {
        super(context);
        // Stored before init runs, because init gets its layout inflater from this Activity.
        this.activity = context;
        init();
    }

    public void setListener(EmptyListener miniPopListener) {
        this.listener = miniPopListener;
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.report_pop, null);
        // Binding has to follow inflation and come before the skin calls below, which use the
        // bound fields.
        ButterKnife.bind(this, contentView);
        this.setContentView(contentView);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        setBackgroundDrawable(new BitmapDrawable());
        // A touch that reaches the content view itself, rather than being consumed by a clickable
        // report item, closes the popup.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hidePopup();
                return false;
            }
        });

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                //恢复透明度
                setBackgroundAlpha(1f);
            }
        });
        // When a skin is active, each bound view is restyled by the skin manager right after
        // creation.
        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(tvReport1);
            SkinManager.getInstance().applySkin(tvReport2);
            SkinManager.getInstance().applySkin(tvReport3);
            SkinManager.getInstance().applySkin(tvReport4);
            SkinManager.getInstance().applySkin(tvReport5);
            SkinManager.getInstance().applySkin(tvReport6);
            SkinManager.getInstance().applySkin(ivTopIcon);
            SkinManager.getInstance().applySkin(ivBottomIcon);
            SkinManager.getInstance().applySkin(llContent);
        }
    }


    @OnClick({R.id.tv_report1, R.id.tv_report2, R.id.tv_report3, R.id.tv_report4, R.id.tv_report5, R.id.tv_report6})
    public void onClick(View view) {
        // tv_report6 matches no case, so the listener receives null for it.
        String typeStr = null;
        switch (view.getId()) {
            case R.id.tv_report2:
                typeStr = "ad";
                break;
            case R.id.tv_report3:
                typeStr = "abuse";
                break;
            case R.id.tv_report1:
                typeStr = "porn";
                break;
            case R.id.tv_report4:
                typeStr = "politics";
                break;
            case R.id.tv_report5:
                typeStr = "rumour";
                break;
        }
        listener.onText(typeStr);
        // Dismissing also fires the dismiss listener, which undims the window.
        dismiss();
    }

    public void showNearView(View parentView) {
        setBackgroundAlpha(0.6f);
        ivTopIcon.setVisibility(View.GONE);
        ivBottomIcon.setVisibility(View.VISIBLE);
        int params[] = CommonUtils.calcPopupPosition(parentView, contentView);
        int adjust = -CommonUtils.dipToPx(10);
        // When the popup opens above the anchor, the bottom icon shows and y grows by 10dp;
        // otherwise the top icon shows and y shrinks by 10dp. If dipToPx(10) returns 30, adjust is
        // -30, so y moves 30 pixels down in the first case and 30 up in the second.
        if (CommonUtils.needShowUp(parentView, contentView)) {
            ivTopIcon.setVisibility(View.GONE);
            ivBottomIcon.setVisibility(View.VISIBLE);
            params[1] -= adjust;
        } else {
            ivTopIcon.setVisibility(View.VISIBLE);
            ivBottomIcon.setVisibility(View.GONE);
            params[1] += adjust;
        }
        showAtLocation(parentView, Gravity.TOP | Gravity.START, params[0], params[1]);
    }


    public void showAtCenter(View parentView) {
        setBackgroundAlpha(0.6f);
        ivTopIcon.setVisibility(View.GONE);
        ivBottomIcon.setVisibility(View.GONE);
        showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    public void hidePopup() {
        // Restores alpha before dismissing; the dismiss listener then sets the same value again.
        setBackgroundAlpha(1f);
        dismiss();
    }

    /**
     * Changes the alpha of the whole Activity window, not just the popup: 0.6 while a popup is
     * shown, 1 once it closes.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }
}
