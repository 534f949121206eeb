/*
 * Shows a full-screen notice with one confirm button and no skinning, appearing on construction.
 * Confirm calls the listener's onReset rather than onOpen, then dismisses. isCancelable decides
 * whether an outside tap may close it, with no callback.
 */
package com.renrevik.app.esports.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.callback.DefaultListener;

public class NoticeDialog extends Dialog implements View.OnClickListener {
	TextView contentText;
	Button confirmButton;
	String content;

	private DefaultListener listener;

	public NoticeDialog(Context context, String content, boolean isCancelable, DefaultListener listener) {
		super(context, R.style.Theme_Transparent);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setLayout(-1, -1); //设置窗口大小
		this.setContentView(R.layout.dialog_notice);

		// Stored before bindViews, which reads this field to fill the text.
		this.content = content;
		bindViews();
		ButterKnife.bind(this);
		this.setCanceledOnTouchOutside(isCancelable);
		this.listener = listener;
		show();
	}

	private void bindViews() {
		contentText = findViewById(R.id.content_text);
		confirmButton = findViewById(R.id.confirm_button);

		contentText.setText(content);

		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.confirm_button:
				// The listener must be non-null here, since it is called unchecked.
				listener.onReset();
				dismiss();
				break;
		}
	}

}
