/*
 * Runs an AsyncTask that holds its target only weakly, so a pending task does not keep the target
 * alive. Each stage fetches the target again and calls the subclass hook only if it still exists.
 * The stage overrides are final, so subclasses work through the Target hooks.
 */
package com.selnevik.common.utils;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public abstract class WeakAsyncTaskUtils<Params, Progress, Result, WeakTarget>
		extends AsyncTask<Params, Progress, Result> {

	protected WeakReference<WeakTarget> targetRef;

	public WeakAsyncTaskUtils(WeakTarget target) {
		targetRef = new WeakReference<WeakTarget>(target);
	}

	@Override
	protected final void onPreExecute() {
		WeakTarget t = targetRef.get();
		if (t != null) {
			onPreExecuteTarget(t);
		}
	}

	protected void onPreExecuteTarget(WeakTarget t) {
	}

	@Override
	protected final Result doInBackground(Params... params) {
		WeakTarget t = targetRef.get();
		if (t != null) {
			return doInBackgroundTarget(t, params);
		}
		// A collected target skips the work and yields a null result.
		return null;
	}
	
	protected abstract Result doInBackgroundTarget(WeakTarget t, Params... params);

	@Override
	protected final void onPostExecute(Result result) {
		// Checked again because the target can be collected while the background work runs; then
		// the result is dropped.
		WeakTarget t = targetRef.get();
		if (t != null) {
			onPostExecuteTarget(t, result);
		}
	}

	protected void onPostExecuteTarget(WeakTarget t, Result result) {
	}

}
