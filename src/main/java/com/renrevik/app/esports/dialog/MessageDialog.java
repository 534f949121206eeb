package com.renrevik.app.esports.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.callback.DefaultListener;

import theme.skin.core.SkinManager;

/**
 * Message with an optional title and one or two buttons; it shows itself from the constructor.
 * The first button (buttons[0]) calls onOpen, the second (buttons[1]) calls onReset, and each
 * then closes the dialog.
 */
public class MessageDialog extends Dialog implements View.OnClickListener {
	LinearLayout containerLayout;
	TextView titleText;
	TextView contentText;
	TextView leftButton;
	TextView rightButton;
	View buttonLine;
	private DefaultListener listener;

	public MessageDialog(Context context, int btnCount, String content, String[] buttons, boolean isCancelable, DefaultListener listener) {
		this(context, btnCount, content, null, buttons, isCancelable, listener);
	}

	public MessageDialog(Context context, int btnCount, String content, String title, String[] buttons, boolean isCancelable, DefaultListener listener) {
		super(context, R.style.CustomPopupDialog);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_double_message);
		// isCancelable decides whether back or an outside tap may close it without a button.
		this.setCancelable(isCancelable);
		this.setCanceledOnTouchOutside(isCancelable);
		this.listener = listener;
		bindViews(btnCount, content, title, buttons);
		show();
	}

	private void bindViews(int btnCount, String content, String title, String[] buttons) {
		containerLayout = findViewById(R.id.ll_content);
		titleText = findViewById(R.id.msg_title);
		contentText = findViewById(R.id.tv_message);
		leftButton = findViewById(R.id.tv_left_msg);
		rightButton = findViewById(R.id.tv_right_msg);
		buttonLine = findViewById(R.id.msg_btn_line);

		if (TextUtils.isEmpty(title)) {
			titleText.setVisibility(View.GONE);
		} else {
			titleText.setText(title);
		}
		contentText.setText(content);

		if (SkinManager.getInstance().isSkinEnabled()) {
			SkinManager.getInstance().applySkin(containerLayout);
		}

		leftButton.setText(buttons[0]);
		leftButton.setOnClickListener(this);
		if (btnCount > 1 && buttons.length > 1) {
			rightButton.setText(buttons[1]);
			rightButton.setOnClickListener(this);
		} else {
			// One button: it takes the whole row, in the main colour.
			rightButton.setVisibility(View.GONE);
			buttonLine.setVisibility(View.GONE);
			leftButton.setTextColor(rightButton.getTextColors());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_left_msg:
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
