/*
 * Maps search view expansion to the contacts page: expanding enters search mode, and collapsing
 * restores the contact list.
 */
package app.chat;

import app.chat.ui.SearchExpandListener;

final class SearchActionListener implements SearchExpandListener {

	final ContactsScreen screen;
	
	SearchActionListener(ContactsScreen contactsScreen){
		screen = contactsScreen;
	}
	
	@Override
	public final void onExpanded() {
		screen.presenter.enterSearch();
	}

	@Override
	public final void onCollapsed() {
		screen.presenter.restoreContacts();
	}

}
