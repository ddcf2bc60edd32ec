package app.chat;

import android.app.Activity;
import android.content.Intent;

import app.task.ResultCallback;

/**
 * Interface for login provider integrations driven by an Activity.
 */
public interface SocialLoginProvider {

    /**
     * Forwards an Activity result to the login provider.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Ends the provider session.
     */
    void disconnect();

    /**
     * Logs the user out of the provider.
     */
    void logout();

    /**
     * Initiates the login flow.
     *
     * @param activity the Activity context to present the login UI
     * @param callback callback receiving status code and result
     * @return a status code
     */
    int startLogin(Activity activity, ResultCallback callback);
}
