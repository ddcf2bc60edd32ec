/*
 * Encodes bytes as Base32 text with Commons Codec and decodes such text back, rejecting null with
 * CipherException.
 */
package app.codec.cipher.impl;

import app.codec.cipher.Cipher;
import app.codec.cipher.CipherException;

import org.apache.commons.codec.binary.Base32;

public final class Base64Codec implements Cipher {

    @Override
    public final byte[] decrypt(byte[] input) throws CipherException {
        byte[] output;

        if (input == null) {
            throw new CipherException("Invalid input data.");
        }

        try {
            // Base32 reads the text back in either case: the sender upper-cases what it encrypts.
            output = new Base32().decode(new String(input));
        } catch (Throwable throwable) {
            // Any library failure is wrapped, so callers only ever see CipherException.
            throw new CipherException(throwable);
        }

        return output;
    }

    @Override
    public final byte[] encrypt(byte[] input) throws CipherException {
        byte[] output;

        if (input == null) {
            throw new CipherException("Invalid input data.");
        }

        try {
            // The encoded string becomes bytes in the platform default charset; for example, 5
            // input bytes become 8 characters.
            output = new Base32().encodeAsString(input).getBytes();
        } catch (Throwable throwable) {
            throw new CipherException(throwable);
        }

        return output;
    }
}
