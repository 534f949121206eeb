/*
 * Builds two dialogs and hands them back without showing them, so callers must call show() and
 * later dismiss(). One is a two-button confirm dialog whose positive button opens this app's
 * system details page. The other is a non-cancelable loading dialog made from an inflated layout
 * with an animated image and a message. openAppSettings links the confirm dialog to the settings
 * page and gets the package name from AdUtils.
 */
package com.tencent.tmsecure.ad.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrevik.app.esports.R;

public class DialogUtils {
	/**
	 * 创建确认对话框，确定按钮打开应用设置
	 * @param ctx 上下文
	 * @param title 标题
	 * @param msg 显示信息
	 * @param btn1 按钮1信息
	 * @param btn2 按钮二信息
	 * @param settingsContext 打开应用设置所用的上下文
	 */
	public static Dialog showConfirmDialog(Context ctx, String title, String msg, String btn1, String btn2, final Context settingsContext) {
		// The dialog is created, not shown. The caller displays it.
		AlertDialog mCommonDialog = new AlertDialog.Builder(ctx).setTitle(title)
				.setMessage(msg).setPositiveButton(btn1, new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface dialog, int which) 
					{
						dialog.dismiss();
						// The dialog is dismissed first, so it is closed when the user comes back
						// from the settings screen.
						openAppSettings(settingsContext);	
					}
				})
				.setNegativeButton(btn2, new DialogInterface.OnClickListener() 
				{						
					@Override
					public void onClick(DialogInterface dialog, int which) 
					{
						dialog.dismiss();
					}
				}).create();
		
		return mCommonDialog;
	}
	
	/**
	 * 创建加载对话框
	 * @param context 上下文
	 * @param message 消息
	 */
	public static Dialog showLoadingDialog(Context context, String message) {

		View view = LayoutInflater.from(context).inflate(
				R.layout.jl_loading_progress, null);
		LinearLayout loadingLayout = (LinearLayout) view
				.findViewById(R.id.jl_progress_indicator);
		ImageView loadImg = (ImageView) view.findViewById(R.id.jl_img_load);
		TextView tvMsg = (TextView) view.findViewById(R.id.jl_tv_load);

		// The animation starts on the image before the dialog is shown.
		Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.jl_progress_animation);
		loadImg.startAnimation(loadAnimation);
		tvMsg.setText(message);
		
		Dialog dlg = new Dialog(context, R.style.jl_sdk_loading_dialog);
		// With cancelable false, neither the back key nor a touch outside closes it. The caller
		// must dismiss it.
		dlg.setCancelable(false);
		// Only the jl_progress_indicator layout becomes the content, stretched to fill the
		// dialog's window.
		dlg.setContentView(loadingLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		
		return dlg;
	}
	
	/**
	 * 启动应用设置
	 * @param ctx 上下文
	 */
	private static void openAppSettings(Context ctx)
	{
	    Intent intent = new Intent();
	    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);			    
	    // Builds a URI of the form package:<this app's package>. AdUtils.getPackageName returns
	    // null if the lookup fails.
	    Uri uri = Uri.fromParts("package", AdUtils.getPackageName(ctx), null);		
	    intent.setData(uri);
	    ctx.startActivity(intent);
	}
}
