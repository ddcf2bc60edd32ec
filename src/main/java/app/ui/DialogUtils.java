/*
 * Shows alert dialogs: showDialog posts a single-button dialog to the UI thread when the context
 * is an Activity, and otherwise builds it on the calling thread. showDialogWithAction adds OK and
 * Cancel buttons, and OK runs a Runnable. The dialogs cannot be dismissed with back or an outside
 * touch, and failures while building or showing are printed and swallowed.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class DialogUtils {
    public static void showDialog(final String pTitle, final String pMessage,
	    final Context context) {
	if (context instanceof Activity) {
	    ((Activity) context).runOnUiThread(new ShowDialogRunnable(pTitle,
		    pMessage, context));
	} else {
	    // Contexts other than an Activity have no runOnUiThread, so the dialog is shown directly
	    // on the calling thread.
	    showSimpleDialog(pTitle, pMessage, context);
	}
    }

    public static void showDialogWithAction(final String pTitle,
	    final String pMessage, final Context context,
	    final Runnable runnable) {
	try {
	    AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    // OK runs the runnable when clicked; Cancel cancels the dialog.
	    builder.setTitle(pTitle).setMessage(pMessage).setCancelable(false)
		    .setPositiveButton(android.R.string.ok,
			    new RunnableClickListener(runnable))
		    .setNegativeButton(android.R.string.cancel,
			    new CancelDialogListener());

	    AlertDialog alert = builder.create();
	    alert.show();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Package-private so that ShowDialogRunnable can call it on the UI thread.
     */
    static void showSimpleDialog(final String pTitle, final String pMessage,
	    final Context context) {
	try {
	    AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    builder.setTitle(pTitle).setMessage(pMessage).setCancelable(false)
		    .setNegativeButton("Ok", new CancelClickListener());
	    AlertDialog alert = builder.create();
	    alert.show();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

}
