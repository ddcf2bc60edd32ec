/*
 * Relays expand and collapse of the expandable search view to the search menu's search listener,
 * and drops events while none is set. The listener is read on each event, so one set after
 * populateMenu still receives them.
 */
package app.chat;

import app.chat.ui.SearchExpandListener;

final class SearchStateForwarder implements SearchExpandListener {
	final ContactSearchMenu screen;
	
	SearchStateForwarder(ContactSearchMenu contactSearchMenu){
		screen = contactSearchMenu;
	}

	@Override
	public final void onExpanded() {
		if (screen.searchListener != null) {
			screen.searchListener.onExpanded();
		}
	}

	@Override
	public final void onCollapsed() {
		if (screen.searchListener != null) {
			screen.searchListener.onCollapsed();
		}
	}
	
}
