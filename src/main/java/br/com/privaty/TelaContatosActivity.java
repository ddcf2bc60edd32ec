/*
 * Hosts the contacts screen: onCreate sets the layout before building and initializing
 * ContactsScreen, and menu creation and item handling are delegated to it.
 */
package br.com.privaty;

import android.os.Bundle;

import app.chat.ContactsScreen;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Contacts, with search by name from the action bar; Up goes back to the main screen.
 */
public final class TelaContatosActivity extends SherlockActivity {

	private ContactsScreen contactsScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_contatos);
		contactsScreen = new ContactsScreen(this);
		contactsScreen.initialize();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return contactsScreen.populateMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items the screen does not handle fall through to the default handling.
		return contactsScreen.handleMenuItem(item) || super.onOptionsItemSelected(item);
	}
}
