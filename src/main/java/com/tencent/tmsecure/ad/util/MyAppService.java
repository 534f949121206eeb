/*
 * Counts the seconds a user spends in a trial app and broadcasts when a target is reached, with
 * one path per Android version. A client binds and gets the service through LocalBinder, then
 * calls startTiming. Below Android 10 that starts a Timer running ShowInfoTask, which polls
 * whether the trial package is in the foreground. From Android 10 the count starts in onTrimMemory
 * when this app's UI is hidden, and pauses when one of its activities starts again. Both paths
 * share elapsedTime and timer, and both finish through sendEndBroadcast.
 */
package com.tencent.tmsecure.ad.util;

import com.renrevik.app.esports.R;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

public class MyAppService extends Service {
	/**
	 * Shared with PollRunnable and EndTask; non-null means a count is running, which makes
	 * startTiming return early, and each end path cancels it and sets it back to null.
	 */
	Timer timer;
	Handler handler;
	private WindowManager windowManager;
	private View overlayView;
	private LocalBinder binder = new LocalBinder();
	/**
	 * Seconds counted so far; it goes one past the target when the end step is scheduled, so later
	 * ticks stop at their first check.
	 */
	int elapsedTime = 0;
	boolean inBackground = true; // 是否在后台
	public int targetTime;

	/**
	 * Reads the trial length in seconds from the "activityTime" extra (30 when absent) before
	 * handing out the binder.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		// 获取服务需要运行的时间
		targetTime = intent.getIntExtra("activityTime", 30);
		Log.i("DKTMSDK", "MyAppService----onBind targetTime =" + targetTime);
		return this.binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Created on the thread running onCreate, which for a service is the main thread, so both
		// tick paths post their work and toasts here.
		handler = new Handler();
		UsageStatsManager usage = null;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			usage = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
		}
		MyAppService service = binder.getService();

	}

	/**
	 * Callbacks are registered on the Application, so they fire for this process's activities.
	 * They are registered once per service instance and removed in onDestroy.
	 */
	private void registerActivityCallbacks() {
		Application application = getApplication();
		if (activityCallbacks != null) {
			return;
		}
		activityCallbacks = new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				Log.d("DKTMSDK", "onActivityCreated() called with: activity = [" + activity + "], savedInstanceState = [" + savedInstanceState + "]");
			}

