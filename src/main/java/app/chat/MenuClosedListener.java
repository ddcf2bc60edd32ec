package app.chat;

import com.jeremyfeinstein.slidingmenu.lib.i;

final class MenuClosedListener implements i {
	final SlidingMenuScreen screen;
	MenuClosedListener(SlidingMenuScreen slidingMenuScreen){
		screen = slidingMenuScreen;
	}
	@Override
	public final void a() {
		screen.menuOpen = false;
		screen.callbacks.onMenuClosed();
	}
}
