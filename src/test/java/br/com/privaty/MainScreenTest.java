/*
 * Checks the main screen reached through AppDriver.main. It covers the conversation rows, pulling
 * for new threads and paging older ones with an offline case, and opening a thread on tap. It also
 * covers the sliding menu with the user's name and cached profile pictures, the menu tools, and
 * the action bar route to contacts. Rows are built by asking the adapter for a view, and counts
 * leave out footer views.
 */
package br.com.privaty;

import static br.com.privaty.AppDriver.dialog;
import static br.com.privaty.AppDriver.idle;
import static br.com.privaty.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.chat.SlidingMenuScreen;
import app.messaging.ServiceLocator;

import com.facebook.FacebookServer;
import com.facebook.widget.ImageRequest;
import com.facebook.widget.ProfilePictureViewCustom;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private TelaPrincipalActivity main;
	private ListView list;

	@Before
	public void fresh() throws Exception {
		AppDriver.fresh();
		main = AppDriver.main();
		list = (ListView) main.findViewById(R.id.listview_lista_de_ultimas_conversas);
	}

	private View row(int position) {
		// Passing null asks the adapter for a new view on every call, so each call binds the row
		// again.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private int conversations() {
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	@Test
	public void listsTheThreadsWithNamesDecryptedSnippetsDatesAndUnread() {
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(10, conversations());
		View ana = row(0);
		// Names are trimmed because the participant string starts with a space.
		assertEquals("Ana Beatriz Costa", text(ana, R.id.contato_nome).trim());
		assertEquals("Leva o documento, por favor.", text(ana, R.id.contato_ultima_mensagem));
		assertFalse(text(ana, R.id.conversa_data).isEmpty());
		// The first thread shows its unread layout with count 2; the second has none, so the
		// layout is GONE.
		assertEquals(View.VISIBLE, ana.findViewById(R.id.unread_layout).getVisibility());
		assertEquals("2", text(ana, R.id.conversa_unread));
		// the user's own encrypted snippet, decrypted with the friend's uid
		View bruno = row(1);
		assertEquals("Vi sim, que virada!", text(bruno, R.id.contato_ultima_mensagem));
		assertEquals(View.GONE, bruno.findViewById(R.id.unread_layout).getVisibility());
	}

	@Test
	public void aPullBringsNewThreadsAndScrollingToTheEndOlderOnes() {
		// Puts a chat message from uid 100014 on the server, so the pull-down drag from 10 to 400
		// has a new thread to bring, and it lands at row 0.
		FacebookServer.chatMessage("100014", "-100001@chat.facebook.com", "Oi, Rafael!");
		AppDriver.drag(list, 10, 400);
		assertEquals(11, conversations());
		assertEquals("Marcos Vieira", text(row(0), R.id.contato_nome).trim());
		assertEquals("Oi, Rafael!", text(row(0), R.id.contato_ultima_mensagem));

		// offline, scrolling to the end only shows error 1003; back online it loads
		ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Keeps the current network so it can be restored after going offline.
		NetworkInfo network = manager.getActiveNetworkInfo();
		AppDriver.offline();
		AppDriver.drag(list, 400, 10);
		// Offline, paging shows error 1003 as a toast rather than a dialog, and the count stays at
		// 11.
		assertEquals("Erro 1003: Sem conexão com a internet.", ShadowToast.getTextOfLatestToast());
		assertEquals(11, conversations());
		shadowOf(manager).setActiveNetworkInfo(network);
		// After the network is restored, a pull and then a drag to the end bring the count to 14.
		AppDriver.drag(list, 10, 400);
		AppDriver.drag(list, 400, 10);
		assertEquals(14, conversations());
		assertEquals("Paulo Teixeira", text(row(13), R.id.contato_nome).trim());
	}

	@Test
	public void aTapOpensTheConversationUnlessOffline() {
		// A tap on row 0 starts the messages screen with thread 3001 and the friend's uid 100002.
		list.performItemClick(row(0), 0, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(TelaMensagensActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("3001", intent.getStringExtra(TelaMensagensActivity.THREAD_ID));
		assertEquals("100002", intent.getStringExtra(TelaMensagensActivity.UID));

		AppDriver.offline();
		// Offline, the same tap shows error 1003 in a dialog and starts nothing.
		list.performItemClick(row(0), 0, 0);
		assertEquals("Erro 1003: Sem conexão com a internet.", dialog());
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void theMenuShowsTheUserWithHisPictureLoadedOncePerUrl() throws Exception {
		// Home opens the sliding menu that holds the user's name view.
		main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		idle();
		View menu = main.findViewById(R.id.nomeUsuario);
		assertTrue(menu.isShown());
		assertEquals("Rafael Lima", ((TextView) menu).getText().toString());

		ProfilePictureViewCustom picture = (ProfilePictureViewCustom) main.findViewById(R.id.fotoUsuario);
		String url = ImageRequest.getProfilePictureUrl("100001", 100, 100).toString();
		// loadBitmap returns the picture cached for that URL, and the menu's picture must be that
		// same Bitmap instance, so it was loaded once and reused.
		Bitmap cached = ServiceLocator.getInstance().loadBitmap(url);
		assertNotNull(cached);
		assertSame(cached, ((BitmapDrawable) picture.getDrawable()).getBitmap());
		// a row bound again takes its friend's picture from the cache at once
		row(0);
		idle();
		Bitmap ana = ((BitmapDrawable) ((ProfilePictureViewCustom) row(0).findViewById(R.id.contato_foto))
				.getDrawable()).getBitmap();
		assertSame(ServiceLocator.getInstance().loadBitmap(
				ImageRequest.getProfilePictureUrl("100002", 100, 100).toString()), ana);

		// menuScreen is private, so reflection opens it. openMenu on a menu already shown keeps it
		// shown, and a second home then hides it.
		Field menuScreen = TelaPrincipalActivity.class.getDeclaredField("menuScreen");
		menuScreen.setAccessible(true);
		((SlidingMenuScreen) menuScreen.get(main)).openMenu();
		assertTrue(menu.isShown());
		main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertFalse(menu.isShown());
	}

	@Test
	public void theMenuToolsShowAboutTheTermsAndDisconnect() {
		// About shows a dialog and the terms tool starts the terms activity. Disconnect returns to
		// login, finishes this screen and leaves no conversations.
		main.findViewById(R.id.ferramentasSobre).performClick();
		assertEquals("Sobre: Privaty: conversas do Facebook cifradas de ponta a ponta.", dialog());
		main.findViewById(R.id.ferramentasTermosPoliticas).performClick();
		next(main, TelaTermosEpoliticasActivity.class);
		main.findViewById(R.id.ferramentasDesconectar).performClick();
		next(main, TelaLoginActivity.class);
		assertTrue(main.isFinishing());
		assertEquals(0, ServiceLocator.getInstance().getConversations().size());
	}

	@Test
	public void theActionBarLeadsToTheContacts() {
		// Menu item 1 is the action bar entry that starts the contacts screen.
		main.onOptionsItemSelected(new RoboMenuItem(1));
		next(main, TelaContatosActivity.class);
	}
}
