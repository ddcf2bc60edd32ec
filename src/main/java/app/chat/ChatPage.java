package app.chat;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import app.activity.ActivityHolder;
import app.ui.ContactSaver;
import br.com.privaty.R;

/**
 * Represents the chat screen of an active conversation.
 * Manages the message input field, send button interactions,
 * and keyboard visibility. Delegates message sending to a
 * {@link MessageSender} implementation.
 */
public final class ChatPage extends ActivityHolder {

    /** Container for the chat UI view references */
    ChatViews views;

    /** Handles the actual message sending */
    MessageSender messageSender = null;

    /** Tracks whether the chat views have been initialized */
    private boolean initialized = false;

    /** Guard flag to prevent concurrent send operations */
    boolean sending = false;

    public ChatPage(Activity activity) {
        super(activity);
        // Also set in the field initializers; kept explicit.
        initialized = false;
        sending = false;
    }

    /**
     * Initializes and binds the chat input views (message field, send button,
     * and bottom bar) unless already initialized.
     */
    public final void bindViews() {
        // Guards against binding twice, but nothing here sets initialized to true.
        if (!initialized) {
            views = new ChatViews(this);
            views.messageField = (EditText) getActivity().findViewById(R.id.messageEdit);
            views.sendButton = (Button) getActivity().findViewById(R.id.sendButton);
            views.bottomBar = getActivity().findViewById(R.id.linear_bottom);
            // The click listener and the editor listener share the sending flag.
            views.sendButton.setOnClickListener(new SendClickListener(this));
            views.messageField.setOnEditorActionListener(new SendEditorListener(this));
        }
    }

    /**
     * Sets the {@link MessageSender} responsible for transmitting text messages.
     *
     * @param messageSender the sender implementation
     */
    public final void setMessageSender(MessageSender messageSender) {
        this.messageSender = messageSender;
    }

    /** Hides the on-screen keyboard by delegating to {@link ContactSaver#hideKeyboard}. */
    public final void hideKeyboard() {
        try {
            // views is null until bindViews runs; the exception is swallowed then.
            ContactSaver.hideKeyboard(getActivity(), views.messageField);
        } catch (Exception exception) {
        }
    }
}
