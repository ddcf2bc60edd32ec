/*
 * Exercises DataService from ServiceLocator after a SessionController sign-in: paging
 * conversations and messages, paging and searching friends, FQL errors, and the no-session case.
 * Every asynchronous result reaches the shared record callback, which appends its code to codes
 * and keeps its data in lastData, so tests assert the whole sequence of codes. fresh must run
 * before each test. idle must follow each asynchronous call before its results are read, because
 * results are posted to the main looper.
 */
package app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.chat2.Conversation;
import app.chat2.Friend;
import app.chat2.Message;
import app.task.ResultCallback;

import com.facebook.FacebookServer;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

	/** The codes the callbacks got, in order, and the last result data. */
	static final List<Integer> codes = new ArrayList<Integer>();
	static Map<String, Object> lastData;
	/**
	 * Static so ChatTest can import it; fresh clears codes but leaves lastData as it was.
	 */
	static final ResultCallback record = (code, data) -> {
		codes.add(code);
		lastData = data;
	};

	/**
	 * A fresh stand-in server and no session; AsyncTasks run in place and post their results to
	 * the main looper, which idle() runs.
	 */
	@Before
	public void fresh() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		FacebookServer.reset();
		// With no active session, signIn must open a new one, and
		// withNoOpenSessionTheStoreGivesMinus3 relies on none being open.
		Session.setActiveSession(null);
		ServiceLocator.getInstance().clearAll();
		codes.clear();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Signs in through SessionController as the app does, then loads the current user.
	 */
	static DataService signIn(Session.StatusCallback callback) {
		// The callback is set and tracking started before logIn, so signsInAndLoadsTheCurrentUser
		// can expect exactly one OPENED state.
		SessionController controller = new SessionController(RuntimeEnvironment.getApplication());
		controller.setStatusCallback(callback);
		controller.startTracking();
		controller.logIn();
		DataService data = ServiceLocator.getInstance();
		// fetchCurrentUser reports to record, so every test's codes begin with its 0.
		data.fetchCurrentUser(record, false);
		return data;
	}

	@Test
	public void signsInAndLoadsTheCurrentUser() {
		List<SessionState> states = new ArrayList<SessionState>();
		DataService data = signIn((session, state, e) -> states.add(state));

		assertEquals(Arrays.asList(SessionState.OPENED), states);
		assertEquals("381520138574912", Session.getActiveSession().getApplicationId());
		// Only the profile fetch has reported, with 0, and no idle was run before reading it.
		assertEquals(Arrays.asList(0), codes);
		assertEquals("100001", data.getCurrentUser().getUid());
		assertEquals("Rafael Lima", data.getCurrentUser().getName());
	}

	@Test
	public void pagesConversationsNewestFirstWithNamesAndDecryptedSnippets() {
		DataService data = signIn(null);
		assertEquals(0, data.refreshConversations(record));
		idle();
		ArrayList<Conversation> page = data.getConversations();
		// The first page holds ten threads, newest first, from 3001 to 3010.
		assertEquals(10, page.size());
		assertEquals("3001", page.get(0).getThreadId());
		// The names string is expected to start with a space before the single participant's name.
		assertEquals(" Ana Beatriz Costa", page.get(0).getParticipantNames());
		assertEquals("Leva o documento, por favor.", page.get(0).getSnippet());
		assertEquals(2, page.get(0).getUnreadCount());
		// The user's own snippet, decrypted with the friend's uid.
		assertEquals("Vi sim, que virada!", page.get(1).getSnippet());
		assertEquals("3010", page.get(9).getThreadId());

		// The next page adds three older threads for 13 in all; a further call finds none and
		// reports -2 as the last code.
		data.loadConversations(record);
		idle();
		assertEquals(13, data.getConversations().size());
		assertEquals("3013", data.getConversations().get(12).getThreadId());
		// findConversationWith maps a participant uid to its thread, here 100003 to 3002.
		assertEquals("3002", data.findConversationWith("100003").getThreadId());
		data.loadConversations(record);
		idle();
		assertEquals(Arrays.asList(0, 0, 0, -2), codes);
	}

	@Test
	public void loadsMessagesNewerThenOlderWithEncryptedBodiesDecryptedAndMarked() {
		DataService data = signIn(null);
		data.refreshConversations(record);
		idle();
		// Six messages arrive, and index 5 matches the thread's snippet; isSent differs between
		// the two sides of the conversation.
		data.subscribeMessages("3001", record);
		idle();
		ArrayList<Message> messages = data.getMessages("3001");
		assertEquals(6, messages.size());
		assertEquals("Eu também, vamos testar?", messages.get(0).getBody());
		assertFalse(messages.get(0).isSent());
		assertEquals("Esta mensagem vai cifrada.", messages.get(1).getBody());
		assertTrue(messages.get(1).isSent());
		assertEquals("Leva o documento, por favor.", messages.get(5).getBody());
		assertTrue(messages.get(5).isSent());

		// loadMessages puts three older messages before the loaded ones, making nine and changing
		// what index 0 holds.
		data.loadMessages("3001", record);
		idle();
		messages = data.getMessages("3001");
		assertEquals(9, messages.size());
		assertEquals("Oi Ana, tudo bem?", messages.get(0).getBody());
		assertEquals(Arrays.asList(0, 0, 0, 0), codes);
	}

	@Test
	public void pagesFriendsInNameOrder() {
		DataService data = signIn(null);
		// Friends come ten to a page, in name order.
		data.syncContacts(record);
		idle();
		assertEquals(10, data.getContacts().size());
		assertEquals("Joana D'Arc Souza", data.getContacts().get(9).getName());

		// The next page starts after a name with a quote in it.
		data.syncContacts(record);
		idle();
		ArrayList<Friend> friends = data.getContacts();
		// The second page adds four for 14; a third call finds none and reports -2.
		assertEquals(14, friends.size());
		assertEquals("João Pedro Alves", friends.get(10).getName());
		assertEquals("Natália Ribeiro", friends.get(13).getName());
		assertEquals(Friend.ONLINE, friends.get(13).getPresence());
		data.syncContacts(record);
		idle();
		assertEquals(Arrays.asList(0, 0, 0, -2), codes);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void searchesFriendsByNamePrefix() {
		DataService data = signIn(null);
		// A lower-case prefix containing an apostrophe still matches one friend; the matches come
		// in lastData under key "0", and getContact then resolves that uid.
		data.searchContacts("joana d'", record);
		idle();
		ArrayList<Friend> found = (ArrayList<Friend>) lastData.get("0");
		assertEquals(1, found.size());
		assertEquals("100011", found.get(0).getUid());
		assertEquals("Joana D'Arc Souza", data.getContact("100011").getName());

		// A prefix that matches nobody reports -2.
		data.searchContacts("Zé", record);
		idle();
		assertEquals(Arrays.asList(0, 0, -2), codes);
	}

	@Test
	public void aQueryTheServerCannotEvaluateGivesMinus11() {
		DataService data = signIn(null);
		// The server cannot evaluate this page-table query, so ThreadNameCallback reports -11
		// after the sign-in's 0.
		Request.executeBatchAndWait(data.buildFqlRequest("SELECT uid FROM page WHERE name = 'Privaty'",
				new ThreadNameCallback(new ThreadCache(), record)));
		assertEquals(Arrays.asList(0, -11), codes);
		// the profile request reports its error once
		Request.executeBatchAndWait(data.buildFqlRequest("SELECT uid FROM page WHERE name = 'Privaty'",
				new UserInfoCallback((DataManager) data, record)));
		assertEquals(Arrays.asList(0, -11, -11), codes);
	}

	@Test
	public void withNoOpenSessionTheStoreGivesMinus3() {
		// Without signIn no session is open, so both calls return -3 directly.
		assertEquals(-3, ServiceLocator.getInstance().refreshConversations(record));
		assertEquals(-3, ServiceLocator.getInstance().loadConversations(record));
	}
}
