package app.chat;

import android.app.Activity;

/**
 * Callback interface for text input validation.
 */
public interface TextValidator {

    /**
     * Validates the given text input.
     *
     * @param text the input string to validate
     * @param activity the current activity context
     * @return a status code
     */
    int validateInput(String text, Activity activity);
}
