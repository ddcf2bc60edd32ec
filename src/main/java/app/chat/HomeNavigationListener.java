/*
 * Handles home navigation from the contacts screen by asking the activity navigator to navigate up
 * from its activity.
 */
package app.chat;

import app.context.ActivityNavigator;

final class HomeNavigationListener implements NavigationListener {

	final ContactsScreen screen;
	
	HomeNavigationListener(ContactsScreen contactsScreen){
		screen = contactsScreen;
	}
	
	@Override
	public final void onNavigate() {
		ActivityNavigator.navigateUp(screen.getActivity());
	}
}
