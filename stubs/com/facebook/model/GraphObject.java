// Stand-in for the Facebook SDK 3.x GraphObject: a Graph API answer as a JSON object.
package com.facebook.model;

import org.json.JSONObject;

public interface GraphObject {

	JSONObject getInnerJSONObject();
}
