/*
 * Upgrade prompt that is built in the constructor but not shown there; the caller shows it. It
 * puts the version into the dlg_upgrade_version string. Both buttons go to the DefaultListener
 * without dismissing, so the dialog stays open until the caller closes it. When isForce is set,
 * the dialog cannot be cancelled and the later button is hidden, which leaves update as the only
 * way forward.
 */
package com.renrevik.app.esports.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.UpdateVersion;
import com.renrevik.app.esports.callback.DefaultListener;

import theme.skin.core.SkinManager;

/**
 * Offers a new version. The caller shows it and closes it from the listener: "立即更新" calls
 * onReset and "以后再说" calls onOpen. A forced update has no "以后再说", and back or an outside
 * tap does not close it.
 */
public class DialogUpGrade extends Dialog implements View.OnClickListener {
	LinearLayout containerLayout;
	TextView versionText;
	TextView infoText;
	TextView updateButton;
	TextView laterButton;
	private DefaultListener listener;

	public DialogUpGrade(Activity context, UpdateVersion updateVersion, boolean isForce, DefaultListener listener) {
		super(context, R.style.CustomPopupDialog);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_upgrade);
		// Back and an outside tap both follow isForce, so a forced update cannot be dismissed by
		// either.
		this.setCancelable(!isForce);
		this.setCanceledOnTouchOutside(!isForce);
		this.listener = listener;
		bindViews(updateVersion, isForce);
	}

	private void bindViews(UpdateVersion updateVersion, boolean isForce) {
		containerLayout = findViewById(R.id.ll_content);
		versionText = findViewById(R.id.tv_version_code);
		infoText = findViewById(R.id.tv_versioninfo);
		updateButton = findViewById(R.id.tv_ok);
		laterButton = findViewById(R.id.tv_cancel);

		// The version string is formatted into a resource, so "1.2.10" appears inside that text.
		// updateVersion must not be null.
		versionText.setText(getContext().getString(R.string.dlg_upgrade_version, updateVersion.version));
		updateButton.setOnClickListener(this);
		laterButton.setOnClickListener(this);
		laterButton.setVisibility(isForce ? View.GONE : View.VISIBLE);

		if (SkinManager.getInstance().isSkinEnabled()) {
			SkinManager.getInstance().applySkin(containerLayout);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_ok:
				// Unlike the other dialogs, this one does not call dismiss here; the listener has
				// to close the dialog if it should go away.
				if (listener != null) listener.onReset();
				break;
			case R.id.tv_cancel:
				if (listener != null) listener.onOpen();
				break;
		}
	}

}
