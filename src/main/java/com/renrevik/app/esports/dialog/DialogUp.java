package com.renrevik.app.esports.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.renrevik.app.esports.R;

/**
 * Bottom sheet: a dialog whose window sits at the bottom of the screen, full width, and slides up
 * when shown. Callers set the content and call show themselves.
 */
public class DialogUp extends Dialog {

	public DialogUp(Activity activity) {
		this(activity, R.style.CustomPopupDialog);
		setupWindow();
	}

	/**
	 * Leaves the window as the theme makes it; a subclass calls setupWindow to make it a sheet.
	 */
	public DialogUp(Activity activity, int theme) {
		super(activity, theme);
		this.setCanceledOnTouchOutside(true);
	}

	/**
	 * Puts the window at the bottom, as wide as the screen and as high as its content, with the
	 * slide animation.
	 */
	protected void setupWindow() {
		Window window = getWindow();
		// Installing the decor now keeps the floating theme from setting the window back to
		// wrap-content when the content is set later.
		window.getDecorView();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.DialogUpAnimation);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
	}
}
