/*
 * Applies search results only while the page is searching, so results that arrive after
 * restoreContacts are dropped.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Map;

import app.chat2.Friend;
import app.task.ResultCallback;

final class ContactsSearchListener implements ResultCallback {

	final ContactsPage contactsPage;

	ContactsSearchListener(final ContactsPage contactsPage) {
		this.contactsPage = contactsPage;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onResult(int statusCode, Map<String, Object> resultMap) {
		if (contactsPage.searching) {
			if (statusCode == 0) {
				// The result list is stored under the status code as a string, so a success is
				// read from key "0"; an empty or missing list leaves the current display
				// unchanged.
				if (resultMap.containsKey(String.valueOf(statusCode))) {
					ArrayList<Friend> list = (ArrayList<Friend>) resultMap
							.get(String.valueOf(statusCode));
					if (list != null && list.size() > 0) {
						contactsPage.contacts.clear();
						contactsPage.contacts.addAll(list);
						contactsPage.refreshAdapter();
					}
				}
			} else if (statusCode == -2) {
				contactsPage.contacts.clear();
				contactsPage.refreshAdapter();
			}
		}
	}
}
