/*
 * Drives the contacts screen reached from the main screen's action bar. It covers the friend list
 * in name order with online marks, a drag to the end that loads the next page, a tap that opens
 * the chat, the search action view, and Up navigation. Each test starts from AppDriver.fresh and a
 * full sign-in, so the list begins with the first page of friends.
 */
package br.com.privaty;

import static br.com.privaty.AppDriver.idle;
import static br.com.privaty.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.CollapsibleActionView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

	private TelaPrincipalActivity main;
	private TelaContatosActivity contacts;
	private ListView list;

	@Before
	public void fresh() throws Exception {
		AppDriver.fresh();
		main = AppDriver.main();
		// Menu item 1 on the main screen starts the contacts activity, and next builds that
		// activity from the started intent.
		main.onOptionsItemSelected(new RoboMenuItem(1));
		contacts = next(main, TelaContatosActivity.class);
		idle();
		list = (ListView) contacts.findViewById(R.id.listview_lista_de_contatos);
	}

	/** Each friend on screen as "name" with "+" when online. */
	private String shown() {
		StringBuilder all = new StringBuilder();
		// Footer views are left out so that only friend rows are read.
		for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			all.append(((TextView) row.findViewById(R.id.contato_nome)).getText());
			ImageView presence = (ImageView) row.findViewById(R.id.contato_presenca);
			// A row counts as online when its presence image was made from ico_status_online; for
			// example, an online friend adds its name plus "+|", and any other friend adds "|".
			all.append(shadowOf(presence.getDrawable()).getCreatedFromResId() == R.drawable.ico_status_online ? "+|" : "|");
		}
		return all.toString();
	}

	@Test
	public void listsFriendsByNameWithPresenceAndLoadsTheNextPageAtTheEnd() {
		assertEquals("Ana Beatriz Costa+|Bruno Almeida+|Carla Mendes|Daniel Rocha+|Eduarda Pires|Felipe Santos+|"
				+ "Gabriela Nunes|Henrique Dias+|Isabela Freitas|Joana D'Arc Souza+|", shown());
		// Dragging up from 400 to 10 reaches the end of the list and loads four more friends after
		// the tenth.
		AppDriver.drag(list, 400, 10);
		assertTrue(shown().endsWith("|Joana D'Arc Souza+|João Pedro Alves|Larissa Moura+|Marcos Vieira|Natália Ribeiro+|"));
	}

	@Test
	public void aTapOpensTheChatWithThatFriend() {
		// Position 1 is the second friend. The intent carries thread 3002 and uid 100003, the same
		// pair that findConversationWith gives in DataLayerTest.
		list.performItemClick(null, 1, 0);
		Intent intent = shadowOf(contacts).getNextStartedActivity();
		assertEquals(TelaMensagensActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("3002", intent.getStringExtra(TelaMensagensActivity.THREAD_ID));
		assertEquals("100003", intent.getStringExtra(TelaMensagensActivity.UID));
	}

	@Test
	public void searchesByNamePrefixAndRestoresTheListWhenClosed() {
		// the system creates the options menu and expands the search item's action view
		Menu menu = new RoboMenu(contacts);
		// Item 400 is the search item; expanding its action view empties the list until a query is
		// submitted.
		contacts.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		CollapsibleActionView search = (CollapsibleActionView) menu.findItem(400).getActionView();
		search.onActionViewExpanded();
		idle();
		assertEquals("", shown());
		SearchView view = (SearchView) ((ViewGroup) search).getChildAt(0);
		// Submitting "jo" matches two names by prefix; "xyz" then matches none and leaves the list
		// empty.
		view.setQuery("jo", true);
		idle();
		assertEquals("Joana D'Arc Souza+|João Pedro Alves|", shown());
		view.setQuery("xyz", true);
		idle();
		assertEquals("", shown());
		// Collapsing the action view brings back the full list from its start.
		search.onActionViewCollapsed();
		idle();
		assertTrue(shown().startsWith("Ana Beatriz Costa+|Bruno Almeida+|"));
	}

	@Test
	public void upGoesBackToTheMainScreen() {
		// Home as Up starts the main activity once and finishes the contacts screen; the second
		// lookup shows that nothing else was started.
		contacts.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
		Intent up = shadowOf(contacts).getNextStartedActivity();
		assertEquals(TelaPrincipalActivity.class.getName(), up.getComponent().getClassName());
		assertTrue(contacts.isFinishing());
		assertNull(shadowOf(contacts).getNextStartedActivity());
	}
}
