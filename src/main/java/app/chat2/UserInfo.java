/*
 * Holds a user's display name and uid, set directly or from a JSON object, and serves as the base
 * for Friend.
 */
package app.chat2;

import org.json.JSONObject;

public class UserInfo {
	public UserInfo() {
	}

	private String name;
	private String uid;

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getUid() {
		return uid;
	}

	public final void setUid(String uid) {
		this.uid = uid;
	}

	// Builds a UserInfo from a JSON object, or null on failure
	public static UserInfo fromJson(final JSONObject jsonObject) {
		UserInfo info = null;
		try {
			info = new UserInfo();
			// With a null object the result still exists but name and uid stay null; missing keys
			// become empty strings.
			if (jsonObject != null) {
				info.name = jsonObject.optString("name", "");
				info.uid = jsonObject.optString("uid", "");
			}
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}

		return info;
	}
}
