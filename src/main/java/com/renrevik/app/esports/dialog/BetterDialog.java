/*
 * Untitled progress dialog built from dialog_progress that a touch outside cannot dismiss. Its tip
 * text can be changed through setTip or setMessage.
 */
package com.renrevik.app.esports.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.renrevik.app.esports.R;

public class BetterDialog extends Dialog {
    private TextView tipView;

    public BetterDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        setContentView(R.layout.dialog_progress); // set your content.
        this.setCanceledOnTouchOutside(false);
        tipView = findViewById(R.id.tv_tip);
    }

    public BetterDialog(Context context) {
        // Same setup as the themed constructor, using the CustomPopupDialog style.
        super(context, R.style.CustomPopupDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        setContentView(R.layout.dialog_progress); // set your content.
        this.setCanceledOnTouchOutside(false);
        tipView = findViewById(R.id.tv_tip);
    }

    public void setTip(String tip) {
        // tipView is null when the layout has no tv_tip view, and the text is then ignored.
        if (tipView != null) {
            tipView.setText(tip);
        }
    }

    /**
     * The message is the tip line.
     */
    public void setMessage(String message) {
        setTip(message);
    }
}
