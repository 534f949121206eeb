/*
 * A frame that switches between a loading spinner, an empty-data message and a network-error
 * message, all built from the same icon, text, corner button and progress bar in one inflated
 * layout. Every show method first returns without effect if the progress bar was not found, then
 * sets the visibility of all four children, so the last call decides what is shown. The optional
 * button forwards clicks to a ClickCallback supplied by the caller.
 */
package com.renrevik.app.esports.view2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import theme.skin.core.SkinManager;

import com.renrevik.app.esports.R;

public class LoadingEmptyView extends FrameLayout {
    private ImageView icon;
    private TextView message;
    private CornerButton button;
    private ProgressBar progressBar;

    public LoadingEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initViews();
    }

    public LoadingEmptyView(Context context) {
        this(context,null);
    }

    public LoadingEmptyView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public void initViews(){
        // Passing this as the root attaches the inflated layout to the frame, so self is the frame
        // itself and the lookups below search its new children.
        View self = LayoutInflater.from(getContext()).inflate(R.layout.view_widget_empty_loading,this);
        if (SkinManager.getInstance().isNightMode()) {
            SkinManager.getInstance().applySkin(self);
        }
        icon = self.findViewById( R.id.icon);
        message = self.findViewById( R.id.message);
        button = self.findViewById( R.id.corner_btn);
        progressBar = self.findViewById( R.id.progress);
    }

    /**
     * Unlike the other show methods, this one leaves the frame's own visibility unchanged, so the
     * error appears only if the view is already visible. A null btntext hides the button;
     * otherwise each call replaces the click listener.
     */
    public void showNetworkError(String btntext,final ClickCallback cornerBtnClick){
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(GONE);
        icon.setVisibility(VISIBLE);
        icon.setImageResource(R.drawable.ic_default_no_net_white);
        message.setVisibility(VISIBLE);
        message.setText("网络出错了，请检查网络连接!");
        if(btntext == null){
            button.setVisibility(GONE);
        }else {
            button.setVisibility(VISIBLE);
            button.setText(btntext);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    cornerBtnClick.onClick();
                }
            });
        }

    }

    /**
     * resId picks the icon: -1 hides it, 0 keeps the default no-data image, and any other value is
     * used as a drawable id. A null btntext hides the button.
     */
    public void showEmpty(String text,String btntext,int resId,final ClickCallback cornerBtnClick){
        if (progressBar == null) {
            return;
        }
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        icon.setVisibility(VISIBLE);
        icon.setImageResource(R.drawable.ic_default_no_data_white);
        message.setVisibility(VISIBLE);
        message.setText(text);
        // -1 hides the icon, 0 keeps the default one
        if(resId == -1){
            icon.setVisibility(GONE);
        }else if(resId != 0){
            icon.setImageResource(resId);
        }
        if(btntext == null){
            button.setVisibility(GONE);
        }else {
            button.setVisibility(VISIBLE);
            button.setText(btntext);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    cornerBtnClick.onClick();
                }
            });
        }

    }
    /**
     * Passes a null button text, so the button is hidden and the callback is never used.
     */
    public void showEmptyWithIcon(String text,int resId){
       showEmpty(text,null,resId,null);
    }

    /**
     * A null text hides the message line, leaving only the spinner.
     */
    public void showLoading(String text){
        if (progressBar == null) {
            return;
        }
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        icon.setVisibility(GONE);
        button.setVisibility(GONE);
        if(text == null){
            message.setVisibility(GONE);
        }else {
            message.setVisibility(VISIBLE);
            message.setText(text);
        }
    }

    /**
     * Passing false keeps the frame visible but hides every child, which leaves a blank area.
     */
    public void setLoading(boolean isLoading){
        if (progressBar == null) {
            return;
        }
        setVisibility(VISIBLE);
        progressBar.setVisibility(isLoading ? VISIBLE : GONE);
        icon.setVisibility(GONE);
        button.setVisibility(GONE);
        message.setVisibility(GONE);
    }

    public interface ClickCallback{
        void onClick();
    }

}
