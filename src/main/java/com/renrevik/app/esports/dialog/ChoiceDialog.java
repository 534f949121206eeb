/*
 * Shows a full-screen, title-less two-button choice dialog as soon as it is constructed. A press
 * on the confirm_button id calls the listener's onOpen, and a press on the cancel_button id calls
 * onReset; either one then dismisses. Touches outside are ignored, so only the two buttons close
 * it.
 */
package com.renrevik.app.esports.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.callback.DefaultListener;

import theme.skin.core.SkinManager;

public class ChoiceDialog extends Dialog implements View.OnClickListener {
	LinearLayout contentLayout;
	View topLine;
	View bottomLine;
	TextView cancelButton;
	TextView confirmButton;
	private DefaultListener listener;

	public ChoiceDialog(Activity context, DefaultListener listener) {
		super(context, R.style.Theme_Transparent);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// -1 is MATCH_PARENT for both width and height, so the transparent window fills the
		// screen.
		this.getWindow().setLayout(-1, -1); //设置窗口大小
		this.setContentView(R.layout.dialog_choice);
		this.setCanceledOnTouchOutside(false);
		this.listener = listener;
		bindViews();
		// Constructing the dialog is enough to display it; callers do not call show() themselves.
		show();
	}

	private void bindViews() {
		contentLayout = findViewById(R.id.contanier_layout);
		topLine = findViewById(R.id.top_line);
		bottomLine = findViewById(R.id.bottom_line);
		cancelButton = findViewById(R.id.confirm_button);
		confirmButton = findViewById(R.id.cancel_button);

		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		// Skin is applied only to the container and the two divider lines; the buttons keep their
		// layout styling.
		if (SkinManager.getInstance().isSkinEnabled()) {
			SkinManager.getInstance().applySkin(contentLayout);
			SkinManager.getInstance().applySkin(topLine);
			SkinManager.getInstance().applySkin(bottomLine);
		}
	}

	@Override
	public void onClick(View view) {
		// Dispatch goes by view id, not by field name. The listener must be non-null, since
		// neither branch checks it.
		switch (view.getId()) {
			case R.id.confirm_button:
				listener.onOpen();
				dismiss();
				break;
			case R.id.cancel_button:
				listener.onReset();
				dismiss();
				break;
		}
	}

}
