/*
 * Holds the views of one conversation row, including the unread badge container and its count
 * text; ConversationAdapter.createHolder assigns them and its bindView fills them.
 */
package app.chat.ui;

import android.view.View;
import android.widget.TextView;

import com.facebook.widget.ProfilePictureViewCustom;

import app.list.RowHolder;

public final class ConversationViewHolder extends RowHolder {

	public ProfilePictureViewCustom photoView;
	public TextView nameView;
	public TextView lastMessageView;
	public TextView dateView;
	public View unreadLayout;
	public TextView unreadCountView;

	public ConversationViewHolder(final ConversationAdapter adapter) {
		super(adapter);
	}

}
