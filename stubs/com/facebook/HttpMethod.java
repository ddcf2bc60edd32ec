// Stand-in for the Facebook SDK 3.x HttpMethod: the request methods the code uses.
package com.facebook;

public enum HttpMethod {
	/**
	 * GET only; the SDK also has POST and DELETE.
	 */
	GET
}
