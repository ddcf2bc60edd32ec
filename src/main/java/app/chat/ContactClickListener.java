/*
 * Opens a chat with the tapped contact, but first shows error dialog 1003 and stops when there is
 * no network connection.
 */
package app.chat;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import app.chat2.Friend;
import app.login.ErrorMessages;
import app.ui.NetworkChecker;

final class ContactClickListener implements OnItemClickListener {

    final ContactsPage contactsPage;

    ContactClickListener(final ContactsPage contactsPage) {
        this.contactsPage = contactsPage;
    }

    @Override
    public final void onItemClick(
            AdapterView<?> parent, View view, int position, long id) {

        // This check runs before anything else, so no chat is started offline and the itemClicking
        // flag stays untouched on this path.
        if (!NetworkChecker.isConnected(contactsPage.getActivity())) {
            ErrorMessages.showErrorDialogWithCode(
                    contactsPage.getActivity(), 1003);
            return;
        }

        if (!contactsPage.itemClicking) {
            contactsPage.itemClicking = true;
        }

        // position indexes the page's contacts list, which is the adapter's backing list, so each
        // tap maps to the Friend shown in that row.
        Friend contact = contactsPage.contacts.get(position);
        contactsPage.getApp().startChat(
                contactsPage.getActivity(), contact.getUid());
        contactsPage.itemClicking = false;
    }
}
