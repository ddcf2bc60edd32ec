/*
 * Forwards a tap on the disconnect button to the profile screen's action listener as action code
 * 103.
 */
package app.chat;

import android.view.View;

final class DisconnectClickListener implements View.OnClickListener {
	final ProfileScreen screen;
	DisconnectClickListener(ProfileScreen profileScreen){
		screen = profileScreen;
	}
	@Override
	public void onClick(View arg0) {
		screen.listener.onAction(103);
	} 
}
