/*
 * Covers the login and access-password screens through AppDriver. A first sign-in sets a password
 * and reaches the main screen, login needs both the terms box and a connection, and the terms
 * screen opens. A mismatched confirmation is refused, and a later sign-in unlocks with the saved
 * password. Errors are read from the latest AlertDialog as title and message.
 */
package br.com.privaty;

import static br.com.privaty.AppDriver.dialog;
import static br.com.privaty.AppDriver.idle;
import static br.com.privaty.AppDriver.launch;
import static br.com.privaty.AppDriver.next;
import static br.com.privaty.AppDriver.password;
import static br.com.privaty.AppDriver.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.messaging.ServiceLocator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Before
	public void fresh() throws Exception {
		AppDriver.fresh();
	}

	@Test
	public void signsInSetsThePasswordAndReachesTheMainScreen() {
		TelaSenhaActivity senha = signIn();
		assertEquals("Rafael Lima", ServiceLocator.getInstance().getCurrentUser().getName());
		// The first sign-in shows the set-password form, whose button reads Cadastrar.
		assertEquals("Cadastrar", ((TextView) senha.findViewById(R.id.loginButton)).getText().toString());
		password(senha, "segredo", "segredo");
		next(senha, TelaPrincipalActivity.class);
		assertTrue(senha.isFinishing());
	}

	@Test
	public void loginNeedsTheTermsBoxAndAConnection() {
		TelaLoginActivity login = launch();
		// With the terms box unchecked, the click only shows a dialog and starts nothing.
		login.findViewById(R.id.loginButton).performClick();
		idle();
		assertEquals("Atenção: Para entrar, marque que leu e concorda com os termos e políticas.", dialog());
		assertNull(shadowOf(login).getNextStartedActivity());

		// Once the box is checked, a missing network gives error 1003, and the progress bar is
		// expected to be INVISIBLE again.
		AppDriver.offline();
		((CheckBox) login.findViewById(R.id.checkboxAceitoTermos)).setChecked(true);
		login.findViewById(R.id.loginButton).performClick();
		idle();
		assertEquals("Erro 1003: Sem conexão com a internet.", dialog());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertEquals(View.INVISIBLE, login.findViewById(R.id.progress_bar).getVisibility());
	}

	@Test
	public void termsOpenFromTheLoginScreen() {
		TelaLoginActivity login = launch();
		login.findViewById(R.id.choiceLiEconcordoComTermosEpoliticas).performClick();
		TelaTermosEpoliticasActivity terms = next(login, TelaTermosEpoliticasActivity.class);
		assertEquals("Termos e políticas", terms.getTitle().toString());
	}

	@Test
	public void aConfirmationThatDiffersGives1010AndClearsBothFields() {
		TelaSenhaActivity senha = signIn();
		// A mismatch gives error 1010 and clears both fields, so both must be typed again.
		password(senha, "1234", "4321");
		assertEquals("Erro 1010: A senha e a confirmação são diferentes.", dialog());
		assertEquals("", ((TextView) senha.findViewById(R.id.senhaDeAcesso)).getText().toString());
		assertEquals("", ((TextView) senha.findViewById(R.id.senhaDeAcessoConfirmacao)).getText().toString());
		assertNull(shadowOf(senha).getNextStartedActivity());
	}

	@Test
	public void theNextSignInUnlocksWithThePassword() {
		// The first run saves password 1234; signing in again reaches the unlock form, which hides
		// the confirmation field.
		AppDriver.main();
		TelaSenhaActivity unlock = signIn();
		assertEquals(View.GONE, unlock.findViewById(R.id.senhaDeAcessoConfirmacao).getVisibility());
		// A wrong password gives 1011 and clears the field; the right one, with an empty
		// confirmation, opens the main screen.
		password(unlock, "0000", "");
		assertEquals("Erro 1011: Senha de acesso incorreta.", dialog());
		assertEquals("", ((TextView) unlock.findViewById(R.id.senhaDeAcesso)).getText().toString());
		assertNull(shadowOf(unlock).getNextStartedActivity());
		password(unlock, "1234", "");
		next(unlock, TelaPrincipalActivity.class);
	}
}
