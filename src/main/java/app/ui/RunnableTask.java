/*
 * AsyncTask that runs a Runnable in doInBackground, printing and swallowing any Exception it
 * throws so that the task completes with a null result.
 */
package app.ui;

import android.os.AsyncTask;

final class RunnableTask extends
		AsyncTask<Object, Object, Object> {

	private final Runnable runnable;

	RunnableTask(Runnable runnable) {
		super();
		this.runnable = runnable;
	}

	private final Void doWork() {
		try {
			runnable.run();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final Object doInBackground(final Object... args) {
		return doWork();
	}

}