			@Override
			public void onActivityStarted(Activity activity) {
				Log.d("DKTMSDK", "onActivityStarted() called with: activity = [" + activity + "]");
				// These callbacks fire for this app's own activities, so a start means the user
				// came back. A remaining time at or below zero (count finished, or reset by
				// onActivityDestroyed) shows no pause toast.
				remainingTime = targetTime - elapsedTime;
				if (remainingTime <= 0) {
					return;
				}
				// Below Android 10 the count runs against the startTiming argument kept in
				// requiredTime, so that toast subtracts from requiredTime.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					AdUtils.showToast(getApplicationContext(), R.drawable.djspop_icon_gold, "试玩暂停，请继续试玩此APP   " + remainingTime + "秒");
				} else {
					AdUtils.showToast(getApplicationContext(), R.drawable.djspop_icon_gold, "试玩暂停，请继续试玩此APP  " + (requiredTime - elapsedTime) + "秒");
				}
				Log.i("DKTMSDK", "试玩暂停，请继续试玩此APP");
				showRemainingToast();
			}

			@Override
			public void onActivityResumed(Activity activity) {
				Log.d("DKTMSDK", "onActivityResumed() called with: activity = [" + activity + "]");


			}

			@Override
			public void onActivityPaused(Activity activity) {
				Log.d("DKTMSDK", "onActivityPaused() called with: activity = [" + activity + "]");
			}

			@Override
			public void onActivityStopped(Activity activity) {
				Log.d("DKTMSDK", "onActivityStopped() called with: activity = [" + activity + "]");
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
				Log.d("DKTMSDK", "onActivitySaveInstanceState() called with: activity = [" + activity + "], outState = [" + outState + "]");
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				Log.d("DKTMSDK", "onActivityDestroyed() called with: activity = [" + activity + "]");
				// Any destroyed activity of this app stops the count; with targetTime at 0, later
				// activity starts return before toasting.
				if (timer != null) {
					timer.cancel();
					timer = null;
				}
				targetTime = 0;
				remainingTime = 0;
				if (windowManager != null) windowManager.removeViewImmediate(overlayView);
			}
		};
		application.registerActivityLifecycleCallbacks(activityCallbacks);
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// TRIM_MEMORY_UI_HIDDEN arrives when this app's UI leaves the screen, such as on a switch
		// to the trial app; it resumes counting and, on Android 10+, restarts the tick task.
		if (level == TRIM_MEMORY_UI_HIDDEN) {
			isCounting = true;
			// 启动定时任务
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				startTimingTask();
			}

		}
	}


	private int remainingTime;
	private int requiredTime;
	private boolean isCounting = true; // 标记是否正在计时
	private Application.ActivityLifecycleCallbacks activityCallbacks;

	/**
	 * Clears isCounting first, so each call pauses the Android 10+ count whatever elapsedTime is.
	 */
	private void showRemainingToast() {
		isCounting = false; // 暂停计时
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			if (elapsedTime > targetTime) {
				return;
			}
		}
		if (isCounting) {
			Log.e("MyAppService","targetTime"+targetTime+"--time"+elapsedTime);
			remainingTime = targetTime - elapsedTime;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				AdUtils.showToast(getApplicationContext(), R.drawable.djspop_icon_gold, "需再试玩" + remainingTime + "秒,才能获取奖励");
			}


		}
	}

	private void startTimingTask() {
		Log.e("MyAppService","版本"+Build.VERSION.SDK_INT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// A remaining time equal to targetTime means elapsedTime is 0, which gives the
			// first-run toast. At or below zero the count is done, and no timer is scheduled.
			remainingTime = targetTime - elapsedTime;
			if (remainingTime == targetTime) {
				AdUtils.showToast(getApplicationContext(), R.drawable.djspop_icon_gold, "注册试玩" + targetTime + "秒才能获得奖励哦!");
				Log.e("MyAppService","targetTime"+targetTime);
			} else if (remainingTime <= 0) {
				return;
			} else {
				Log.e("MyAppService","fortime"+remainingTime+"--->>"+"targetTime"+targetTime);
				AdUtils.showToast(getApplicationContext(), R.drawable.djspop_icon_gold, "需再试玩" + remainingTime + "秒,才能获取奖励");
			}

			if (timer != null) {
				timer.cancel();
			}
			timer = new Timer();
			// The first tick comes after 5 s, then one each second; each tick posts to handler, so
			// elapsedTime changes on that thread only.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (elapsedTime > targetTime) {
								return;
							}
							// With targetTime 30, this toast shows at elapsedTime 10 and 20 (20
							// and 10 seconds left); 0 is excluded.
							if (targetTime - elapsedTime > 0&&elapsedTime % 10 == 0&&elapsedTime!=0){
								AdUtils.showToast(getApplicationContext(), R.drawable.djspop_icon_gold, "还需再试玩" + ((targetTime - elapsedTime)) + "秒,才能获取奖励");
							}

							Log.i("DKTMSDK", "MyAppService----showMyInfo-----timer" + (elapsedTime));
							// Reaching the target schedules the end step one second later on the
							// same timer, once. That step cancels the timer, which ends all ticks.
							if (elapsedTime >= targetTime) {
								timer.schedule(new TimerTask() {
									@Override
									public void run() {
										if (targetTime <= 0) {
											return;
										}
										CountdownTicker.getInstance().start(targetTime);
										sendEndBroadcast();
										if (timer != null) {
											timer.cancel();
											timer = null;
										}

									}
								}, 1000);
								AdUtils.showToast(getApplicationContext(), R.drawable.djspop_icon_gold, "试玩成功，请返回APP领取奖励");
								// past the target, so the ticks still coming before the end step
								// cancels the timer return at the first check
								elapsedTime++;
								return;
							}
							if (isCounting) {
								elapsedTime++;
							}
						}
					});
				}
			}, 5000, 1000);
		}
	}

	public class LocalBinder extends Binder {
		public MyAppService getService() {

			return MyAppService.this;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Android 10 以下手动计算试玩时长
	 */
	public void startTiming(final int targetTime, final String pkgName, ServiceConnection conn) {
		// A live timer means timing already started, so a second call is ignored.
		if (timer != null) {
			return;
		}
		// The targetTime parameter shadows the field: ShowInfoTask counts against this argument,
		// while the Android 10+ path uses the value from onBind.
		requiredTime = targetTime;
		// 注册Activity生命周期回调
		registerActivityCallbacks();
		Log.e("MyAppService","版本s"+Build.VERSION.SDK_INT);
		// Counting starts here only below Android 10; from Android 10 it waits for onTrimMemory.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			AdUtils.showToast(getApplicationContext(), R.drawable.djspop_icon_gold, "注册试玩" + targetTime + "秒才能获得奖励哦!");
			// 启动定时任务
			timer = new Timer();
			timer.schedule(new ShowInfoTask(this, targetTime, pkgName), 5000, 1000);
		}


	}

	@Override
	public void onDestroy() {

		try {
			if (activityCallbacks != null) {
				getApplication().unregisterActivityLifecycleCallbacks(activityCallbacks);
				activityCallbacks = null;
			}

			if (timer != null) {

				timer.cancel();
				timer = null;

			}
			if (windowManager != null) windowManager.removeViewImmediate(overlayView);
		} catch (Exception e) {
		}

		super.onDestroy();
	}


	/**
	 * Sends an implicit broadcast with this action; called by EndTask and by the Android 10+ end
	 * step.
	 */
	final void sendEndBroadcast() {
		Intent intent = new Intent();
		intent.setAction("com.tencent.tmsecure.ad.ui.TxPlayGameActivity.EndReceiver");
		sendBroadcast(intent);
	}

}
