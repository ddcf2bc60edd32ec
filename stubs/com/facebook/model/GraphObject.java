// Stand-in for the Facebook SDK 3.x GraphObject: a Graph API answer over the obfuscated JSON object.
package com.facebook.model;

import org.c.c_2;

public interface GraphObject {

	c_2 getInnerJSONObject();
}
