/*
 * Holds the views of one contact row; ContactAdapter.createHolder assigns them once and its
 * bindView writes to them for each position.
 */
package app.chat.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.widget.ProfilePictureViewCustom;

import app.list.RowHolder;

public final class ContactViewHolder extends RowHolder {

	public ProfilePictureViewCustom photoView;
	public TextView nameView;
	public TextView lastMessageView;
	public ImageView presenceView;
	
	public ContactViewHolder(final ContactAdapter adapter) {
		super(adapter);
	}

}
