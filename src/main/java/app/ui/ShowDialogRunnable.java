/*
 * Carries a title, message and context so that DialogUtils.showDialog can post showSimpleDialog to
 * an Activity's UI thread.
 */
package app.ui;

import android.content.Context;

final class ShowDialogRunnable implements Runnable {

    private final String title;
    private final String message;
    private final Context context;

    ShowDialogRunnable(String pTitle, String pMessage, Context pContext) {
	title = pTitle;
	message = pMessage;
	context = pContext;
    }

    @Override
    public final void run() {
	DialogUtils.showSimpleDialog(title, message, context);
    }

}
