// Stand-in for the Facebook SDK 3.x Response: the server's answer as a graph object, or its error.
package com.facebook;

import com.facebook.model.GraphObject;

import org.json.JSONObject;

public class Response {

	private final GraphObject graphObject;
	private final FacebookRequestError error;

	Response(final JSONObject body) {
		// The Graph API answers a failed call with {"error": {"code": .., "message": ..}}.
		JSONObject e = body.optJSONObject("error");
		error = (e == null) ? null : new FacebookRequestError(e.optInt("code"), e.optString("message"));
		graphObject = (e == null) ? () -> body : null;
	}

	public final FacebookRequestError getError() {
		return error;
	}

	public final GraphObject getGraphObject() {
		return graphObject;
	}
}
