// Stand-in for the obfuscated sliding menu's on-opened listener.
package com.jeremyfeinstein.slidingmenu.lib;

public interface k {
	void a();
}
