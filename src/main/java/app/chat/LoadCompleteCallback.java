/*
 * Handles the end of a pull-to-refresh message load. On code 0 it reloads messages from the data
 * service, otherwise it shows an error toast. In both cases it ends the refresh indicator.
 */
package app.chat;

import java.util.Map;

import app.login.ErrorMessages;
import app.task.ResultCallback;

final class LoadCompleteCallback implements ResultCallback {
	final MessagesScreen screen;
	
	LoadCompleteCallback(MessagesScreen messagesScreen){
		screen = messagesScreen;
	}
	
	/**
	 * Chamado após recarregada toda a tela de mensagens.
	 */
	@Override
	public void onResult(int errorCode, Map<String, Object> data) {
		if (errorCode == 0) {
		    screen.reloadMessages();
		} else {
			ErrorMessages.showErrorToast(screen.getActivity(), errorCode);
		}
		try {
			screen.messageList.onRefreshComplete();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
