// Stand-in for the obfuscated JSON library's object: the host's org.json JSONObject.
package org.c;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 extends JSONObject {

	public c_2() {
	}

	public c_2(String json) throws b_2 {
		super(parse(json));
	}

	private static Map<String, Object> parse(String json) throws b_2 {
		JSONObject parsed = check(() -> new JSONObject(json));
		Map<String, Object> values = new HashMap<String, Object>();
		for (Iterator<String> keys = parsed.keys(); keys.hasNext();) {
			String key = keys.next();
			values.put(key, parsed.opt(key));
		}
		return values;
	}

	private static <T> T check(Value<T> v) throws b_2 {
		try {
			return v.get();
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}

	private interface Value<T> {
		T get() throws JSONException;
	}

	public final c_2 a(String key, Object value) throws b_2 {
		check(() -> put(key, value));
		return this;
	}

	public final c_2 a_14(String key, int value) throws b_2 {
		check(() -> put(key, value));
		return this;
	}

	public final String a(String key, String fallback) {
		return optString(key, fallback);
	}

	public final int a(String key, int fallback) {
		return optInt(key, fallback);
	}

	public final int a_6(String key) throws b_2 {
		return check(() -> getInt(key));
	}

	public final String a_9(String key) throws b_2 {
		return check(() -> getString(key));
	}

	public final String b_5(String key) throws b_2 {
		return a_9(key);
	}

	public final long b(String key) throws b_2 {
		return check(() -> getLong(key));
	}

	public final boolean b_7(String key) {
		return has(key);
	}

	public final boolean c_5(String key) throws b_2 {
		return check(() -> getBoolean(key));
	}

	/**
	 * FqlFriendsLoader calls this outside any try, so a failure here is unchecked.
	 */
	public final a_2 a_12(String key) {
		try {
			return new a_2(getJSONArray(key).toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
