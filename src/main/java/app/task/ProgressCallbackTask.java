/*
 * Shows a progress bar while the task runs: onPreExecute enables and shows it before the
 * background work, and onPostExecute hides it afterwards.
 */
package app.task;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Extends the raw CallbackTask, so onPostExecute receives Object and casts it to Integer.
 */
public abstract class ProgressCallbackTask<T> extends CallbackTask {

	private ProgressBar progressBar;

	public ProgressCallbackTask(final Activity activity,
			final ResultCallback callback, final ProgressBar progressBar) {
		super(activity, callback);
		this.progressBar = progressBar;
	}

	@Override
	protected void onPreExecute() {
		this.progressBar.setEnabled(true);
		this.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(Object result) {
		hideProgress((Integer) result);
	}

	/**
	 * The result is unused here and the callback is not notified by this class.
	 */
	protected void hideProgress(final Integer result) {
		this.progressBar.setEnabled(false);
		// INVISIBLE keeps the bar's layout space, unlike GONE.
		this.progressBar.setVisibility(View.INVISIBLE);
	}
}
