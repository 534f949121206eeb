package com.renrevik.app.esports.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.callback.EmptyListener;

import java.util.UUID;

import theme.skin.core.SkinManager;

/**
 * Slider check before a code is sent to a phone number not seen before. It shows itself from the
 * constructor. Dragging the knob to the right end passes the check: the dialog closes and the
 * listener gets a new random rid through onText. Letting go earlier puts the knob back.
 */
public class ShuMeiDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {
	LinearLayout containerLayout;
	TextView hintText;
	SeekBar slider;
	private EmptyListener listener;
	private boolean passed;

	public ShuMeiDialog(Activity context, EmptyListener listener) {
		super(context, R.style.CustomPopupDialog);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_shumei_view);
		// Back or an outside tap closes it without a rid, so no code is requested.
		this.setCanceledOnTouchOutside(true);
		this.listener = listener;
		bindViews();
		show();
	}

	private void bindViews() {
		containerLayout = findViewById(R.id.ll_content);
		hintText = findViewById(R.id.shumei_hint);
		slider = findViewById(R.id.shumei_seek);
		slider.setOnSeekBarChangeListener(this);

		if (SkinManager.getInstance().isSkinEnabled()) {
			SkinManager.getInstance().applySkin(containerLayout);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (!fromUser || passed || progress < seekBar.getMax()) {
			return;
		}
		// Reaching the end once is enough; later moves do nothing.
		passed = true;
		hintText.setText(R.string.dlg_shumei_pass);
		seekBar.setEnabled(false);
		dismiss();
		if (listener != null) {
			listener.onText(UUID.randomUUID().toString().replace("-", ""));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (!passed) {
			seekBar.setProgress(0);
			hintText.setText(R.string.dlg_shumei_retry);
		}
	}

}
