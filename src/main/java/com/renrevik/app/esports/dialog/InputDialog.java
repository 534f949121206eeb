package com.renrevik.app.esports.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.callback.DefaultListener;

import theme.skin.core.SkinManager;

/**
 * Edits a short text (the description of a picture), starting from the given one. It shows itself
 * from the constructor; the caller sets the listener afterwards. "确定" calls onReset, when the
 * caller reads getInputText, and "取消" calls onOpen; each then closes the dialog.
 */
public class InputDialog extends Dialog implements View.OnClickListener {
	LinearLayout containerLayout;
	EditText inputEdit;
	TextView cancelButton;
	TextView confirmButton;
	private DefaultListener listener;

	public InputDialog(Activity context, String text) {
		super(context, R.style.CustomPopupDialog);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_publish_miaoshu);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		this.setCanceledOnTouchOutside(false);
		bindViews(text);
		show();
	}

	public void setListener(DefaultListener listener) {
		this.listener = listener;
	}

	/**
	 * The text as typed, without leading or trailing spaces.
	 */
	public String getInputText() {
		return inputEdit.getText().toString().trim();
	}

	private void bindViews(String text) {
		containerLayout = findViewById(R.id.ll_content);
		inputEdit = findViewById(R.id.et_describe);
		cancelButton = findViewById(R.id.tv_cancel);
		confirmButton = findViewById(R.id.tv_ok);

		if (text != null) {
			inputEdit.setText(text);
			inputEdit.setSelection(text.length());
		}
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		if (SkinManager.getInstance().isSkinEnabled()) {
			SkinManager.getInstance().applySkin(containerLayout);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_cancel:
				if (listener != null) listener.onOpen();
				dismiss();
				break;
			case R.id.tv_ok:
				if (listener != null) listener.onReset();
				dismiss();
				break;
		}
	}

}
