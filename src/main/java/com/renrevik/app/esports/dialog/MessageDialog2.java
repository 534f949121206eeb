/*
 * Shows a full-screen single-button message with the given text, displayed as soon as it is
 * constructed. Pressing confirm calls the listener's onOpen and closes the dialog. isCancelable
 * decides whether an outside tap may close it, and such a close calls no listener.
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
import com.renrevik.app.esports.callback.DefaultListener;

import theme.skin.core.SkinManager;

public class MessageDialog2 extends Dialog implements View.OnClickListener {
	LinearLayout containerLayout;
	TextView contentText;
	Button confirmButton;
	private DefaultListener listener;

	public MessageDialog2(Context context, String content, boolean isCancelable, DefaultListener listener) {
		super(context, R.style.Theme_Transparent);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setLayout(-1, -1); //设置窗口大小
		this.setContentView(R.layout.dialog_message2);
		setupViews(content);
		ButterKnife.bind(this);
		this.setCanceledOnTouchOutside(isCancelable);
		this.listener = listener;
		show();
	}

	private void setupViews(String content) {
		contentText = findViewById(R.id.content_text);
		confirmButton = findViewById(R.id.confirm_button);
		containerLayout = findViewById(R.id.containerView);
		confirmButton.setOnClickListener(this);

		contentText.setText(content);
		// Skinning covers the container and the message text; the button keeps its layout style.
		if (SkinManager.getInstance().isSkinEnabled()) {
			SkinManager.getInstance().applySkin(containerLayout);
			SkinManager.getInstance().applySkin(contentText);
		}
	}

	@Override
	public void onClick(View v) {
		// The listener must be non-null, because it is called without a check.
		switch (v.getId()) {
			case R.id.confirm_button:
				listener.onOpen();
				dismiss();
				break;
		}
	}

}
