/*
 * Cancels the dialog on click, ignoring the button id, as CancelClickListener does.
 */
package app.ui;

import android.content.DialogInterface;

final class CancelDialogListener implements
		DialogInterface.OnClickListener {

	CancelDialogListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
