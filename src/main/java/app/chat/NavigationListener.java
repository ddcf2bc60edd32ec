package app.chat;

/**
 * Lida com um evento de navegacao
 *
 */
public interface NavigationListener {

	/**
	 * Navega associada com sua implementacao.
	 */
	void onNavigate ();

}
