/*
 * Fills the profile screen's views with the user info on the UI thread. The name is set once,
 * guarded by profileLoaded. The picture id is set once, and only if the view has none yet.
 */
package app.chat;

import app.chat2.UserInfo;

/**
 * Runnable que carrega o perfil na UI
 *
 */
final class ProfileUpdateRunnable implements Runnable {
	final ProfileScreen screen;
	private final UserInfo profile;
	
	ProfileUpdateRunnable(ProfileScreen profileScreen, UserInfo profileInfo){
		screen = profileScreen;
		profile = profileInfo;
	}

	@Override
	public final void run() {
		if(!screen.profileLoaded){
			screen.nameView.setText(profile.getName());
			screen.profileLoaded = true;
		}
		if(!screen.pictureSet){
			if(screen.pictureView.getProfileId() == null){
				screen.pictureView.setProfileId(profile.getUid());
				screen.pictureSet = true;
			}
		}
		
	}
}
