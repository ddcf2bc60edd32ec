/*
 * RegisterTask treats any nonzero result as an error code to show.
 */
package app.chat;

import android.app.Activity;

public interface RegisterService {

    public int registerPassword(String password, String confirmation, Activity activity);
}
