/*
 * Forwards a tap on the terms button to the profile screen's action listener as action code 104.
 */
package app.chat;

import android.view.View;

final class TermsPolicyClickListener implements View.OnClickListener {
	final ProfileScreen screen;
	
	TermsPolicyClickListener(ProfileScreen profileScreen){
		screen = profileScreen;
	}

	@Override
	public void onClick(View arg0) {
		screen.listener.onAction(104);
	}
}
