/*
 * Renders Conversation items as rows with participant names, a styled snippet, a recipient photo,
 * a relative update time and an unread badge. createHolder looks up the row's views once and gives
 * the photo view the shared bitmap listener, and bindView fills them for a position. The Context
 * passed to the constructor is kept only to apply the read or unread text style to the snippet.
 */
package app.chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import br.com.privaty.R;

import com.facebook.widget.ProfilePictureViewCustom;

import java.util.ArrayList;

import app.chat2.Conversation;
import app.list.RowHolder;
import app.list.SimpleListAdapter;
import app.messaging.ServiceLocator;
import app.ui.DateFormatter;

public final class ConversationAdapter extends SimpleListAdapter<Conversation> {
	
	/**
	 * Used by setTextAppearance to resolve the read and unread snippet styles.
	 */
	private Context context;

	public ConversationAdapter(final ArrayList<Conversation> items, final Context context) {
		super(items);
		this.context = context;
	}

	@Override
	protected final View createView(final LayoutInflater inflater) {
		return inflater.inflate(R.layout.layout_conversa, null);
	}

	@Override
	protected final RowHolder createHolder(final View row) {
		final ConversationViewHolder holder = new ConversationViewHolder(this);
		holder.photoView = (ProfilePictureViewCustom) row.findViewById(R.id.contato_foto);
		holder.nameView = (TextView) row.findViewById(R.id.contato_nome);
		holder.lastMessageView = (TextView) row.findViewById(R.id.contato_ultima_mensagem);
		holder.dateView = (TextView) row.findViewById(R.id.conversa_data);
		holder.photoView.setBitmapListener(ServiceLocator.getInstance().getBitmapListener());
		holder.unreadCountView = (TextView) row.findViewById(R.id.conversa_unread);
		holder.unreadLayout = row.findViewById(R.id.unread_layout);
		return holder;
	}
	
	@Override
	protected final void bindView(final int position, final RowHolder holder) {
		final ConversationViewHolder h = (ConversationViewHolder) holder;
		h.position = position;
		
		try {
			// An out-of-range position resets every view and hides the unread layout instead of
			// indexing the list.
			if (position < getCount()) {
				final Conversation conv = getItems().get(position);
				
				if (conv.getRecipients() != null) {
					h.nameView.setText(conv.getParticipantNames());
				}

				if (conv.getSnippet() != null) {
					// Any unread count above zero picks the unread snippet style; zero or less
					// picks the read style.
					if (conv.getUnreadCount() > 0) {
						h.lastMessageView.setTextAppearance(context, R.style.conversa_ultima_msg_unread);
					} else {
						h.lastMessageView.setTextAppearance(context, R.style.conversa_ultima_msg_read);
					}
					h.lastMessageView.setText(conv.getSnippet());
				} else {
					h.lastMessageView.setText("");
				}
				
				h.photoView.zerarImagem();
				// The two bounds together mean exactly one recipient; with two or more, no profile
				// id is set after zerarImagem.
				if (conv.getRecipients().length > 0 && conv.getRecipients().length <= 1) {
					h.photoView.setProfileId(conv.getRecipients()[0]);
				}
				
				if (conv.getUpdatedTime() > 0) {
					// The update time is treated as seconds: 1,700 becomes 1,700,000 ms before
					// formatTimeAgo, and 1000L makes the product a long even if the getter returns
					// an int.
					final long timeMillis = conv.getUpdatedTime() * 1000L;
					final String postedOn = DateFormatter.formatTimeAgo(timeMillis);
					h.dateView.setText(postedOn);
				} else {
					h.dateView.setText("");
				}
				
				// The badge layout is visible only for a positive count; otherwise it is hidden
				// and its text cleared.
				if (conv.getUnreadCount() > 0) {
					h.unreadCountView.setText(String.valueOf(conv.getUnreadCount()));
					h.unreadLayout.setVisibility(View.VISIBLE);
				} else {
					h.unreadLayout.setVisibility(View.GONE);
					h.unreadCountView.setText("");
				}
			} else {
				h.photoView.zerarImagem();
				h.photoView.setProfileId("");
				h.lastMessageView.setText("");
				h.nameView.setText("");
				h.dateView.setText("");
				h.unreadCountView.setText("");
				h.unreadLayout.setVisibility(View.GONE);
			}

		} catch (Throwable t) {
			// Exceptions during binding are printed and ignored, leaving the row as far as it was
			// updated.
			t.printStackTrace();
		}
	}
}
