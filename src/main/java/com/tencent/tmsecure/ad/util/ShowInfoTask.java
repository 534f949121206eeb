/*
 * Pre-Android-10 timer task: each run, on the Timer thread, posts a new PollRunnable to the
 * service handler, which reads this task's target and package.
 */
package com.tencent.tmsecure.ad.util;

import java.util.TimerTask;

class ShowInfoTask extends TimerTask {
	final MyAppService service;
	final int targetTime;
	final String pkgName;

	ShowInfoTask(MyAppService service, int targetTime, String pkgName) {
		this.service = service;
		this.targetTime = targetTime;
		this.pkgName = pkgName;
	}

	@Override
	public void run() {
		// Post the runnable to the service's handler.
		service.handler.post(new PollRunnable(this));
	}
}
