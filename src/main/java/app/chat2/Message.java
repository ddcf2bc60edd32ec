/*
 * Holds one chat message with author, body, id and creation time read from JSON, plus local read
 * and sent flags that callers set. Identity comes from message id and creation time.
 */
package app.chat2;

import org.json.JSONObject;

public final class Message {
	public Message() {

	}

	private String authorId;
	private String body;
	private String messageId;
	/**
	 * Not part of the JSON; both flags start false and change only through their setters.
	 */
	private boolean read = false;

	private long createdTime;
	private boolean sent = false;

	public final long getCreatedTime() {
		return createdTime;
	}

	public final String getAuthorId() {
		return authorId;
	}

	public final void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	public final void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public final void setRead(boolean read) {
		this.read = read;
	}

	public final boolean isRead() {
		return read;
	}

	public final String getBody() {
		return body;
	}

	public final void setBody(String bd) {
		body = bd;
	}

	// Builds a Message from a JSON object, or null on failure
	public static Message fromJson(final JSONObject jsonObject) {
		Message message = null;
		try {
			message = new Message();
			if (jsonObject != null) {
				message.authorId = jsonObject.optString("author_id", "");
				message.messageId = jsonObject.optString("message_id", "");
				// Unlike the optional fields, created_time is required: a missing or non-numeric
				// value throws, and the catch turns the result into null.
				message.createdTime = jsonObject.getLong("created_time");
				message.body = jsonObject.optString("body", "");
			}
		} catch (Exception e) {
			e.printStackTrace();
			message = null;
		}

		return message;
	}

	public final void setSent(boolean s) {
		sent = s;
	}

	public final boolean isSent() {
		return sent;
	}

	/**
	 * Messages match only when both the id string and the creation timestamp agree, so the same id
	 * with a different time counts as a different message.
	 */
	@Override
	public final boolean equals(Object m) {
		if (m instanceof Message) {
			if (messageId.equals(((Message) m).messageId)
					&& (createdTime == ((Message) m).createdTime))
				return true;
		}

		return false;
	}

}
