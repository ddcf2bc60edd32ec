/*
 * Forwards a tap on the about button to the profile screen's action listener as action code 102.
 */
package app.chat;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {
	final ProfileScreen screen;
	
	AboutClickListener(ProfileScreen profileScreen){
		screen = profileScreen;
	}
	
	@Override
	public void onClick(View arg0) {
		screen.listener.onAction(102);
	}
}
