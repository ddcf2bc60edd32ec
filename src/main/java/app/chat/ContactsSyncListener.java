/*
 * Handles the sync started by ContactsPage.load: success marks the page loaded and reloads
 * contacts, while any other status resets loading and shows an error toast for that code.
 */
package app.chat;

import java.util.Map;

import app.login.ErrorMessages;
import app.task.ResultCallback;

final class ContactsSyncListener implements ResultCallback {

	final ContactsPage contactsPage;

	ContactsSyncListener(final ContactsPage contactsPage) {
		this.contactsPage = contactsPage;
	}

	@Override
	public final void onResult(int statusCode, Map<String, Object> resultMap) {
		if (statusCode == 0) {
			contactsPage.loading = true;
			contactsPage.loadContacts();
		} else {
			contactsPage.loading = false;
			ErrorMessages.showErrorToast(contactsPage.getActivity(), statusCode);
		}
	}
}
