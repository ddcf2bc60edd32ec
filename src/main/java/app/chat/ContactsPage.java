/*
 * Shows the user's contacts through an adapter that reads the contacts list directly, so every
 * change mutates that list and then calls refreshAdapter. load wires the views, starts a sync when
 * online and not yet loaded, and fills the list from ServiceLocator. enterSearch parks the shown
 * contacts in savedContacts and restoreContacts puts them back.
 */
package app.chat;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;

import app.activity.ActivityHolder;
import app.chat.ui.ContactAdapter;
import app.chat2.Friend;
import app.constants.AppConstants;
import app.messaging.ServiceLocator;
import app.ui.NetworkChecker;
import br.com.privaty.ListaVisual3;
import br.com.privaty.R;

import java.util.ArrayList;

/**
 * Screen class for the screen that displays the user's list of contacts.
 */
public final class ContactsPage extends ActivityHolder {

	ListaVisual3 contactsList = null;
	private BaseAdapter adapter = null;
	private View rootView = null;

	/**contact listener**/
	ContactsListener contactsListener = null;

	private AppConstants contactsStore = null;
	boolean loading = false;
	ArrayList<Friend> contacts = null;
	private ArrayList<Friend> savedContacts = null;
	@SuppressWarnings("unused")
	private ArrayList<Friend> searchBackup = null;
	boolean itemClicking = false;
	boolean searching = false;
	
	public ContactsPage(Activity activity){
		super(activity);
		loading = false;
		itemClicking = false;
	}
	
	public final void load() {
		// Views are bound only after setRootView; until then contacts stays null and loadContacts
		// does nothing.
		if (rootView != null && !loading) {
			savedContacts = new ArrayList<Friend>();
			contacts = new ArrayList<>();
			contactsList = (ListaVisual3) rootView.findViewById(R.id.listview_lista_de_contatos);
			contactsList.setLoadMoreListener(new ContactsRefreshListener(this));
			contactsList.setOnItemClickListener(new ContactClickListener(this));
			adapter = new ContactAdapter(contacts);
			contactsList.setAdapter(adapter);
		}
		// ContactsSyncListener sets loading to true on a successful sync, so after one success
		// later calls skip both rebinding and syncing.
		if (!loading) {
			if (NetworkChecker.isConnected(getActivity())) {
				ServiceLocator.getInstance().syncContacts(
						new ContactsSyncListener(this));
			}
		}
		// Runs even when no sync starts, so cached contacts appear at once; a successful sync
		// reloads them again.
		loadContacts();
	}
	
	public final void setRootView(View rootView) {
		this.rootView = rootView;
	}
	
	public final void setContactsListener(ContactsListener listener) {
		contactsListener = listener;
	}
	
	protected final void loadContacts() {
		try {
			if (contacts != null) {
				contacts.clear();
				contacts.addAll(ServiceLocator.getInstance().getContacts());
				refreshAdapter();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	public final void refreshAdapter() {
		try {
			adapter.notifyDataSetChanged();
		} catch (Throwable exception) {
			exception.printStackTrace();
		}
	}
	
	/**
	 * savedContacts holds only what enterSearch stored, so calling this without a prior
	 * enterSearch leaves the list empty.
	 */
	public final void restoreContacts() {
		searching = false;
		contacts.clear();
		contacts.addAll(savedContacts);
		savedContacts.clear();
		refreshAdapter();
	}
	
	public final void clearContacts() {
		contacts.clear();
		refreshAdapter();
	}
	
	/**
	 * Enters search mode: saves the current contacts and clears the
	 * displayed list.
	 */
	public final void enterSearch() {
		searching = true;
		savedContacts.clear();
		savedContacts.addAll(contacts);
		contacts.clear();
		refreshAdapter();
	}
}
