/*
 * Displays a full-screen voucher notice whose text gives the validity in days and the code, with
 * the code in a highlight color. The constructor binds the views, stores days and code, builds the
 * styled text, then shows the dialog. Tapping the text copies the code and leaves the dialog open,
 * while the two buttons call onOpen or onReset and dismiss. Tapping outside also closes it,
 * without any listener call.
 */
package com.renrevik.app.esports.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.util.CommonUtils;

import theme.skin.core.SkinManager;

public class CouponDialog extends Dialog implements View.OnClickListener {
	LinearLayout contentLayout;
	View topLine;
	View bottomLine;
	TextView cancelButton;
	TextView confirmButton;
	TextView contentText;
	String days;
	String code;
	private DefaultListener listener;

	public CouponDialog(Activity context, String days, String code, DefaultListener listener) {
		super(context, R.style.Theme_Transparent);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setLayout(-1, -1); //设置窗口大小
		this.setContentView(R.layout.dialog_coupon);
		this.setCanceledOnTouchOutside(true);
		this.listener = listener;
		bindViews();
		// days and code are stored before fillCouponText, which reads both.
		this.days = days;
		this.code = code;
		fillCouponText();
		show();
	}

	private void fillCouponText() {
		SpannableStringBuilder style = new SpannableStringBuilder();
		String oneStr = "代金券使用时间为" + days + "天有效期\n点击复制优惠码";
		String content = oneStr + code + "\n发送店铺客服即可使用代金券";
		style.append(content);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFE600"));
		// The span starts right after the prefix and runs for the code's length, so only the code
		// is colored. For example, days "7" gives a 21-character prefix, and code "AB12" then
		// colors characters 21 to 25. A null code fails at code.length(), while a null days shows
		// as the text "null".
		style.setSpan(foregroundColorSpan, oneStr.length(), oneStr.length() + code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		contentText.setText(style);
	}

	private void bindViews() {
		contentLayout = findViewById(R.id.contanier_layout);
		topLine = findViewById(R.id.top_line);
		bottomLine = findViewById(R.id.bottom_line);
		cancelButton = findViewById(R.id.confirm_button);
		confirmButton = findViewById(R.id.cancel_button);
		contentText = findViewById(R.id.content_text);

		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		// The message text itself takes clicks, so tapping it copies the code.
		contentText.setOnClickListener(this);

		if (SkinManager.getInstance().isSkinEnabled()) {
			SkinManager.getInstance().applySkin(contentLayout);
			SkinManager.getInstance().applySkin(topLine);
			SkinManager.getInstance().applySkin(bottomLine);
			SkinManager.getInstance().applySkin(contentText);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.confirm_button:
				listener.onOpen();
				dismiss();
				break;
			case R.id.cancel_button:
				listener.onReset();
				dismiss();
				break;
			case R.id.content_text:
				// Copying does not dismiss, unlike the two button branches.
				CommonUtils.copyToClipboard(code);
				break;
		}
	}

}
