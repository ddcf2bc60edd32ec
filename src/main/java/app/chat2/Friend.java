package app.chat2;

import org.json.JSONObject;

public final class Friend extends UserInfo {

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
		// Any exception while reading fields discards the partly built Friend and returns null.
		Friend n = null;
		try {
			n = new Friend();
			if (jsonObject != null) {
				n.setName(jsonObject.optString("name", ""));
				n.setUid(jsonObject.optString("uid", ""));

				// Presence stays OFFLINE when the key is absent; any value not containing
				// "offline" counts as online.
				final String cpe = jsonObject.optString("online_presence", null);
				if (cpe != null) {
					if (cpe.contains("offline")) {
						n.presence = OFFLINE;
					} else {
						n.presence = ONLINE;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			n = null;
		}

		return n;
	}

	/**
	 * Equality is by uid, ignoring case; hashCode is not overridden to match.
	 */
	@Override
	public final boolean equals(Object para) {
		return ((para instanceof Friend) && (getUid()
				.equalsIgnoreCase(((Friend) para).getUid())));
	}

}
