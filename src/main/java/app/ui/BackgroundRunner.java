/*
 * Runs a Runnable on an AsyncTask background thread, ignoring null and printing failures to start.
 */
package app.ui;

public final class BackgroundRunner {

	public static void runInBackground(final Runnable runnable) {
		if (runnable != null) {
			try {
				new RunnableTask(runnable).execute((Void) null);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

}
