/*
 * Makes the message list visible; refreshAdapter posts it with a 100 ms delay while the list is
 * hidden. Errors are ignored.
 */
package app.chat;

import br.com.privaty.ListaVisual1;

final class ShowListDelayedRunnable implements Runnable{
	final MessagesScreen screen;
	
	ShowListDelayedRunnable(MessagesScreen messagesScreen){
		screen = messagesScreen;
	}

	@Override
	public void run() {
		try{
			screen.messageList.setVisibility(ListaVisual1.VISIBLE);
		}catch(Exception e){
			
		}
	}
	
	
}
