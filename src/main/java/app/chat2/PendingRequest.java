/*
 * Pairs a request task with a key and the time it was created, in whole seconds.
 */
package app.chat2;

import com.facebook.RequestAsyncTask;

public final class PendingRequest {

	private String key;
	private RequestAsyncTask task;
	private long timestamp;

	public PendingRequest(final String key, final RequestAsyncTask task) {
		this.key = key;
		this.task = task;
		// Milliseconds divided by 1000 gives epoch seconds, for example 1500 ms becomes 1.
		this.timestamp = System.currentTimeMillis() / 1000;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final RequestAsyncTask getTask() {
		return task;
	}

}
