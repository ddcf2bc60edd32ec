package app.messaging;

import app.chat2.Friend;
import app.task.ResultCallback;

import com.facebook.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Handles the response to a friend search by name. Codes sent: -11 request error, -2 no friend
 * found, -1 parse failure, 0 with the friends found as an ArrayList under the key "0".
 */
final class ThreadNameCallback implements RequestCallback {

  private final ResultCallback callback;
  final ThreadCache threadCache;

  ThreadNameCallback(ThreadCache threadCache, ResultCallback callback) {
    this.threadCache = threadCache;
    this.callback = callback;
  }

  @Override
  public final void onCompleted(Response r) {
    // A request error returns -11 with a null map before any parsing.
    if (r.getError() != null) {
      callback.onResult(-11, null);
      return;
    }

    int code = -2;
    Map<String, Object> result = null;
    try {
      JSONArray list = r.getGraphObject().getInnerJSONObject().getJSONArray("data");
      ArrayList<Friend> found = new ArrayList<Friend>();
      for (int i = 0; i < list.length(); i++) {
        Friend item = Friend.fromJson(list.getJSONObject(i));
        // Rows that Friend.fromJson cannot read are skipped rather than failing the search.
        if (item != null) {
          // Found friends are kept apart from the paged list, so getContact still finds them.
          threadCache.foundContacts.put(item.getUid(), item);
          found.add(item);
        }
      }
      // An empty result leaves -2 with a null map.
      if (found.size() > 0) {
        code = 0;
        result = new HashMap<String, Object>();
        // The list goes under "0", the success code as a string.
        result.put(String.valueOf(code), found);
      }
    } catch (Exception err) {
      err.printStackTrace();
      code = -1;
    }
    callback.onResult(code, result);
  }
}
