/*
 * Handles one friends-page response. Each parsed friend goes into the cache's contacts under its
 * uid, and the cache's lastCursor moves to that friend's name so the next page starts after it.
 * The callback gets 0 for a non-empty page, -2 for an empty one, -11 for an error response and -1
 * when parsing throws.
 */
package app.messaging;

import android.util.Log;

import app.chat2.Friend;
import app.task.ResultCallback;

import com.facebook.Response;
import com.facebook.model.GraphObject;

import org.json.JSONArray;
import org.json.JSONObject;

final class ThreadPageCallback implements RequestCallback {

  private final ResultCallback callback;
  final ThreadCache threadCache;

  ThreadPageCallback(ThreadCache threadCache, ResultCallback callback) {
    this.threadCache = threadCache;
    this.callback = callback;
  }

  @Override
  public final void onCompleted(Response r) {

    if (r.getError() != null) {
      Log.e(getClass().getSimpleName(), String.valueOf(r.getError().getErrorCode()));
      Log.e(getClass().getSimpleName(), r.getError().getErrorMessage());

      // The error code and message are logged first; the cache and its cursor are left unchanged.
      callback.onResult(-11, null);

      return;
    }

    try {
      GraphObject obj = r.getGraphObject();
      // A response without a graph object reports nothing to the callback.
      if (obj != null) {
        JSONObject json = obj.getInnerJSONObject();
        JSONArray list = json.getJSONArray("data");
        int iLen = list.length();
        for (int i = 0; i < iLen; i++) {
          Friend item = Friend.fromJson(list.getJSONObject(i));
          if (item != null) {

            threadCache.contacts.put(item.getUid(), item);
            // Rows arrive ordered by name, so after the loop the cursor holds the last name of the
            // page.
            threadCache.lastCursor = item.getName();

          }
        }

        // iLen counts raw rows, so a page whose rows all fail to parse still reports 0.
        if (iLen > 0) {
          callback.onResult(0, null);
        } else {
          callback.onResult(-2, null);
        }
      }
    } catch (Exception err) {
      err.printStackTrace();
      callback.onResult(-1, null);
    }
  }
}
