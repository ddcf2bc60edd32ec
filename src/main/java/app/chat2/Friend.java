/*
 * Models a contact with an online state parsed from JSON, adding presence to the name and uid held
 * by UserInfo, and compares contacts by uid.
 */
package app.chat2;

import org.json.JSONObject;

public final class Friend extends UserInfo {

	/**
	 * Presence codes; a Friend starts OFFLINE unless the JSON says otherwise.
	 */
	public static int ONLINE = 100;
	public static int OFFLINE = 200;
	private int presence = OFFLINE;

	public Friend() {
	}

	public final int getPresence() {
		return presence;
	}

	// Builds a Friend from a JSON object, or null on failure
	public static Friend fromJson(final JSONObject jsonObject) {
		Friend friend = null;
		try {
			friend = new Friend();
			if (jsonObject != null) {
				friend.setName(jsonObject.optString("name", ""));
				friend.setUid(jsonObject.optString("uid", ""));

				final String onlinePresence = jsonObject.optString("online_presence", null);
				// Absent presence keeps OFFLINE; any value containing "offline" maps to OFFLINE,
				// and every other value to ONLINE.
				if (onlinePresence != null) {
					if (onlinePresence.contains("offline")) {
						friend.presence = OFFLINE;
					} else {
						friend.presence = ONLINE;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			friend = null;
		}

		return friend;
	}

	/**
	 * Two friends are equal when their uids match ignoring case, so "AB" equals "ab".
	 */
	@Override
	public final boolean equals(Object other) {
		return ((other instanceof Friend) && (getUid()
				.equalsIgnoreCase(((Friend) other).getUid())));
	}

}
