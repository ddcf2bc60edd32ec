/*
 * Shows chat messages in two row types. getItemType returns 10 for messages whose author id
 * contains the current user's uid and 20 for others, and createView inflates the sent or received
 * layout for that type. bindView fills the text, date, author photo and security marker. The uid
 * is read from ServiceLocator when the adapter is created, so a current user must exist at that
 * time.
 */
package app.chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import br.com.privaty.R;

import com.facebook.widget.ProfilePictureViewCustom;

import java.util.ArrayList;

import app.chat2.Message;
import app.list.HolderAdapter;
import app.list.ItemHolder;
import app.messaging.ServiceLocator;
import app.ui.DateFormatter;

public final class MessageAdapter extends HolderAdapter<Message> {

	private String currentUserId = ServiceLocator.getInstance().getCurrentUser().getUid();
	
	public MessageAdapter(final ArrayList<Message> items) {
		super(items);
	}

	@Override
	protected final int getItemType(final int position) {
		final Message m = getItem(position);
		if (m == null) {
			// -1 matches neither case in createView.
			return -1;
		}
		
		// Uses contains rather than equals, so any author id that includes the current uid as a
		// substring counts as sent (type 10).
		return m.getAuthorId().contains(currentUserId) ? 10 : 20;
	}
	
	@Override
	protected final View createView(final int type, final LayoutInflater inflater) {
		View view = null;
	
		// Any type other than 10 or 20 leaves view null.
		switch (type) {
			case 10:
				view = inflater.inflate(R.layout.layout_mensagem_enviada, null);
				break;
			case 20:
				view = inflater.inflate(R.layout.layout_mensagem_recebida, null);
				break;
		};

		return view;
	}

	@Override
	protected final ItemHolder createHolder(final View row) {
		final MessageViewHolder holder = new MessageViewHolder(this);
		holder.dateView = (TextView) row.findViewById(R.id.mensagem_data);
		holder.textView = (TextView) row.findViewById(R.id.mensagem_texto);
		holder.securityView = row.findViewById(R.id.mensagem_seguranca);
		holder.photoView = (ProfilePictureViewCustom) row.findViewById(R.id.contato_foto);
		holder.photoView.setBitmapListener(ServiceLocator.getInstance().getBitmapListener());
		return holder;
	}
	
	
	@Override
	protected final void bindView(final int position, final ItemHolder holder) {
		final MessageViewHolder h = (MessageViewHolder) holder;
		
		if (position < getCount()) {
			final Message message = getItem(position);
			h.textView.setText(message.getBody());
			// A created time of zero or less shows an empty date; otherwise, for example, 1,600
			// becomes 1,600,000 ms.
			if (message.getCreatedTime() >0) {
				// Created time is in seconds.
				final String time = DateFormatter.formatFullDate(message.getCreatedTime() * 1000);
				h.dateView.setText(time);
			} else {
				h.dateView.setText("");
			}
			
			h.photoView.zerarImagem();
			h.photoView.setProfileId(message.getAuthorId());
			
			// The security view is shown only when isSent is true, and hidden otherwise.
			if (message.isSent()) {
				h.securityView.setVisibility(View.VISIBLE);
			} else {
				h.securityView.setVisibility(View.GONE);
			}
			
		} else {
			// A position at or past getCount() blanks every field and hides the security view.
			h.securityView.setVisibility(View.GONE);
			h.dateView.setText("");
			h.textView.setText("");
			h.photoView.zerarImagem();
			h.photoView.setProfileId("");
		}
	}

}
