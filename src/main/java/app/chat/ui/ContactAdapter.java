/*
 * Binds a list of Friend items into contact rows showing name, presence icon and photo. createView
 * inflates the row layout, and createHolder looks up the row's views once and gives the photo view
 * the shared bitmap listener from ServiceLocator. bindView then fills those views for a position.
 * The base SimpleListAdapter decides when each of these is called.
 */
package app.chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.privaty.R;

import com.facebook.widget.ProfilePictureViewCustom;

import java.util.ArrayList;

import app.chat2.Friend;
import app.list.RowHolder;
import app.list.SimpleListAdapter;
import app.messaging.ServiceLocator;

public final class ContactAdapter extends SimpleListAdapter<Friend> {
	
	public ContactAdapter(final ArrayList<Friend> items) {
		super(items);
	}

	@Override
	protected final View createView(final LayoutInflater inflater) {
		return inflater.inflate(R.layout.layout_contato, null);
	}

	@Override
	protected final RowHolder createHolder(final View row) {
		final ContactViewHolder holder = new ContactViewHolder(this);
		holder.photoView = (ProfilePictureViewCustom) row.findViewById(R.id.contato_foto);
		holder.nameView = (TextView) row.findViewById(R.id.contato_nome);
		holder.lastMessageView = (TextView) row.findViewById(R.id.contato_ultima_mensagem);
		holder.presenceView = (ImageView) row.findViewById(R.id.contato_presenca);
		holder.photoView.setBitmapListener(ServiceLocator.getInstance().getBitmapListener());
		return holder;
	}
	
	@Override
	protected final void bindView(final int position, final RowHolder holder) {
		final ContactViewHolder h = (ContactViewHolder) holder;
		// Records which position this reused holder now shows.
		h.position = position;
		
		try {
			// A position at or past getCount() gets a blanked row instead of a lookup into the
			// item list.
			if (position < getCount()) {
				final Friend contact = getItems().get(position);
				final String uid = contact.getUid();
				
				if (contact.getName() != null) {
					h.nameView.setText(contact.getName());
				} else {
					h.nameView.setText("");
				}
				
				// Any presence value other than Friend.ONLINE shows the offline icon.
				if (contact.getPresence() == Friend.ONLINE) {
					h.presenceView.setImageResource(R.drawable.ico_status_online);
				} else {
					h.presenceView.setImageResource(R.drawable.ico_status_offline);
				}
				
				// zerarImagem runs before the new uid is set on every bind, because the holder is
				// reused across positions.
				h.photoView.zerarImagem();
				h.photoView.setProfileId(uid);
				
			} else {
				h.photoView.zerarImagem();
				h.presenceView.setImageBitmap(null);
				h.nameView.setText("");
			}

		} catch (Throwable t) {
			// Any failure while binding is printed and swallowed, so the row keeps whatever values
			// were set before the failure.
			t.printStackTrace();
		}
	}
}
