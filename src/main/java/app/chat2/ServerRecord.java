package app.chat2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A status code, kind and settings stored as one JSON row; the status code doubles as the database
 * key.
 */
final public class ServerRecord {

	private int statusCode = 0;
	private String json = null;
	private String kind = "1";
	final private Settings2 settings;

	public final int getStatusCode() {
		return statusCode;
	}

	public final Settings2 getSettings() {
		return settings;
	}

	public final String getJson() {
		return json;
	}

	/**
	 * kind starts as null here, overriding the field default of "1".
	 */
	public ServerRecord() {
		kind = null;
		settings = new Settings2(this);
		settings.setTimeout(1000);
	}

	/**
	 * Writes the status under "a", kind under "b" and settings under keys "c0" to "c9", then
	 * caches the result in json.
	 */
	public final void serialize() throws JSONException {
		JSONObject paraJSON = new JSONObject();
		System.out.println("paraJSON = " + paraJSON.toString());
		paraJSON.put("a", statusCode);
		paraJSON.put("b", kind);

		settings.writeJson("c", paraJSON);

		json = paraJSON.toString();
	}

	public final void setStatusCode(int code) {
		statusCode = code;
	}

	public final void setJson(String jsonString) {
		json = jsonString;
	}

	/**
	 * Reverses serialize from the json field; failures are printed and leave already read fields
	 * set, never thrown.
	 */
	public final void parse() {
		try {

			JSONObject paraObj = new JSONObject(json);
			System.out.println("paraObj = " + paraObj.toString());
			statusCode = paraObj.getInt("a");
			// kind is only replaced when the "b" key is present.
			if (paraObj.has("b"))
				kind = paraObj.getString("b");

			// Settings are stored under the keys c0 to c9
			final String para = "c";
			try {
				settings.setTimeout(paraObj.getInt(para + "0"));
				settings.setSound(paraObj.optString(para + "1", null));
				settings.setTitle(paraObj.optString(para + "2", null));
				settings.setStarred(paraObj.getBoolean(para + "3"));
				settings.setLabel(paraObj.optString(para + "4", null));
				settings.setLocked(paraObj.getBoolean(para + "5"));
				settings.setPinned(paraObj.getBoolean(para + "6"));
				settings.setArchived(paraObj.getBoolean(para + "7"));
				settings.setMuted(paraObj.getBoolean(para + "8"));
				settings.setHidden(paraObj.getBoolean(para + "9"));
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Falls back to the default Object text when serialization fails; calling it also overwrites
	 * json.
	 */
	@Override
	public final String toString() {
		String a;
		try {
			serialize();
			a = json;
		} catch (JSONException e) {
			e.printStackTrace();
			a = super.toString();
		}

		return a;
	}

}
