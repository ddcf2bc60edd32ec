/*
 * Handles contact search submissions. With no network connection it shows error dialog 1003 and
 * reports the submit as not handled. Otherwise it shows a wait toast and starts a contact search
 * through the data service, with results going to the contacts page. It then saves the search view
 * through ContactSaver and reports the submit as handled.
 */
package app.chat;

import android.widget.Toast;

import br.com.privaty.R;

import com.actionbarsherlock.widget.SearchView;

import app.chat.ui.ExpandableSearchView;
import app.login.ErrorMessages;
import app.messaging.ServiceLocator;
import app.ui.ContactSaver;
import app.ui.NetworkChecker;

/**
 * Listener para a @{SearchView}
 */
final class ContactSearchListener implements SearchView.OnQueryTextListener {
	final ContactsScreen screen;

	ContactSearchListener(ContactsScreen contactsScreen){
		screen = contactsScreen;
	}

	@Override
	public final boolean onQueryTextChange(String text){
		// Returning false leaves text changes to the search view's default handling, so nothing is
		// searched while typing.
		return false;
	}

	@Override
	public final boolean onQueryTextSubmit(String query){
		if (!NetworkChecker.isConnected(screen.getActivity())) {
			ErrorMessages.showErrorDialogWithCode(screen.getActivity(),
					1003);
			return false;
		}
		else {
			ContactsPage page = screen.presenter;
			Toast.makeText(page.getActivity(), page.getString(R.string.msg_aguarde),
					Toast.LENGTH_LONG).show();
			app.messaging.DataService services = ServiceLocator.getInstance();
			services.searchContacts(query, new ContactsSearchListener(page));
			// Saving is best effort; an exception here is dropped so the submit still returns
			// true.
			try {
				ExpandableSearchView sv = screen.searchMenu.getSearchView();
				ContactSaver.save(screen.getActivity(), sv);
			}
			catch (Exception e) {
			}
			return true;
		}
	}
}
