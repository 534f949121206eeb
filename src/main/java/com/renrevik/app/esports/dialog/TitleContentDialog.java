/*
 * Shows a full-screen tip with a title, content and a confirm button, displayed on construction.
 * One constructor keeps the layout's own texts and takes cancelability as an argument. The other
 * sets the title and content text and always lets an outside tap close the dialog. Confirm calls
 * onOpen when a listener is present and dismisses either way.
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

public class TitleContentDialog extends Dialog implements View.OnClickListener {
	TextView titleText;
	LinearLayout containerLayout;
	TextView contentText;
	Button confirmButton;
	private DefaultListener listener;

	public TitleContentDialog(Context context, boolean isCancelable, DefaultListener listener) {
		super(context, R.style.Theme_Transparent);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setLayout(-1, -1); //设置窗口大小
		this.setContentView(R.layout.dialog_title_content);

		// The title and content stay as inflated from dialog_title_content; this constructor sets
		// no text.
		bindViews();
		ButterKnife.bind(this);
		this.setCanceledOnTouchOutside(isCancelable);
		this.listener = listener;
		show();
	}

	public TitleContentDialog(Context context, String title, String content, DefaultListener listener) {
		super(context, R.style.Theme_Transparent);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setLayout(-1, -1); //设置窗口大小
		this.setContentView(R.layout.dialog_title_content);

		bindViews();
		// Set after bindViews, because the text views are looked up there.
		titleText.setText(title);
		contentText.setText(content);
		ButterKnife.bind(this);
		this.setCanceledOnTouchOutside(true);
		this.listener = listener;
		show();
	}

	private void bindViews() {
		titleText = findViewById(R.id.tip_title);
		contentText = findViewById(R.id.tip_content);
		confirmButton = findViewById(R.id.confirm_button);
		TextView cancelButton = findViewById(R.id.cancel_button);
		containerLayout = findViewById(R.id.layout_tip);
		confirmButton.setOnClickListener(this);

		// Skin covers only the container and the title.
		if (SkinManager.getInstance().isSkinEnabled()) {
			SkinManager.getInstance().applySkin(containerLayout);
			SkinManager.getInstance().applySkin(titleText);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.confirm_button:
				// A null listener is allowed; confirm then only dismisses.
				if (listener != null) listener.onOpen();
				dismiss();
				break;
		}
	}

}
