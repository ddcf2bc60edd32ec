// Stand-in for the Facebook SDK 3.x RequestAsyncTask: a batch run off the main thread, its callbacks run on it.
package com.facebook;

import android.os.AsyncTask;

import java.util.List;

public class RequestAsyncTask extends AsyncTask<Void, Void, List<Response>> {

	private final Request[] requests;

	RequestAsyncTask(Request... requests) {
		this.requests = requests;
	}

	@Override
	protected List<Response> doInBackground(Void... params) {
		return Request.execute(requests);
	}

	@Override
	protected void onPostExecute(List<Response> responses) {
		Request.runCallbacks(requests, responses);
	}
}
