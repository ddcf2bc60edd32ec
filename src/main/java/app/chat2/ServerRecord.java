package app.chat2;

import org.c.b_2;
import org.c.c_2;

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
	public final void serialize() throws b_2 {
		c_2 paraJSON = new c_2();
		System.out.println("paraJSON = " + paraJSON.toString());
		paraJSON.a_14("a", statusCode);
		paraJSON.a("b", (Object) kind);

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

			c_2 paraObj = new c_2(json);
			System.out.println("paraObj = " + paraObj.toString());
			statusCode = paraObj.a_6("a");
			// kind is only replaced when the "b" key is present.
			if (paraObj.b_7("b"))
				kind = paraObj.a_9("b");

			// Settings are stored under the keys c0 to c9
			final String para = "c";
			try {
				settings.setTimeout(paraObj.a_6(para + "0"));
				settings.setSound(paraObj.a(para + "1", null));
				settings.setTitle(paraObj.a(para + "2", null));
				settings.setStarred(paraObj.c_5(para + "3"));
				settings.setLabel(paraObj.a(para + "4", null));
				settings.setLocked(paraObj.c_5(para + "5"));
				settings.setPinned(paraObj.c_5(para + "6"));
				settings.setArchived(paraObj.c_5(para + "7"));
				settings.setMuted(paraObj.c_5(para + "8"));
				settings.setHidden(paraObj.c_5(para + "9"));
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
		} catch (b_2 e) {
			e.printStackTrace();
			a = super.toString();
		}

		return a;
	}

}
