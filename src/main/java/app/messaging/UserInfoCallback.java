package app.messaging;

import app.chat2.UserInfo;
import app.task.ResultCallback;

import com.facebook.Response;
import com.facebook.model.GraphObject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the response to the request for the current user's profile.
 */
final class UserInfoCallback implements RequestCallback {

  private final ResultCallback callback;
  final DataManager manager;

  UserInfoCallback(DataManager manager, ResultCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public final void onCompleted(Response r) {

    // An error is reported once, and the call ends there.
    if (r.getError() != null) {
      this.callback.onResult(-11, null);
      return;
    }

    try {
      GraphObject obj = r.getGraphObject();
      if (obj != null) {
        JSONObject json = obj.getInnerJSONObject();
        JSONArray list = json.getJSONArray("data");
        // The response holds the current user as the first row of data.
        UserInfo item = UserInfo.fromJson(list.getJSONObject(0));
        if (item != null) {
          manager.currentUser = item;
          manager.currentTask = null;
        }
      }
      this.callback.onResult(0, null);
      // The finally block still runs on this early return, so the finish listener is called
      // after every response without an error.
      return;

    } catch (Exception err) {
      err.printStackTrace();
    } finally {
      try {

        if (manager.finishListener != null) {
          manager.finishListener.onFinished();
        }
      } catch (Exception err) {
        err.printStackTrace();
      }
    }
    this.callback.onResult(-1, null);
  }
}
