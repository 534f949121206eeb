/*
 * Popup that inflates, skins and shows itself on construction; through isCancelable the caller
 * decides whether outside taps close it, and the button reports through the listener before
 * closing.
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
 * Tells that a ticket was exchanged. It shows itself from the constructor; isCancelable lets an
 * outside tap close it, and "我知道了" calls onOpen and closes it.
 */
public class TicketDialog extends Dialog implements View.OnClickListener {
	LinearLayout containerLayout;
	Button knowButton;
	private DefaultListener listener;

	public TicketDialog(Activity context, boolean isCancelable, DefaultListener listener) {
		super(context, R.style.CustomPopupDialog);
		// Window features have to be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_ticket_success_view);
		// Only outside taps follow this flag; the back key keeps the Dialog default.
		this.setCanceledOnTouchOutside(isCancelable);
		this.listener = listener;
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
				// onOpen fires before dismiss; with no listener the click only closes the dialog.
				if (listener != null) listener.onOpen();
				dismiss();
				break;
		}
	}

}
