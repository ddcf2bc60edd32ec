// Stand-in for the Facebook SDK 3.x SessionState: the states the stand-in Session goes through.
package com.facebook;

public enum SessionState {
	CREATED, OPENED, CLOSED;

	public final boolean isOpened() {
		return this == OPENED;
	}

	public final boolean isClosed() {
		return this == CLOSED;
	}
}
