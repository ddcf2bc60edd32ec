package app.login;

/**
 * Told by the application when chat data may have changed.
 */
public interface CallbackListener {

	/**
	 * Aplicacao.notifyCallbackListeners ignores the returned value.
	 */
	boolean onCallback();
}
