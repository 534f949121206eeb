/*
 * Dialog with a white window background that shows a view set before it is first shown, and that
 * can ignore key presses.
 */
package com.tencent.tmsecure.ad.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class WhiteDialog extends Dialog {
    private View customView = null;
    boolean backKeyEnabled;
    
    public WhiteDialog(Context context, boolean keyEnabled) {
        super(resolveRootActivity(context));
        backKeyEnabled = keyEnabled;   
        this.getWindow().setBackgroundDrawableResource(android.R.color.white);
    }
    
    /**
     * Walks up getParent while the activity is embedded as a child and attaches the dialog to the
     * top activity; a non-Activity context fails the cast with ClassCastException.
     */
    private static Context resolveRootActivity(Context context) {
        if (((Activity) context).isChild())
            return resolveRootActivity(((Activity) context).getParent());
        else
            return (Activity) context;
    }
        
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        // When disabled, every key returns false without reaching Dialog's own handling, the back
        // key included.
        if (backKeyEnabled) return super.onKeyDown(keyCode, event);
        return false;        
    }  

    public void setCustomView(View view) {
        customView = view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // requestWindowFeature must precede setContentView; onCreate runs when the dialog is first
        // shown, so setCustomView has to be called before that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        if (customView != null)
            setContentView(customView);          
    }
}
