/*
 * Receives a task's integer result and a map of named extra data.
 */
package app.task;

import java.util.Map;

public interface ResultCallback {

	void onResult(int result, Map<String, Object> resultData);

}
