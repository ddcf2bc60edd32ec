/*
 * Turns an integer error code into a user message: textOf maps the code to a string resource, and
 * the public methods show it in a dialog or a long toast, with the code formatted into the title
 * string.
 */
package app.login;

import android.app.Activity;
import android.widget.Toast;

import app.ui.DialogUtils;
import br.com.privaty.R;

/**
 * Shows the text of an error code in a dialog or a toast; the code goes in the title.
 */
public final class ErrorMessages {

	public static void showErrorDialogWithCode(final Activity activity, final int code) {
		showErrorDialog(activity, code, activity.getString(textOf(code)));
	}

	public static void showErrorDialog(final Activity activity, final int code, final String message) {
		DialogUtils.showDialog(activity.getString(R.string.erro_titulo, code), message, activity);
	}

	public static void showErrorToast(final Activity activity, final int code) {
		// A toast has no separate title, so the title and the text are joined with a colon.
		Toast.makeText(activity, activity.getString(R.string.erro_titulo, code) + ": "
				+ activity.getString(textOf(code)), Toast.LENGTH_LONG).show();
	}

	private static int textOf(final int code) {
		// Several codes share one text, such as -4, -99 and 1018 to 1021 for send errors; any
		// unlisted code, 0 included, falls to the unexpected-error text.
		switch (code) {
		case 1003:
			return R.string.erro_sem_conexao;
		case 1010:
			return R.string.erro_senhas_diferentes;
		case 1011:
			return R.string.erro_senha_incorreta;
		case 1012:
			return R.string.erro_senha_nao_protegida;
		case -3:
			return R.string.erro_sessao;
		case -11:
			return R.string.erro_requisicao;
		case -1:
			return R.string.erro_resposta;
		case -2:
			return R.string.erro_nada_encontrado;
		case -4:
		case -99:
		case 1018:
		case 1019:
		case 1020:
		case 1021:
			return R.string.erro_envio;
		case 1025:
		case 1026:
		case 1030:
		case 1031:
		case 1032:
			return R.string.erro_chat;
		default:
			return R.string.erro_inesperado;
		}
	}
}
