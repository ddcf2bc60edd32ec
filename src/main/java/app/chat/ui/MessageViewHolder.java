/*
 * Holds the date, text, security marker and photo views of one message row, assigned by
 * MessageAdapter.createHolder and written by its bindView.
 */
package app.chat.ui;

import android.view.View;
import android.widget.TextView;

import com.facebook.widget.ProfilePictureViewCustom;

import app.list.ItemHolder;

public final class MessageViewHolder extends ItemHolder {

	public TextView dateView;
	public TextView textView;
	public View securityView;
	public ProfilePictureViewCustom photoView;
	
	public MessageViewHolder(final MessageAdapter adapter) {
		super(adapter);
	}

}
