package app.chat;

import app.chat.ui.LoadMoreListener;
import app.messaging.ServiceLocator;
import app.ui.NetworkChecker;

/**
 * Load-more listener of the contacts list; synchronizes the contacts
 * when a connection is available.
 */
final class ContactsRefreshListener implements LoadMoreListener {

    /** Enclosing {@link ContactsPage} instance */
    final ContactsPage contactsPage;

    ContactsRefreshListener(final ContactsPage contactsPage) {
        this.contactsPage = contactsPage;
    }

    @Override
    public final void onLoadMore() {
        // When offline, only stops the loading indicator so it does not stay spinning.
        if (!NetworkChecker.isConnected(contactsPage.getActivity())) {
            try {
                contactsPage.contactsList.finishLoading();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            ServiceLocator.getInstance().syncContacts(
                    new ContactsFetchListener(contactsPage));
        }
    }
}
