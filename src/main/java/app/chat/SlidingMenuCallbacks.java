package app.chat;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Callbacks para a SlidingMenu
 */
public interface SlidingMenuCallbacks {
	/**
	 * Chamado quando um menu é aberto
	 */
	public void onMenuOpened();
	
	/**
	 * Chamado quando o menu é fechado
	 */
	public void onMenuClosed();
	
	/**
	 * Anexa o menu em sliding ao view raiz da activity
	 */
	public void attachMenu(SlidingMenu mySlidingMenu);
	
	/**
	 * Determina o offset do menu
	 */
	public int getBehindOffset();
}
