// Stand-in for the Facebook SDK 3.x SessionAuthorizationType: read or publish permissions.
package com.facebook.internal;

public enum SessionAuthorizationType {
	READ, PUBLISH
}
