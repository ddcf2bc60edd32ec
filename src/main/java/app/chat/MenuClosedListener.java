/*
 * Records on the sliding menu screen that the menu closed, then notifies that screen's callbacks.
 */
package app.chat;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class MenuClosedListener implements SlidingMenu.OnClosedListener {
	final SlidingMenuScreen screen;
	MenuClosedListener(SlidingMenuScreen slidingMenuScreen){
		screen = slidingMenuScreen;
	}
	@Override
	public final void onClosed() {
		screen.menuOpen = false;
		screen.callbacks.onMenuClosed();
	}
}
