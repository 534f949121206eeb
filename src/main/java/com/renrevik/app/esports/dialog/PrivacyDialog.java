package com.renrevik.app.esports.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;

import theme.skin.core.SkinManager;

/**
 * First-run consent to the user agreement and the privacy policy; it shows itself from the
 * constructor. The names of both documents in the text open them. "不同意" calls onOpen and
 * "同意" calls onReset, and each then closes the dialog; back or an outside tap does not close it.
 */
public class PrivacyDialog extends Dialog implements View.OnClickListener {
	private static final String USER_AGREEMENT_URL = "https://docs.app.example/html/user-agreement.html";
	private static final String PRIVACY_POLICY_URL = "https://docs.app.example/html/privacy-clause.html";

	LinearLayout containerLayout;
	TextView contentText;
	TextView disagreeButton;
	TextView agreeButton;
	private Activity activity;
	private DefaultListener listener;

	public PrivacyDialog(Activity context, DefaultListener listener) {
		super(context, R.style.CustomPopupDialog);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_conceal_view);
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
		this.activity = context;
		this.listener = listener;
		bindViews();
		show();
	}

	private void bindViews() {
		containerLayout = findViewById(R.id.ll_content);
		contentText = findViewById(R.id.privacy_content);
		disagreeButton = findViewById(R.id.tv_cancel);
		agreeButton = findViewById(R.id.tv_ok);

		String content = getContext().getString(R.string.dlg_privacy_content);
		SpannableString text = new SpannableString(content);
		addLink(text, content, getContext().getString(R.string.dlg_privacy_user_agreement), "用户协议", USER_AGREEMENT_URL);
		addLink(text, content, getContext().getString(R.string.dlg_privacy_policy), "隐私政策", PRIVACY_POLICY_URL);
		contentText.setText(text);
		contentText.setMovementMethod(LinkMovementMethod.getInstance());

		disagreeButton.setOnClickListener(this);
		agreeButton.setOnClickListener(this);

		if (SkinManager.getInstance().isSkinEnabled()) {
			SkinManager.getInstance().applySkin(containerLayout);
		}
	}

	/**
	 * Makes the first place of name in content open the page at url, titled title.
	 */
	private void addLink(SpannableString text, String content, String name, final String title, final String url) {
		int start = content.indexOf(name);
		if (start < 0) {
			return;
		}
		text.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Navigator.openWeb(activity, title, CommonUtils.getWebUrlWithParams(url));
			}
		}, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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
