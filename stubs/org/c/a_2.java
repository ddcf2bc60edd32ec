// Stand-in for the obfuscated JSON library's array: the host's org.json JSONArray.
package org.c;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class a_2 extends JSONArray {

	public a_2(String json) throws b_2 {
		super(parse(json));
	}

	private static List<Object> parse(String json) throws b_2 {
		try {
			JSONArray parsed = new JSONArray(json);
			List<Object> values = new ArrayList<Object>();
			for (int i = 0; i < parsed.length(); i++) {
				values.add(parsed.get(i));
			}
			return values;
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}

	public final int a_4() {
		return length();
	}

	public final String b_5(int index) throws b_2 {
		try {
			return getString(index);
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}

	public final long b(int index) throws b_2 {
		try {
			return getLong(index);
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}

	public final c_2 a_10(int index) throws b_2 {
		try {
			return new c_2(getJSONObject(index).toString());
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}
}
