/*
 * Contract for byte-array transforms that pair encryption with decryption, both failing with
 * CipherException.
 */
package app.codec.cipher;

public interface Cipher {

    public byte[] decrypt(byte[] input) throws CipherException;

    public byte[] encrypt(byte[] input) throws CipherException;
}
