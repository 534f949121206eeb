/*
 * Ends the pre-Android-10 count one second after PollRunnable schedules it. If targetTime is
 * positive, it starts the CountdownTicker, sends the end broadcast, then cancels and clears the
 * service timer, which stops further polls.
 */
package com.tencent.tmsecure.ad.util;

import java.util.TimerTask;

class EndTask extends TimerTask {
	final PollRunnable pollRunnable;

	EndTask(PollRunnable pollRunnable) {
		this.pollRunnable = pollRunnable;
	}

	@Override
	public void run() {
		if (pollRunnable.showInfoTask.targetTime <= 0) {
			return;
		}
		CountdownTicker.getInstance().start(pollRunnable.showInfoTask.targetTime);
		pollRunnable.showInfoTask.service.sendEndBroadcast();
		if (pollRunnable.showInfoTask.service.timer != null) {
			pollRunnable.showInfoTask.service.timer.cancel();
			pollRunnable.showInfoTask.service.timer = null;
		}

	}
}
