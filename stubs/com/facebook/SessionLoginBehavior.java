// Stand-in for the Facebook SDK 3.x SessionLoginBehavior: the login behaviours the code uses.
package com.facebook;

public enum SessionLoginBehavior {
	SSO_WITH_FALLBACK
}
