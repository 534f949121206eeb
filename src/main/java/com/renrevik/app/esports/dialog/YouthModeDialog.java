/*
 * Shows a full-screen youth-mode prompt on construction, with a confirm button and a toggle
 * button. The toggle's label reflects BaseApplication.young at the moment the dialog is built.
 * Confirm calls the listener's onOpen and the toggle (the cancel_button id) calls onReset, each
 * then dismissing; the dialog itself changes no mode state.
 */
package com.renrevik.app.esports.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.callback.DefaultListener;

import theme.skin.core.SkinManager;

public class YouthModeDialog extends Dialog implements View.OnClickListener {
	LinearLayout containerLayout;
	TextView titleText;
	Button confirmButton;
	TextView toggleButton;
	private DefaultListener listener;

	public YouthModeDialog(Context context, boolean isCancelable, DefaultListener listener) {
		super(context, R.style.Theme_Transparent);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setLayout(-1, -1); //设置窗口大小
		this.setContentView(R.layout.dialog_youth_mode);

		bindViews();
		ButterKnife.bind(this);
		this.setCanceledOnTouchOutside(isCancelable);
		this.listener = listener;
		show();
	}

	private void bindViews() {
		containerLayout = findViewById(R.id.layout_youth);
		titleText = findViewById(R.id.title_text);
		confirmButton = findViewById(R.id.confirm_button);
		toggleButton = findViewById(R.id.cancel_button);
		confirmButton.setOnClickListener(this);
		toggleButton.setOnClickListener(this);
		// The flag is read once, so the label does not update if it changes while the dialog is
		// open. When young is true the label offers to turn the mode off; when false, to turn it
		// on.
		toggleButton.setText(BaseApplication.young ? "关闭青少年模式" : "开启青少年模式");

		if (SkinManager.getInstance().isSkinEnabled()) {
			SkinManager.getInstance().applySkin(containerLayout);
			SkinManager.getInstance().applySkin(titleText);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The listener must be non-null, since neither branch checks it.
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
