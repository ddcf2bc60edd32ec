/*
 * Sets up the contacts screen. The constructor builds the contacts page and a search menu wired to
 * listeners for submit, expand and collapse, close and home navigation. initialize binds the page
 * to its layout and loads it. Menu creation and item clicks go to the search menu.
 */
package app.chat;

import android.app.Activity;
import android.view.View;

import br.com.privaty.R;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import app.activity.ActivityHolder;

/**
 * Uma tela de contatos.
 * 
 */
public final class ContactsScreen extends ActivityHolder {
	ContactsPage presenter;
	private boolean initialized = false;
	ContactSearchMenu searchMenu;
	
	public ContactsScreen(Activity activity){
		super(activity);
		initialized = false;
		presenter = new ContactsPage(getActivity());
		searchMenu = new ContactSearchMenu(activity, new ContactSearchListener(this));
		searchMenu.setSearchListener(new SearchActionListener(this));
		searchMenu.setCloseListener(new SearchCloseListener(this));
		searchMenu.setNavigationListener(new HomeNavigationListener(this));
	}

	public final void initialize(){
		// Repeated calls do nothing, so the listener is set and contacts are loaded only on the
		// first call.
		if(!initialized){

			presenter.setContactsListener(new ContactsEmptyListener(this));
			View profileView = getActivity().findViewById(R.id.layout_lista_de_contatos);
			presenter.setRootView(profileView);
			presenter.load();
			presenter.loadContacts();
			initialized = true;
		}

	}

	public final boolean populateMenu(Menu menu) {
		return searchMenu.populateMenu(menu);
	}

	public final boolean handleMenuItem(MenuItem item) {
		return searchMenu.handleMenuItem(item);
	}
	
}
