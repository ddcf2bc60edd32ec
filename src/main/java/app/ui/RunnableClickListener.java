/*
 * Dialog button listener that runs the given Runnable on click, on the thread that delivers the
 * click, ignoring which dialog or button fired it.
 */
package app.ui;

import android.content.DialogInterface;

final class RunnableClickListener implements
		DialogInterface.OnClickListener {

	private final Runnable runnable;

	RunnableClickListener(Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		runnable.run();
	}

}
