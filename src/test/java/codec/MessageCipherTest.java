/*
 * Checks the cipher and checker components that ComponentProviderImpl supplies. A text sealed for
 * one uid is recognised by the checker and decrypts back, even after upper-casing. Decrypting for
 * another uid must fail. Each of the two keyed codecs must return the plain bytes after a round
 * trip.
 */
package codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.codec.cipher.Cipher;
import app.codec.cipher.impl.KeyedCodec;
import app.codec.cipher.impl.SimpleKeyedCodec;

import contract.ComponentProvider;
import contract.Predicate;
import contract.StringCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageCipherTest {

	private final ComponentProvider provider = new ComponentProviderImpl();

	@Test
	public void encryptsForOneUidOnly() throws Exception {
		// Accents, quotes and braces test that non-ASCII and quote characters come back unchanged.
		String text = "Olá, tudo bem? {\"json\": 'aspas'}";
		StringCipher cipher = (StringCipher) provider.getCipher().create(text);
		String sealed = cipher.encrypt(text, "100002");

		Predicate checker = (Predicate) provider.getChecker().create(sealed);
		// The checker must accept the sealed text and reject the plain one.
		assertTrue(checker.test(sealed));
		assertFalse(checker.test(text));

		assertEquals(text, cipher.decrypt(sealed, "100002"));
		// FqlExecutorImpl upper-cases the whole text before it is sent.
		assertEquals(text, cipher.decrypt(sealed.toUpperCase(), "100002"));
		try {
			// Any exception passes; a normal return means the wrong uid read the text.
			cipher.decrypt(sealed, "100003");
			fail("another uid decrypted the text");
		} catch (Exception expected) {
		}
	}

	@Test
	public void theKeyedCodecsDecryptToThePlainBytesAlone() throws Throwable {
		byte[] key = "0123abcd".getBytes();
		// Both codecs get the same key, and each must decrypt its own output back to the original
		// bytes.
		for (Cipher codec : new Cipher[] { new KeyedCodec(key), new SimpleKeyedCodec(key) }) {
			assertEquals("Olá", new String(codec.decrypt(codec.encrypt("Olá".getBytes()))));
		}
	}
}
