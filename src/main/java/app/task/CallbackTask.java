/*
 * AsyncTask base that keeps an activity and a ResultCallback; subclasses call notifyCallback with
 * an Integer result, which forwards it with a map holding one key mapped to null.
 */
package app.task;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

public abstract class CallbackTask<T> extends AsyncTask<T, String, Integer> {

	private Activity activity;
	protected ResultCallback callback = null;

	public CallbackTask(final Activity activity,
			final ResultCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	protected final Activity getActivity() {
		return ((activity != null) ? activity : null);
	}

	protected final void notifyCallback(final Integer result) {
		if (callback != null) {
			Map<String, Object> resultData = new HashMap<String, Object>();
			resultData.put("resultado", null);

			// Unboxing to the int parameter throws NullPointerException when result is null.
			callback.onResult(result, resultData);
		}
	}

}
