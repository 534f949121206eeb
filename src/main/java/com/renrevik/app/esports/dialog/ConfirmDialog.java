/*
 * Confirmation dialog that builds, binds and shows itself in the constructor, so creating one is
 * enough to display it. The choice goes to the caller's DefaultListener: the left button calls
 * onOpen and the right one calls onReset, and the dialog then closes. An outside tap or back
 * closes it without calling either.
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

/**
 * Asks to confirm the given text (e.g. the points an exchange costs); it shows itself from the
 * constructor. "取消" calls onOpen and "确定" calls onReset, and each then closes the dialog.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
	LinearLayout containerLayout;
	TextView contentText;
	TextView cancelButton;
	TextView confirmButton;
	private DefaultListener listener;

	public ConfirmDialog(Activity context, String content, DefaultListener listener) {
		super(context, R.style.CustomPopupDialog);
		// The window feature has to be requested before setContentView, because Android rejects
		// feature requests once content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_confirm);
		this.setCanceledOnTouchOutside(true);
		this.listener = listener;
		// Views exist only after setContentView, so binding comes after that call and before show.
		bindViews(content);
		show();
	}

	private void bindViews(String content) {
		containerLayout = findViewById(R.id.ll_content);
		contentText = findViewById(R.id.tv_message);
		cancelButton = findViewById(R.id.tv_left_msg);
		confirmButton = findViewById(R.id.tv_right_msg);

		contentText.setText(content);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		// The skin is applied to the content container only while a skin is active.
		if (SkinManager.getInstance().isSkinEnabled()) {
			SkinManager.getInstance().applySkin(containerLayout);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_left_msg:
				// A null listener is allowed; the button then only closes the dialog.
				if (listener != null) listener.onOpen();
				dismiss();
				break;
			case R.id.tv_right_msg:
				if (listener != null) listener.onReset();
				dismiss();
				break;
		}
	}

}
