/*
 * Assembles the main screen: the conversations page listens for data-service updates, the profile
 * screen is the service's finish listener, and the sliding menu calls back here to attach the
 * profile view and report opening. The action bar's home button toggles the menu and a menu item
 * opens the contacts; profile actions show the about text, sign out or open the terms.
 */
package br.com.privaty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.chat.ConversationsPage;
import app.chat.ProfileActionListener;
import app.chat.ProfileScreen;
import app.chat.SlidingMenuCallbacks;
import app.chat.SlidingMenuScreen;
import app.messaging.DataService;
import app.messaging.ServiceLocator;
import app.ui.DialogUtils;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * The main screen: the conversations, a sliding menu with the profile, and the way to the
 * contacts.
 */
public final class TelaPrincipalActivity extends Activity implements SlidingMenuCallbacks,
		ProfileActionListener {

	/**
	 * Item id of the contacts action; it only has to differ from android.R.id.home, which
	 * onOptionsItemSelected checks first.
	 */
	private static final int CONTATOS = 1;

	private SlidingMenuScreen menuScreen;
	private ProfileScreen profileScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_principal);
		getActionBar().setHomeButtonEnabled(true);

		DataService services = ServiceLocator.getInstance();
		ConversationsPage conversationsPage = new ConversationsPage(this);
		conversationsPage.setRootView(findViewById(android.R.id.content));
		services.addUpdateListener(conversationsPage);
		profileScreen = new ProfileScreen(this);
		services.setFinishListener(profileScreen);

		menuScreen = new SlidingMenuScreen(this);
		menuScreen.setCallbacks(this);
		menuScreen.createMenu();
		conversationsPage.bindViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, CONTATOS, 0, R.string.contatos).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			menuScreen.toggleMenu();
		} else if (item.getItemId() == CONTATOS) {
			startActivity(new Intent(this, TelaContatosActivity.class));
		}
		// Every item is reported handled, unknown ones included.
		return true;
	}

	@Override
	public void onMenuOpened() {
		profileScreen.refreshProfile();
	}

	@Override
	public void onMenuClosed() {
	}

	@Override
	public void attachMenu(SlidingMenu menu) {
		View perfil = getLayoutInflater().inflate(R.layout.tela_perfil, null);
		menu.setMenu(perfil);
		profileScreen.setRootView(perfil);
		profileScreen.setListener(this);
		profileScreen.bindViews();
	}

	@Override
	public int getBehindOffset() {
		// Sixty density-independent pixels in physical pixels, for example 120 at density 2.0,
		// left uncovered when the menu is open.
		return (int) (60 * getResources().getDisplayMetrics().density);
	}

	@Override
	public void onAction(int action) {
		if (action == 102) {
			DialogUtils.showDialog(getString(R.string.sobre), getString(R.string.sobre_texto), this);
		} else if (action == 103) {
			// Signing out clears the service's data first, then logs out the login provider, then
			// restarts at the login screen with the task above it cleared, and closes this one.
			ServiceLocator.getInstance().clearAll();
			((Aplicacao) getApplication()).getLoginProvider().logout();
			Intent intent = new Intent(this, TelaLoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		} else if (action == 104) {
			startActivity(new Intent(this, TelaTermosEpoliticasActivity.class));
		}
	}
}
