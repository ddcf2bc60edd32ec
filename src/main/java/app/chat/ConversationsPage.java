package app.chat;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;

import app.activity.ActivityHolder;
import app.chat.ui.ConversationAdapter;
import app.chat2.Conversation;
import app.messaging.ServiceLocator;
import app.messaging.UpdateListener;
import app.task.ResultCallback;
import app.ui.NetworkChecker;
import br.com.privaty.ListaVisual2;
import br.com.privaty.R;

import java.util.ArrayList;

/**
 * Screen class for the screen that people use to see the whole list of
 * the conversations. People can enter in the conversation screen from
 * this screen.
 */
public final class ConversationsPage extends ActivityHolder implements UpdateListener {

    /** listener attributes */
    private ScreenMarker conversationsListener;

    /** View attributes */
    ListaVisual2 conversationsList = null;
    /**
     * The adapter and list view exist only after bindViews runs with a root view.
     */
    private BaseAdapter adapter = null;
    private View rootView = null;
    private boolean initialized = false;

    /** state attributes */
    ArrayList<Conversation> conversations = null;
    boolean opening = false;
    /**
     * Blocks overlapping refreshes; it must be cleared by the relay or by the load callback, or no
     * later sync will start.
     */
    boolean syncing = false;
    boolean loadingConversations = false;

    /** Constructor */
    public ConversationsPage(Activity activity) {
        super(activity);
        initialized = false;
        opening = false;
    }

    /**
     * Requests a conversation refresh from {@link ServiceLocator} when a
     * connection is available; otherwise reports status 0 to the load
     * callback directly.
     */
    final void syncConversations() {
        // Stays null when a sync is already running, in which case the callback created below is
        // dropped.
        CallbackRelay relay = null;
        ResultCallback callback = new ListLoadCompleteCallback(this);
        if (!NetworkChecker.isConnected(getActivity())) {
            // Offline counts as status 0, with a null map, so the load-complete path still runs.
            callback.onResult(0, null);
            return;
        }
        if (!syncing) {
            syncing = true;
            relay = new CallbackRelay(this, callback);
            ServiceLocator.getInstance().refreshConversations(relay);
        }
    }

    /**
     * Posts a task to the UI thread.
     *
     * @see app.messaging.UpdateListener#onSuccess()
     */
    @Override
    public final void onSuccess() {
        // UpdateListener callbacks may come off the UI thread, hence the post.
        getActivity().runOnUiThread(new ReloadTaskOne(this));
    }

    public final void setConversationsListener(ScreenMarker conversationsListener) {
        this.conversationsListener = conversationsListener;
    }

    public final void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Posts a task to the UI thread.
     *
     * @see app.messaging.UpdateListener#onError()
     */
    @Override
    public final void onError() {
        // The returned value is discarded.
        getActivity().getApplication().getBaseContext();
        getActivity().runOnUiThread(new ReloadTaskTwo(this));
    }

    /**
     * Binds the ListaVisual2 view, creates the adapter, attaches listeners,
     * and triggers the initial conversation sync and reload.
     */
    public final void bindViews() {
        // One-time setup; later calls only sync and reload.
        if (rootView != null && !initialized) {
            conversations = new ArrayList<Conversation>();
            conversationsList = (ListaVisual2) rootView.findViewById(R.id.listview_lista_de_ultimas_conversas);
            // The list stays hidden until reloadConversations posts ShowListRunnable.
            conversationsList.setVisibility(View.GONE);
            conversationsList.setLoadMoreListener(new ConversationsRefreshListener(this));
            conversationsList.setReloadListener(new PostEventReloader(this));
            conversationsList.setOnItemClickListener(new ItemClickHandler(this));
            adapter = new ConversationAdapter(conversations, getActivity());
            conversationsList.setAdapter(adapter);
            initialized = true;
        }
        // Sync and reload happen on every call, so cached data shows while the sync runs.
        syncConversations();
        reloadConversations();
    }

    /**
     * Loads conversations from the {@link ServiceLocator} into the
     * adapter's backing list; posts a UI task when the list view is hidden.
     */
    public final void reloadConversations() {
        try {
            // Before bindViews the list does not exist, so this is skipped.
            if (initialized) {
                conversations.clear();
                conversations.addAll(ServiceLocator.getInstance().getConversations());
                try {
                    // Showing the list is posted to the UI thread, while the notify below runs on
                    // the calling thread.
                    if (conversationsList.getVisibility() == View.GONE) {
                        getActivity().runOnUiThread(new ShowListRunnable(this));
                    }
                    adapter.notifyDataSetChanged();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Called by the relay once a sync has finished, so a later sync can start.
     */
    final void onRelayFinished() {
        syncing = false;
    }

    /**
     * If the conversation list is currently empty, triggers a new sync.
     */
    public final void refreshIfEmpty() {
        // conversations is null before bindViews, so nothing happens then.
        if (conversations != null && conversations.size() == 0 && !syncing) {
            syncConversations();
        }
    }
}
