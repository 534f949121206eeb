/*
 * A Button whose background and text colour follow the press. A touch down shows the yellow style
 * with black text, and lifting or cancelling returns it to the gray style with white text. Each
 * constructor starts the button in the gray state.
 */
package com.renrevik.app.esports.view2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.renrevik.app.esports.R;

public class CornerButton extends Button {
    public CornerButton(Context context) {
        super(context);
        init();
    }

    public CornerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CornerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private boolean touchEnabled = true;

    public void init() {
        setBtnFocusState(0);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Once touch styling is switched off through setIsOnTouch(false), the style stays
                // as it is. Returning false here and below never consumes the event, so normal
                // click handling still runs.
                if (!touchEnabled) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    setBtnFocusState(0);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setBtnFocusState(1);
                }
                return false;
            }
        });
    }

    public void setIsOnTouch(boolean isOnTouch){
        touchEnabled = isOnTouch;
    }

    /**
     * Only the value 1 selects the yellow style; 0 or any other value selects gray.
     */
    public void setBtnFocusState(int is_followed) {
        if (is_followed == 1) {
            this.setBackgroundResource(R.drawable.bg_corner_yellow);
            this.setTextColor(ContextCompat.getColor(getContext(), R.color.blackcolor));
        } else {
            this.setBackgroundResource(R.drawable.bg_corner_gray);
            this.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }
}
