/*
 * Completion callback for a pull-to-load-more contact sync: it always stops the list's loading
 * indicator, then reloads contacts from the store only on status 0.
 */
package app.chat;

import java.util.Map;

import app.task.ResultCallback;

final class ContactsFetchListener implements ResultCallback {

	final ContactsPage contactsPage;

	ContactsFetchListener(final ContactsPage page) {
		contactsPage = page;
	}

	@Override
	public final void onResult(int statusCode, Map<String, Object> resultMap) {
		try {
			contactsPage.contactsList.finishLoading();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		
		if (statusCode == 0) {
			contactsPage.loadContacts();
		}
	}
}
