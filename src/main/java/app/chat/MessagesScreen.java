/*
 * Shows the messages of one chat in a pull-to-refresh list backed by one ArrayList that the
 * adapter reads. initViews builds the list and adapter once, and every call then subscribes to the
 * chat and reloads from the data service. Updates come back through LoadResultCallback,
 * PullToRefreshListener, onCallback, onDataChanged and onFetchFinished. Each of these reloads or
 * resubscribes and decides whether to scroll to the end.
 */
package app.chat;

import android.app.Activity;
import android.widget.BaseAdapter;

import br.com.privaty.ListaVisual1;
import br.com.privaty.R;

import app.activity.ActivityHolder;
import app.chat.ui.MessageAdapter;
import app.chat2.Conversation;
import app.chat2.Message;
import app.login.CallbackListener;
import app.messaging.FqlLoaderListener;
import app.messaging.ServiceLocator;

import java.util.ArrayList;

/**
 * Uma tela para mensagens
 */
public final class MessagesScreen extends ActivityHolder implements
CallbackListener, FqlLoaderListener {
	ListaVisual1 messageList = null;
	private BaseAdapter adapter = null;
	private MessageSink sink = null;
	private boolean initialized = false;
	/**
	 * Null until initViews; each method that reads it checks for null or catches the failure.
	 */
	private ArrayList<Message> messages = null;
	private String pendingChatId;
	/**
	 * While null, subscribeMessages and pull-to-refresh do nothing.
	 */
	String chatId = null;
	boolean selecting = false;

	public MessagesScreen(Activity activity) {
			super(activity);
		initialized = false;
		selecting = false;
	}

	/**
	 * Selecting the position equal to the message count moves to the end, e.g. 5 for five
	 * messages.
	 */
	void scrollToEnd(boolean need) {
		
		if (need) {
			try {
				messageList.setSelection(messages.size());
			}
			catch (Exception e) {
			}
		}
	}

	/**
	 * Example with 20 messages and positions 15 to 19 visible: the range is 4, below 20, and 15 >=
	 * 20-4-1 with 19 <= 20, so the list is at the bottom. Positions 3 to 7 fail the test. A range
	 * equal to the count, no messages or an error give false; a larger range gives true.
	 */
	private boolean isListAtBottom() {
		boolean stateBottom = false;
		try {
			int size = messages.size();
			if (size > 0) {
				int start = messageList.getFirstVisiblePosition();
				int end = messageList.getLastVisiblePosition();

				int visibleRange = end - start;

				if (visibleRange == size) {
					// intervalo visivel igual ao tamanho: nao considerado no fim
				}
				else if (visibleRange < size) {
					if (start >= (size - visibleRange - 1) && end <= size)
						stateBottom = true;

				}
				else {
					stateBottom = true;
				}
			}
			return stateBottom;
		}
		catch (Throwable t) {
			t.printStackTrace();
			return false;
		}

	}

	/**
	 * The list starts hidden; the first refresh schedules it to appear 100 ms later.
	 */
	private void refreshAdapter() {
		try {
			if (messageList.getVisibility() == ListaVisual1.GONE) {
				messageList.postDelayed(new ShowListDelayedRunnable(this), 100);
			}
			adapter.notifyDataSetChanged();
		}
		catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Ends any refresh indicator and reloads. With messages present, the reload happens only if
	 * the first message is non-null.
	 */
	@Override
	public void onDataChanged() {
		try {
			try {
				messageList.onRefreshComplete();

			}
			catch (Exception e) {
			}
			if (messages.size() > 0) {
				Message first = messages.get(0);
				if (first != null) {
					reloadMessages();
					if (!first.equals(messages.get(0))) {
						isListAtBottom();
					}
				}
			}
			else {
				reloadMessages();
			}
		}
		catch (Throwable t) {
			t.printStackTrace();
		}

	}

	public final void addMessage(Message message) {
		if (messages != null) {
			messages.add(message);
			refreshAdapter();
			scrollToEnd(true);
		}
	}

	public final void setChatId(String chatId) {
		this.chatId = chatId;
	}

	/**
	 * Fills chatId from pendingChatId when only the latter is known, then posts a resubscribe to
	 * the UI thread.
	 */
	@Override
	public boolean onCallback() {
		try {
			if (chatId == null && pendingChatId != null) {
				Conversation conversation = ServiceLocator.getInstance()
						.getConversation(pendingChatId);
				if (conversation != null)
					chatId = conversation.getThreadId();
			}
			if (chatId != null) {
				getActivity().runOnUiThread(new ReloadMessagesRunnable(this));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * If the last message held is read, it always scrolls to the end. Otherwise it scrolls only if
	 * the list was at the bottom, checked before the reload so the old count is used. An empty or
	 * uncreated list is left alone.
	 */
	@Override
	public final void onFetchFinished() {

		try {
			// carrega novamente a partir da base
			if (messages != null) {
				int count = messages.size();
				if (count != 0) {
					boolean isRead = messages.get(count - 1).isRead();
					if (isRead) { // se a ultima estiver lida, vai
									// automaticamente para baixo
						reloadMessages();
						scrollToEnd(true);

					}
					else {
						boolean needScrolling = isListAtBottom();
						reloadMessages();
						scrollToEnd(needScrolling);
					}
				}
			}
		}
		catch (Throwable t) {
			t.printStackTrace();
		}

	}

	public final void initViews() {

		if (!initialized) {
			messages = new ArrayList<Message>();
			messageList = (ListaVisual1) getActivity().findViewById(
					R.id.lista_de_mensagens);
			messageList.setVisibility(ListaVisual1.GONE);

			messageList.setPullLabel(getString(R.string.ptr_pull_to_loading_more));
			messageList.setLoadingLabel(getString(R.string.ptr_loading));
			messageList.setReleaseLabel(getString(R.string.ptr_release_to_loading_more));

			messageList.setOnItemClickListener(new SelectionResetListener(this));
			messageList.setOnRefreshListener(new PullToRefreshListener(this));
			adapter = new MessageAdapter(messages);
			messageList.setAdapter(adapter);
			initialized = true;
		}
		subscribeMessages();
		reloadMessages();

	}

	/**
	 * An empty result keeps the current messages, so a reload never empties the list.
	 */
	public final void reloadMessages() {
		try {
			if (messages != null) {
				ArrayList<Message> msgs = ServiceLocator.getInstance().getMessages(chatId);
				if (msgs.size() > 0) {
					messages.clear();
					messages.addAll(msgs);
					refreshAdapter();
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void subscribeMessages() {
		try {
			if (chatId != null) {
				app.messaging.DataService services = ServiceLocator.getInstance();
				LoadResultCallback loadCallback = new LoadResultCallback(this);
				try {
					services.subscribeMessages(chatId, loadCallback);
				}
				catch (Throwable t) {
					t.printStackTrace();
				}
			}
		}
		catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public final void resume() {
		getApp().addCallbackListener(this);
		try {
			subscribeMessages();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
