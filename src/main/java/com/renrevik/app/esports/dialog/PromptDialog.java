/*
 * Popup that inflates, skins and shows itself in the constructor, so constructing it is enough;
 * its single button reports through the listener and then closes it.
 */
package com.renrevik.app.esports.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.callback.DefaultListener;

import theme.skin.core.SkinManager;

/**
 * First-visit hint of the ID-card page: what photos to upload. It shows itself from the
 * constructor; "我知道了" calls onOpen and closes it.
 */
public class PromptDialog extends Dialog implements View.OnClickListener {
	LinearLayout containerLayout;
	Button knowButton;
	private DefaultListener listener;

	public PromptDialog(Activity context, DefaultListener listener) {
		super(context, R.style.CustomPopupDialog);
		// Must come before setContentView, because Android accepts window features only before
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_card_alert_view);
		this.setCanceledOnTouchOutside(false);
		this.listener = listener;
		// The views exist only after setContentView; show() follows binding so the dialog appears
		// already wired up.
		bindViews();
		show();
	}

	private void bindViews() {
		containerLayout = findViewById(R.id.ll_content);
		knowButton = findViewById(R.id.btn_know);
		knowButton.setOnClickListener(this);

		if (SkinManager.getInstance().isSkinEnabled()) {
			SkinManager.getInstance().applySkin(containerLayout);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_know:
				// A null listener is allowed; the click then only closes the dialog.
				if (listener != null) listener.onOpen();
				dismiss();
				break;
		}
	}

}
