/*
 * Drives the message screen under Robolectric and checks both what it shows and what
 * FacebookServer ends up storing. Each test starts from AppDriver.fresh and then reaches a
 * TelaMensagensActivity, either from the first conversation in the main list or through
 * Aplicacao.startChat. The helpers read the screen through the list adapter and read the server
 * through an FQL query made with the active session's token. Each test checks the shown text, the
 * lock marks and the stored bodies.
 */
package br.com.privaty;

import static br.com.privaty.AppDriver.idle;
import static br.com.privaty.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookServer;
import com.facebook.Session;

import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	/**
	 * Set again by fresh before every test, so no test sees another's activity.
	 */
	private TelaPrincipalActivity main;

	@Before
	public void fresh() throws Exception {
		AppDriver.fresh();
		main = AppDriver.main();
	}

	private TelaMensagensActivity openFirstConversation() {
		ListView conversations = (ListView) main.findViewById(R.id.listview_lista_de_ultimas_conversas);
		// Position 0 is the first conversation; no row view or id is passed.
		conversations.performItemClick(null, 0, 0);
		TelaMensagensActivity chat = next(main, TelaMensagensActivity.class);
		// Idles after the activity starts so that callers find its messages already loaded.
		idle();
		return chat;
	}

	private static ListView messages(TelaMensagensActivity chat) {
		return (ListView) chat.findViewById(R.id.lista_de_mensagens);
	}

	/** The text of each message on screen, with "*" for the lock mark of an encrypted one. */
	private static String shown(TelaMensagensActivity chat) {
		ListView list = messages(chat);
		StringBuilder all = new StringBuilder();
		// Starts past the header rows, which the adapter's count includes; with one header and six
		// messages, i runs from 1 to 6.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row, so rows count whether or not
			// they are laid out on screen.
			View row = list.getAdapter().getView(i, null, list);
			all.append(((TextView) row.findViewById(R.id.mensagem_texto)).getText());
			// For example, a row that shows the lock adds "Recebi e consegui ler!*|", and a row
			// without it adds "Perfeito.|".
			all.append(row.findViewById(R.id.mensagem_seguranca).getVisibility() == View.VISIBLE ? "*|" : "|");
		}
		return all.toString();
	}

	private static void send(TelaMensagensActivity chat, String text) {
		((TextView) chat.findViewById(R.id.messageEdit)).setText(text);
		chat.findViewById(R.id.sendButton).performClick();
		// Idles so the send has finished before the caller asserts on the screen or the server.
		idle();
	}

	/** The messages the server stand-in holds in the thread, newest first. */
	private static JSONArray stored(String where) throws Exception {
		// Uses the session's own token, and the newest-first order makes index 0 the message sent
		// last.
		JSONObject answer = FacebookServer.get(Session.getActiveSession().getAccessToken(), "/fql",
				"SELECT author_id, body FROM message WHERE " + where + " ORDER BY created_time DESC");
		return answer.getJSONArray("data");
	}

	@Test
	public void aThreadShowsItsNewestMessagesDecryptedAndMarkedAndAPullLoadsOlderOnes() {
		TelaMensagensActivity chat = openFirstConversation();
		assertEquals(View.VISIBLE, messages(chat).getVisibility());
		assertEquals("Eu também, vamos testar?|Esta mensagem vai cifrada.*|Recebi e consegui ler!*|Perfeito.|"
				+ "Amanhã às 10h no café?*|Leva o documento, por favor.*|", shown(chat));
		ListView list = messages(chat);
		// sent at 10:23 UTC, it shows the afternoon hour in Tokyo
		TimeZone zone = TimeZone.getDefault();
		// Formats under Tokyo time, UTC+9, so 10:23 UTC must read 19:23; the finally block
		// restores the zone even when the assertion fails.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
		try {
			View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
			assertTrue(((TextView) first.findViewById(R.id.mensagem_data)).getText().toString().endsWith(" 19:23"));
		} finally {
			TimeZone.setDefault(zone);
		}

		// the user scrolls back to the top and pulls
		AppDriver.drag(list, 10, 360);
		// The first drag only brings up the header prompt; the second drag loads the older
		// messages.
		assertEquals("Puxe para carregar mais", ((TextView) list.getChildAt(0)).getText().toString());
		AppDriver.drag(list, 10, 360);
		assertTrue(shown(chat).startsWith("Oi Ana, tudo bem?|Tudo ótimo! E você?|Bem também. Instalei o Privaty.|"
				+ "Eu também, vamos testar?|"));
		// The six messages shown before the pull plus three older ones make nine.
		assertEquals(9, list.getAdapter().getCount() - list.getHeaderViewsCount());
	}

	@Test
	public void sendingShowsTheTextAndStoresItEncryptedButBlankTextSendsNothing() throws Exception {
		TelaMensagensActivity chat = openFirstConversation();
		// The surrounding spaces are trimmed before display, and the field is cleared after the
		// send.
		send(chat, "  Chego às 10h.  ");
		assertTrue(shown(chat).endsWith("|Chego às 10h.*|"));
		assertEquals("", ((TextView) chat.findViewById(R.id.messageEdit)).getText().toString());
		JSONObject last = stored("thread_id = 3001").getJSONObject(0);
		assertEquals("100001", last.getString("author_id"));
		String body = last.getString("body");
		// A stored body in upper case that contains " PRIVATY " shows it was stored encrypted
		// rather than as the plain text.
		assertTrue(body.contains(" PRIVATY "));
		assertEquals(body.toUpperCase(), body);

		int count = stored("thread_id = 3001").length();
		// A blank text adds no message and leaves the field as it was.
		send(chat, "   ");
		assertEquals(count, stored("thread_id = 3001").length());
		assertEquals("   ", ((TextView) chat.findViewById(R.id.messageEdit)).getText().toString());

		// a second later (newer messages are fetched by created_time in seconds), the keyboard's
		// Go in the message field sends too
		Thread.sleep(1000);
		TextView field = (TextView) chat.findViewById(R.id.messageEdit);
		field.setText("Até logo.");
		// The Go action from the keyboard sends just as the button does.
		field.onEditorAction(EditorInfo.IME_ACTION_GO);
		idle();
		assertTrue(shown(chat).endsWith("|Até logo.*|"));
		assertEquals("", field.getText().toString());
		body = stored("thread_id = 3001").getJSONObject(0).getString("body");
		assertTrue(body.contains(" PRIVATY "));
		assertEquals(body.toUpperCase(), body);
	}

	@Test
	public void aChatWithAFriendWithoutAThreadSendsIntoANewOne() throws Exception {
		((Aplicacao) main.getApplication()).startChat(main, "100014");
		TelaMensagensActivity chat = next(main, TelaMensagensActivity.class);
		send(chat, "Oi Marcos!");
		assertEquals("Oi Marcos!*|", shown(chat));
		JSONArray thread = stored("thread_id IN (SELECT thread_id FROM thread WHERE viewer_id = me() AND updated_time > 1500000000)");
		// Only the new thread passes the time filter, and it holds only the one message sent.
		assertEquals(1, thread.length());
		assertTrue(thread.getJSONObject(0).getString("body").contains(" PRIVATY "));
	}
}
