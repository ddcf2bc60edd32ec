/*
 * Holds one stored record: a status code, a kind string and a Settings2 block, converted to and
 * from a flat JSON string. serialize writes keys "a", "b" and "c0" to "c9" into json; parse reads
 * the same keys back, so both must keep one layout. MessageDatabase calls serialize before writing
 * and setJson then parse after reading.
 */
package app.chat2;

import org.json.JSONException;
import org.json.JSONObject;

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

	public ServerRecord() {
		// Overrides the field initializer, so a new record has no kind and serializes without a
		// "b" key.
		kind = null;
		settings = new Settings2(this);
		// New records start with a timeout of 1000 unless parse replaces it.
		settings.setTimeout(1000);
	}

	public final void serialize() throws JSONException {
		JSONObject record = new JSONObject();
		System.out.println("record = " + record.toString());
		record.put("a", statusCode);
		// org.json removes a key when put with null, so a null kind leaves "b" absent; parse
		// checks has("b") for that reason.
		record.put("b", kind);

		settings.writeJson("c", record);

		json = record.toString();
	}

	public final void setStatusCode(int code) {
		statusCode = code;
	}

	public final void setJson(String jsonString) {
		json = jsonString;
	}

	public final void parse() {
		try {

			JSONObject record = new JSONObject(json);
			System.out.println("record = " + record.toString());
			// A missing or non-integer "a" aborts parsing here and leaves every field unchanged.
			statusCode = record.getInt("a");
			if (record.has("b"))
				kind = record.getString("b");

			// Settings are stored under the keys c0 to c9
			final String prefix = "c";
			try {
				settings.setTimeout(record.getInt(prefix + "0"));
				// Null strings were omitted on write, so these use optString with a null default;
				// the booleans and c0 must be present.
				settings.setSound(record.optString(prefix + "1", null));
				settings.setTitle(record.optString(prefix + "2", null));
				settings.setStarred(record.getBoolean(prefix + "3"));
				settings.setLabel(record.optString(prefix + "4", null));
				settings.setLocked(record.getBoolean(prefix + "5"));
				settings.setPinned(record.getBoolean(prefix + "6"));
				settings.setArchived(record.getBoolean(prefix + "7"));
				settings.setMuted(record.getBoolean(prefix + "8"));
				settings.setHidden(record.getBoolean(prefix + "9"));
			} catch (Exception e) {
				e.printStackTrace();
				// Rethrown only to be caught below; settings applied before the failing key stay
				// set, and parse itself never throws.
				throw e;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Calling toString reserializes and overwrites the stored json field as a side effect.
	 */
	@Override
	public final String toString() {
		String text;
		try {
			serialize();
			text = json;
		} catch (JSONException e) {
			e.printStackTrace();
			text = super.toString();
		}

		return text;
	}

}
