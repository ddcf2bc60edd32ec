/*
 * When the contact search closes, clears the contacts page's contacts; returning false keeps the
 * default close behaviour.
 */
package app.chat;

import com.actionbarsherlock.widget.SearchView;

final class SearchCloseListener implements SearchView.OnCloseListener {

	final ContactsScreen screen;
	
	SearchCloseListener(ContactsScreen contactsScreen){
		screen = contactsScreen;
	}

	@Override
	public final boolean onClose() {
		screen.presenter.clearContacts();
		return false;
	}
}
