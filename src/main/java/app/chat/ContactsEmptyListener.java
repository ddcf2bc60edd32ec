package app.chat;

/**
 * Listener para a lista de contatos.
 * 
 */
final class ContactsEmptyListener implements ContactsListener {
	/**
	 * Implements ContactsListener with no methods of its own.
	 */
	final ContactsScreen screen;
	
	ContactsEmptyListener(ContactsScreen contactsScreen){
		screen = contactsScreen;
	}
}
