// Stand-in for the Facebook SDK 3.x Request: a Graph API call, answered in process by FacebookServer.
package com.facebook;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	private final Session session;
	private final String graphPath;
	private final Bundle parameters;
	private final Callback callback;

	/**
	 * The stand-in server answers GETs only, the one method there is.
	 */
	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		// httpMethod is ignored here, unlike the SDK.
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters;
		this.callback = callback;
	}

	/**
	 * Runs the requests on the calling thread, then their callbacks.
	 */
	public static List<Response> executeBatchAndWait(Request... requests) {
		List<Response> responses = execute(requests);
		runCallbacks(requests, responses);
		return responses;
	}

	/**
	 * Runs the requests on AsyncTask's executor; the callbacks run back on the main thread.
	 */
	public static RequestAsyncTask executeBatchAsync(Request... requests) {
		RequestAsyncTask task = new RequestAsyncTask(requests);
		task.execute();
		return task;
	}

	static List<Response> execute(Request[] requests) {
		List<Response> responses = new ArrayList<Response>();
		for (Request r : requests) {
			// Only an open session lends its access token, as in the SDK.
			String token = (r.session != null && r.session.isOpened()) ? r.session.getAccessToken() : null;
			// Only q is sent; the SDK sends every parameter.
			responses.add(new Response(FacebookServer.get(token, r.graphPath, r.parameters.getString("q"))));
		}
		return responses;
	}

	static void runCallbacks(Request[] requests, List<Response> responses) {
		for (int i = 0; i < requests.length; i++) {
			if (requests[i].callback != null) {
				requests[i].callback.onCompleted(responses.get(i));
			}
		}
	}
}
