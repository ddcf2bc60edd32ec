// Stand-in for the obfuscated sliding menu's on-closed listener.
package com.jeremyfeinstein.slidingmenu.lib;

public interface i {
	void a();
}
