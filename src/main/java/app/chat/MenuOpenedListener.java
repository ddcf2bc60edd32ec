package app.chat;

import com.jeremyfeinstein.slidingmenu.lib.k;

final class MenuOpenedListener implements k{
	final SlidingMenuScreen screen;
	
	MenuOpenedListener(SlidingMenuScreen slidingMenuScreen){
		screen = slidingMenuScreen;
	}

	@Override
	public final void a() {
		screen.menuOpen = true;
		screen.callbacks.onMenuOpened();
	}
}
