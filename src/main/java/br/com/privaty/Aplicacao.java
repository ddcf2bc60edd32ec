package br.com.privaty;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.chat.RegisterService;
import app.chat.SocialLoginProvider;
import app.chat2.Conversation;
import app.login.AccessPassword;
import app.login.CallbackListener;
import app.login.FacebookLoginProvider;
import app.messaging.ServiceLocator;

import java.util.ArrayList;

/**
 * Application: hands out the login provider and the access-password service, opens chats and tells
 * its callback listeners when chat data may have changed.
 */
public final class Aplicacao extends Application {

	private SocialLoginProvider loginProvider = null;
	private RegisterService registerService = null;
	private final ArrayList<CallbackListener> callbackListeners = new ArrayList<CallbackListener>();

	public final SocialLoginProvider getLoginProvider() {
		// Created on first use and then kept, so logout reaches the same provider and session that
		// logged in.
		if (loginProvider == null) {
			loginProvider = new FacebookLoginProvider(this);
		}
		return loginProvider;
	}

	public final RegisterService getRegisterService() {
		if (registerService == null) {
			registerService = new AccessPassword();
		}
		return registerService;
	}

	/**
	 * Opens the chat with a friend: the thread the two already have, or a new chat.
	 */
	public final void startChat(Activity activity, String uid) {
		Conversation conversation = ServiceLocator.getInstance().findConversationWith(uid);
		// A null thread id opens the messages screen as a new chat with that friend.
		openChat(activity, conversation != null ? conversation.getThreadId() : null, uid);
	}

	public final void openConversation(Activity activity, String threadId) {
		// The thread must be held in ServiceLocator; only its first recipient becomes the chat's
		// uid.
		Conversation conversation = ServiceLocator.getInstance().getConversation(threadId);
		openChat(activity, threadId, conversation.getRecipients()[0]);
	}

	private void openChat(Activity activity, String threadId, String uid) {
		Intent intent = new Intent(activity, TelaMensagensActivity.class);
		intent.putExtra(TelaMensagensActivity.THREAD_ID, threadId);
		intent.putExtra(TelaMensagensActivity.UID, uid);
		activity.startActivity(intent);
	}

	public final void addCallbackListener(CallbackListener listener) {
		// A listener added twice is stored once, so it hears each change only once.
		if (!callbackListeners.contains(listener)) {
			callbackListeners.add(listener);
		}
	}

	/**
	 * Called when chat data may have changed, such as after a message was sent.
	 */
	public final void notifyCallbackListeners() {
		// Runs over a copy, so a listener can add or remove listeners during its own callback.
		for (CallbackListener listener : new ArrayList<CallbackListener>(callbackListeners)) {
			listener.onCallback();
		}
	}
}
