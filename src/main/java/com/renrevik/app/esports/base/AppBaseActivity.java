/*
 * Wraps each subclass layout in a shared frame holding a title bar, back button, action button and
 * divider. onCreate registers with the skin manager, sets the theme, installs main_wrap_view
 * through super.setContentView, looks up the frame views and wires the back button. Subclasses
 * then call the overridden setContentView, which inflates their layout into the container. Resume
 * and pause go to the analytics agent, and lifecycle events reach listeners added through
 * addLifeListener. A stored retrofit call is cancelled on destroy.
 */
package com.renrevik.app.esports.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import theme.skin.core.SkinManager;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.callback.ActionListener;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Base activity with a shared title bar wrapping the content layout
 */
public class AppBaseActivity extends FragmentActivity {

    protected RelativeLayout rootLayout;
    public Activity activity;
    /**
     * Subclasses may keep a pending call here; onDestroy cancels it if it is still running.
     */
    protected Call request;
    protected LinearLayout contentContainer;
    protected RelativeLayout titleBar;
    protected TextView titleText;
    public ImageView backButton;
    public TextView actionText;
    protected View divider;

    private LayoutInflater layoutInflater;
    private View contentView;
    /**
     * Created on the first addLifeListener and set back to null after destroy, which is why each
     * notify method checks for null.
     */
    ArrayList<ActionListener> lifeListeners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // register with the skin manager
        SkinManager.getInstance().register(this);
        super.onCreate(savedInstanceState);
        // The theme is set before any layout is inflated so the inflated views use it.
        initTheme();
        activity=this;
        //静态加载外层布局
        super.setContentView(R.layout.main_wrap_view);
        // initViews needs the frame inflated first, and initBackButton sets the inflater that the
        // overridden setContentView uses.
        initViews();
        initBackButton();
        // Only listeners added before this point receive onCreated.
        notifyCreated();
    }

    private void notifyCreated() {
        if(lifeListeners!=null){
            for (ActionListener actionListener:lifeListeners){
                actionListener.onCreated();
            }
        }
    }

    private void notifyDestroyed() {
        if(lifeListeners!=null){
            for (ActionListener actionListener:lifeListeners){
                actionListener.onDestroyed();
            }
        }
    }
    private void notifyResumed() {
        if(lifeListeners!=null){
            for (ActionListener actionListener:lifeListeners){
                actionListener.onResumed();
            }
        }
    }
    private void notifyPaused() {
        if(lifeListeners!=null){
            for (ActionListener actionListener:lifeListeners){
                actionListener.onPaused();
            }
        }
    }

    /**
     * Duplicates are not checked, so a listener added twice is notified twice.
     */
    public void addLifeListener(ActionListener listener){
        if(lifeListeners==null){
            lifeListeners=new ArrayList<>();
        }
        lifeListeners.add(listener);
    }

    /**
     * Dark status-bar icons when light is true.
     */
    public void setLightStatusBar(boolean light) {
        StatusBarUtils.setLightMode(this, light);
    }

    protected void initTheme() {
        // Day mode asks for dark status-bar icons and night mode for light ones.
        StatusBarUtils.setLightMode(this,!SkinManager.getInstance().isNightMode());
        if (!isStrangePhone()) {
            setTheme(R.style.AppTheme_TranslucentStatus);
        }
    }

    protected boolean isStrangePhone() {
        // Compares Build.DEVICE case-insensitively with fixed names; two entries also require a
        // matching manufacturer.
        return ("mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
    }

    public void setTitleBarVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void initViews() {
       contentContainer = (LinearLayout) super.findViewById(R.id.container);
       titleBar = (RelativeLayout) super.findViewById(R.id.title_bar);
       rootLayout = (RelativeLayout) super.findViewById(R.id.root_layout);
        titleText = (TextView) super.findViewById(R.id.title_text);
        backButton = (ImageView) super.findViewById(R.id.back_button);
        actionText = (TextView) super.findViewById(R.id.action_button);
        divider = super.findViewById(R.id.divider);
        // The action button stays hidden until setActionButton, setActionVisible or
        // setActionTextColor shows it.
        setActionVisible(false);
        // Starts with the content drawn under the status bar, so the title bar gets its top
        // padding.
        setContentFitsSystemWindows(false);
    }

    /**
     * set is fit system window
     * 
     * @param isFits true is fit
     */
    public void setContentFitsSystemWindows(boolean isFits) {
        rootLayout.setFitsSystemWindows(isFits);
        if (!isFits) {
            // Without system-window fitting the title bar is pushed down 24dp to clear the status
            // bar; with fitting the root layout insets itself and the padding is removed.
            titleBar.setPadding(0, CommonUtils.dipToPx(24.0f), 0, 0);
        } else {
            titleBar.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * setDivider
     * 
     * @param visible visible
     */

    public void setDividerVisible(boolean visible) {
      divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * set action
     * 
     * @param text text
     * @param icon icon
     */
    public void setActionButton(String text, int icon, final EmptyListener itemListener) {
        actionText.setVisibility(View.VISIBLE);
        // Non-empty text shows it, while null or empty text with icon 0 leaves the button GONE; a
        // non-zero icon shows the button with a left drawable even with no text.
        if (text != null && !TextUtils.isEmpty(text)) {
            actionText.setVisibility(View.VISIBLE);
            actionText.setText(text);
        } else {
            actionText.setVisibility(View.GONE);
        }
        if (icon != 0) {
            actionText.setVisibility(View.VISIBLE);
            actionText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(icon), null, null,
                    null);
        }
        // A null listener leaves any earlier click listener in place, and the listener always
        // receives index 0.
        if (itemListener != null) {
            actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onIndex(0);
                }
            });
        }
    }

    /**
     *
     * @param visible whether the action button is shown
     */
    public void setActionVisible(boolean visible) {
        actionText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * set action text color
     * 
     * @param color color resource id
     */
    public void setActionTextColor(int color) {
        setActionVisible(true);
        // The argument is a color resource id resolved through ContextCompat, not a color value.
        actionText.setTextColor(ContextCompat.getColor(this, color));
    }

    /**
     * init back button
     */
    private void initBackButton() {
        // setContentView depends on this inflater, so it works only after onCreate has reached
        // this point.
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // get content view
        contentView = layoutInflater.inflate(layoutResID, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(params);
        // If the container is missing, the content is inflated but not attached.
        if (contentContainer != null) {
            contentContainer.addView(contentView);
        }
    }

    public void setTitleText(String text) {
        if (titleText != null) {
            titleText.setText(text);
        }
    }

    @Override
    protected void onDestroy() {
        // A call that is still running is cancelled first so its result is not delivered to a
        // destroyed activity.
        if (request != null && !request.isCanceled()) {
            request.cancel();
        }
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
        notifyDestroyed();
        // After notifying, the list is discarded, so later notify calls do nothing.
        if(lifeListeners!=null){
            lifeListeners.clear();
            lifeListeners=null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        notifyResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        notifyPaused();
    }

}
