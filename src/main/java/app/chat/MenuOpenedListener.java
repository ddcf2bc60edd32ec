/*
 * Records on the sliding menu screen that the menu opened, then notifies that screen's callbacks.
 */
package app.chat;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class MenuOpenedListener implements SlidingMenu.OnOpenedListener {
	final SlidingMenuScreen screen;
	
	MenuOpenedListener(SlidingMenuScreen slidingMenuScreen){
		screen = slidingMenuScreen;
	}

	@Override
	public final void onOpened() {
		screen.menuOpen = true;
		screen.callbacks.onMenuOpened();
	}
}
