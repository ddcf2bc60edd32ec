/*
 * Passes search view close events to the search menu's close listener, if one is set. It returns
 * false so the view's default close handling still runs.
 */
package app.chat;

import com.actionbarsherlock.widget.SearchView;

final class SearchCloseForwarder implements SearchView.OnCloseListener {
	final ContactSearchMenu screen;
	
	SearchCloseForwarder(ContactSearchMenu contactSearchMenu){
		screen = contactSearchMenu;
	}

	@Override
	public final boolean onClose() {
		if (screen.closeListener != null) {
			screen.closeListener.onClose();
		}
		return false;
	}

}
