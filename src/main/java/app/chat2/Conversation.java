/*
 * Builds a chat thread summary from one JSON object, resolving recipient ids against a contacts
 * map and the current user from ServiceLocator. The current user's own id is dropped. Up to two
 * other participants are kept, as an id array and a comma-joined name string. A thread listing
 * more than two recipients, or any parsing or lookup failure, yields null instead of a
 * Conversation. After construction only the snippet and a dirty flag can be changed.
 */
package app.chat2;

import app.messaging.ServiceLocator;
import java.util.ArrayList;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final public class Conversation {

	public String getSnippetAuthor() {
		return snippetAuthor;
	}

	private String participantNames;
	private String[] recipients;
	private int messageCount;
	private int unreadCount;
	private String snippet;
	private String snippetAuthor;
	private String threadId;
	private int updatedTime;

	/**
	 * Set only by markDirty; nothing here reads or clears it.
	 */
	private boolean dirty = false;

	public static Conversation fromJson(final JSONObject jsonObject,
			Map<String, Friend> contacts) {
		Conversation conversation = null;
		try {
			conversation = new Conversation();
			if (jsonObject != null) {
				conversation.threadId = jsonObject.optString("thread_id", "");
				// The recipients value is a JSON array stored as text, so it is read as a string
				// and parsed again; a missing key throws and the outer catch returns null.
				String recipientsText = jsonObject.getString("recipients");
				JSONArray jsonArray = new JSONArray(recipientsText);
				final int len = jsonArray.length();
				
				// Group threads with three or more recipient ids are rejected outright.
				if(len > 2)
					return null;

				// Extract target(s)
				ArrayList<String> targets = new ArrayList<String>();
				String recipientCombo = "";
				// With no current user, myUid stays null, so no targets are collected and the
				// names summary is empty.
				UserInfo me = ServiceLocator.getInstance().getCurrentUser();
				String myUid = null;
				if (me != null)
					myUid = me.getUid();

				// At most two participant ids are kept, in array order.
				for (int i = 0; i < len && targets.size() < 2 ; i++) {
					String uid = null;
					Exception error = null;

					try {
						uid = jsonArray.getString(i);
					} catch (Exception e) {
						error = e;
					}

					if (error != null) {
						error.printStackTrace();
						uid = null;
					}

					// If the entry cannot be read as a string, it is read as a long and converted
					// to its decimal text.
					if (uid == null) {
						try {
							uid = String.valueOf(jsonArray.getLong(i));
						} catch (Exception e) {
							e.printStackTrace();
							uid = null;
						}
					}
					// Ids equal to the current user's, compared ignoring case, are skipped; each
					// other id must have an entry in contacts for its name to be appended.
					if ((myUid != null) && (!uid.equalsIgnoreCase(myUid))) {
						targets.add(uid);
						recipientCombo = recipientCombo.concat(", "
								+ contacts.get(uid).getName());
					}
				}

				// Each name is appended as ", Name", so for ids ["1","2"] with self "1" and
				// contact 2 named Ann, ", Ann" becomes " Ann" after dropping only the comma.
				if (recipientCombo.startsWith(",")) {
					recipientCombo = recipientCombo.substring(1);
				}

				// Participant names summary
				String participantNamesSummary = recipientCombo;

				if (len > 2) {
					participantNamesSummary = participantNamesSummary
							.concat(" + " + (len - 2));
				}

				String[] recipients = new String[targets.size()];
				for (int i = 0; i < recipients.length; i++) {
					recipients[i] = targets.get(i);
				}

				conversation.participantNames = participantNamesSummary;
				conversation.recipients = recipients;
				// Missing counters, snippet fields and timestamp fall back to 0 or the empty
				// string rather than failing.
				conversation.messageCount = jsonObject.optInt("message_count", 0);
				conversation.unreadCount = jsonObject.optInt("unread", 0);
				conversation.snippet = jsonObject.optString("snippet", "");
				conversation.snippetAuthor = jsonObject.optString("snippet_author", "");
				conversation.updatedTime = jsonObject.optInt("updated_time", 0);

			}

		} catch (Exception e) {
			// Any exception during parsing, including a bad recipients array, discards the partly
			// built object.
			e.printStackTrace();
			conversation = null;
		}

		return conversation;
	}

	public final int getUnreadCount() {
		return unreadCount;
	}

	public final String getThreadId() {
		return threadId;
	}

	public final void markDirty() {
		dirty = true;
	}

	public final void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	public final String[] getRecipients() {
		return recipients;
	}

	public final int getUpdatedTime() {
		return updatedTime;
	}

	public final String getSnippet() {
		return snippet;
	}

	public final String getParticipantNames() {
		return participantNames;
	}

}
