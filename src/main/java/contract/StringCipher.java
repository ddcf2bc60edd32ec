/*
 * Encrypts and decrypts strings with a caller-supplied key string; only decrypt declares an
 * exception.
 */
package contract;

public abstract interface StringCipher {

	public abstract String encrypt(String data, String key);

	public abstract String decrypt(String data, String key)
			throws Exception;
}
