/*
 * One pre-Android-10 poll tick, run on the service handler. It advances the service's elapsedTime
 * only while the trial package is in the foreground, toasts progress, and schedules EndTask once
 * the target is reached.
 */
package com.tencent.tmsecure.ad.util;

import com.renrevik.app.esports.R;

import android.content.Context;
import android.util.Log;

class PollRunnable implements Runnable {
	final ShowInfoTask showInfoTask;

	PollRunnable(ShowInfoTask showInfoTask) {
		this.showInfoTask = showInfoTask;
	}

	@Override
	public void run() {
		// Past the target, EndTask is already scheduled, so leftover ticks do nothing.
		if (showInfoTask.service.elapsedTime > showInfoTask.targetTime) {
			return;
		}
		Log.i("DKTMSDK", "MyAppService----showMyInfo-----timer" + (showInfoTask.service.elapsedTime));
		// Bumping elapsedTime past the target before scheduling EndTask makes this branch run
		// once.
		if (showInfoTask.service.elapsedTime >= showInfoTask.targetTime) {
			// 一秒后结束计时
			showInfoTask.service.elapsedTime = showInfoTask.service.elapsedTime + 1;
			showInfoTask.service.timer.schedule(new EndTask(this), 1000);
			AdUtils.showToast(showInfoTask.service.getApplicationContext(), R.drawable.djspop_icon_gold, "试玩成功，请返回APP领取奖励");

			return;
		}
		boolean isRunForeground = PermissionChecker.isAppForeground(showInfoTask.service, showInfoTask.pkgName);
		Log.i("DKTMSDK", "MyAppService----showMyInfo-----isRunForeground" + isRunForeground);
		if (isRunForeground) {
			// inBackground starts true, so the first foreground tick only flips it and counts
			// nothing; a return after a pause toasts the time left.
			if (showInfoTask.service.inBackground) {
				showInfoTask.service.inBackground = false;
				if (showInfoTask.service.elapsedTime > 0) {
					AdUtils.showToast(showInfoTask.service.getApplicationContext(), R.drawable.djspop_icon_gold, "暂停回来，还需再试玩" + ((showInfoTask.targetTime - showInfoTask.service.elapsedTime)) + "秒,才能获取奖励");
				}
			} else if (showInfoTask.targetTime - showInfoTask.service.elapsedTime > 0 && showInfoTask.service.elapsedTime % 10 == 0 && showInfoTask.service.elapsedTime != 0) {
				// Example: targetTime 30 and elapsedTime 10 toasts 20 seconds left, then the
				// post-increment in the log makes it 11.
				AdUtils.showToast(showInfoTask.service.getApplicationContext(), R.drawable.djspop_icon_gold, "还需再试玩" + ((showInfoTask.targetTime - showInfoTask.service.elapsedTime)) + "秒,才能获取奖励");
				Log.i("DKTMSDK", "已试玩" + showInfoTask.service.elapsedTime++ + "秒");

			} else
				Log.i("DKTMSDK", "已试玩" + showInfoTask.service.elapsedTime++ + "秒");
		} else {
			// Background ticks count nothing and log the pause once per switch.
			if (!showInfoTask.service.inBackground) {
				showInfoTask.service.inBackground = true;

				Log.i("DKTMSDK", "试玩暂停，试玩" + showInfoTask.service.elapsedTime + "秒");
			}
		}
	}
}
