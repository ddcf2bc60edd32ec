/*
 * Builds a conversation screen from the intent extras: the thread id chooses the messages shown
 * and the uid names the friend the ChatSender writes to. The messages screen is registered with
 * the data service before its views exist, and it resumes with the activity.
 */
package br.com.privaty;

import android.app.Activity;
import android.os.Bundle;

import app.chat.ChatPage;
import app.chat.ChatSender;
import app.chat.MessagesScreen;
import app.messaging.ServiceLocator;

/**
 * A conversation: its messages, and sending to the friend. Without a thread id it is a new chat.
 */
public final class TelaMensagensActivity extends Activity {

	public static final String THREAD_ID = "threadId";
	public static final String UID = "uid";

	private MessagesScreen messagesScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_mensagens);
		messagesScreen = new MessagesScreen(this);
		messagesScreen.setChatId(getIntent().getStringExtra(THREAD_ID));
		ServiceLocator.getInstance().registerHandler(messagesScreen);
		messagesScreen.initViews();

		ChatPage chatPage = new ChatPage(this);
		chatPage.bindViews();
		chatPage.setMessageSender(new ChatSender(this, messagesScreen, getIntent().getStringExtra(UID)));
	}

	@Override
	protected void onResume() {
		super.onResume();
		messagesScreen.resume();
	}
}
