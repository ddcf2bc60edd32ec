// Stand-in for the obfuscated JSON library's exception: the host's org.json JSONException.
package org.c;

import org.json.JSONException;

public class b_2 extends JSONException {

	public b_2(Throwable cause) {
		super(cause.getMessage());
	}
}
