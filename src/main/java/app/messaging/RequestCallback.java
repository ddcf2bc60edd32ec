package app.messaging;

import com.facebook.Request;

/**
 * Callback for FQL requests built by the data service.
 */
public interface RequestCallback extends Request.Callback {
}
