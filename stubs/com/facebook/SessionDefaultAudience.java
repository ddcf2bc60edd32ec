// Stand-in for the Facebook SDK 3.x SessionDefaultAudience: the audiences the code uses.
package com.facebook;

public enum SessionDefaultAudience {
	FRIENDS
}
