/*
 * Sends a message through DataService and the Client chat singleton. A send before chat login
 * fails, and a wrong token is refused. After login and startChat, the message goes out, shows as a
 * new thread's snippet after a refresh, is stored upper-case, and reads back decrypted and marked
 * as sent.
 */
package app.messaging;

import static app.messaging.DataLayerTest.codes;
import static app.messaging.DataLayerTest.idle;
import static app.messaging.DataLayerTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.chat2.Conversation;
import app.chat2.Message;

import com.facebook.FacebookServer;
import com.facebook.Session;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	@Before
	public void fresh() {
		// Reuses DataLayerTest's setup, which resets the server, the session, ServiceLocator and
		// the recorded codes.
		new DataLayerTest().fresh();
	}

	@Test
	public void sendsAnEncryptedMessageOverChatIntoANewThread() throws Exception {
		DataService data = DataLayerTest.signIn(null);
		data.refreshConversations(record);
		idle();
		// The client is a singleton that other tests may have signed in already.
		Field client = Client.class.getDeclaredField("instance");
		client.setAccessible(true);
		client.set(null, null);
		ArrayList<Message> sent = new ArrayList<Message>();
		// Before the cleared Client logs in, sending returns 1019 and adds nothing to sent.
		assertEquals(1019, data.sendMessage("100001", "100015", "Oi Natália", true, sent));

		Session session = Session.getActiveSession();
		// A token that is not the session's is refused with 1030; the session's own token gives 0.
		assertEquals(1030, Client.getInstance().login(session.getApplicationId(), "EAAwrong"));
		assertEquals(0, Client.getInstance().login(session.getApplicationId(), session.getAccessToken()));
		assertEquals(0, Client.getInstance().startChat("100015", null));
		assertEquals(0, data.sendMessage("100001", "100015", "Oi Natália, tudo bem?", true, sent));
		assertEquals(1, sent.size());

		// A pull for newer conversations brings the thread the message made.
		data.refreshConversations(record);
		idle();
		// The first refresh loaded ten threads; the thread made by the send makes eleven.
		assertEquals(11, data.getConversations().size());
		Conversation thread = data.findConversationWith("100015");
		assertEquals("Oi Natália, tudo bem?", thread.getSnippet());
		String body = FacebookServer.get(session.getAccessToken(), "/fql",
				"SELECT body FROM message WHERE thread_id = " + thread.getThreadId()).getJSONArray("data").getJSONObject(0).getString("body");
		assertTrue(body.contains(" PRIVATY "));
		assertEquals(body.toUpperCase(), body);

		data.subscribeMessages(thread.getThreadId(), record);
		idle();
		Message message = data.getMessages(thread.getThreadId()).get(0);
		assertEquals("Oi Natália, tudo bem?", message.getBody());
		assertTrue(message.isSent());
		// Four callbacks, each with 0: fetchCurrentUser, two refreshes and the subscription.
		assertEquals(Arrays.asList(0, 0, 0, 0), codes);
	}
}
