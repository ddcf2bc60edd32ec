package app.chat;

import android.app.Activity;

import br.com.privaty.R;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;

import app.activity.ActivityHolder;
import app.chat.ui.ExpandableSearchView;
import app.chat.ui.SearchExpandListener;

/**
 * Uma menu de pesquisa para contatos.
 *
 */
public final class ContactSearchMenu extends ActivityHolder {

	/**
	 * Item de menu para procura
	 */
	private MenuItem searchItem = null;
	/**
	 * @return the searchView
	 */
	public ExpandableSearchView getSearchView() {
		// Null until populateMenu has run.
		return searchView;
	}

	/**
	 * Listener para a navegacao.
	 */
	private NavigationListener navigationListener = null;
	
	
	SearchExpandListener searchListener;

	SearchView.OnCloseListener closeListener;

	/**
	 * Listener de texto utilizado no submit.
	 */
	private SearchView.OnQueryTextListener queryListener = null;

	/**
	 * Define o listener ao ser utilizado nesta tela.
	 *
	 * @param navigator
	 *            Navegador
	 */
	public void setNavigationListener (NavigationListener navigator){
		navigationListener = navigator;
	}

	/**
	 * Define o listener ao ser utilizado nesta tela.
	 *
	 * @param listener
	 *            Listener de expansao da pesquisa
	 */
	public void setSearchListener (SearchExpandListener listener){
		searchListener = listener;
	}

	/**
	 * Define o listener ao ser utilizado nesta tela.
	 *
	 * @param listener
	 *            Listener de fechamento da pesquisa
	 */
	public void setCloseListener (SearchView.OnCloseListener listener){
		closeListener = listener;
	}

	/**
	 * A view de pesquisa
	 */
	private ExpandableSearchView searchView;

	/**
	 * Cria um novo menu de pesquisa a partir de uma Activity.
	 *
	 * @param activity
	 *            Activity da tela
	 */
	public ContactSearchMenu(Activity activity, SearchView.OnQueryTextListener listener){
		super(activity);

		final SherlockActivity actv = (SherlockActivity) getActivity();
		actv.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		actv.getSupportActionBar().setIcon(R.drawable.icone_logo_pequena);
		actv.getSupportActionBar().setTitle(R.string.contatos);
		queryListener = listener;
	}

	/**
	 * Popula o menu da tela.
	 *
	 * @param menu
	 *            menu a ser populado
	 *
	 * @return {@code true} se obteve sucesso em popular o menu
	 */
	public final boolean populateMenu (Menu menu){
		// Procurar

		final SherlockActivity actv = (SherlockActivity) getActivity();
			// A new search view is made on each call, replacing the earlier one.
			searchView = new ExpandableSearchView(actv.getSupportActionBar().getThemedContext());
			searchView.setQueryHint(getString(R.string.procurar_pelo_nome));
		searchView.setOnQueryTextListener(queryListener);
			searchView.setExpandListener(new SearchStateForwarder(this));
			searchView.setOnCloseListener(new SearchCloseForwarder(this));
			// Item id 400 is the one handleMenuItem checks for.
			searchItem = menu.add(0, 400, 0, "");
		searchItem.setIcon(R.drawable.action_search);
			searchItem.setActionView(searchView);
		searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS
								   | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

		return true;
		}

	/**
	 * Chamado quando um elemento do menu é clicado.
	 *
	 * @param item
	 *            elemento de menu clicado
	 * @return {@code true} se o elemento foi processado com sucesso
	 */
	public boolean handleMenuItem (MenuItem item){
		boolean success = false;
									  
		// Home or item id 0 navigates; true is returned even when no navigation listener is set.
		if ((item.getItemId() == android.R.id.home) || (item.getItemId() == 0)) {
			if (navigationListener != null) {
				navigationListener.onNavigate();
			}
			success = true;
		}
		else if (item.getItemId() == 400) {
			if (navigationListener != null) {
			}
			// The search item is only marked handled; the view expands itself.
			success = true;
		}

		return success;
	}
}
