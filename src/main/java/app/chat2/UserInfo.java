package app.chat2;

import org.c.c_2;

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
	public static UserInfo fromJson(final c_2 jsonObject) {
		UserInfo n = null;
		try {
			n = new UserInfo();
			if (jsonObject != null) {
				n.name = jsonObject.a("name", "");
				n.uid = jsonObject.a("uid", "");
			}
		} catch (Exception e) {
			e.printStackTrace();
			n = null;
		}

		return n;
	}
}
