package app.codec.cipher.impl;

import app.codec.cipher.Cipher;
import app.codec.cipher.CipherException;

public final class Base64Codec implements Cipher {

    @Override
    public final byte[] decrypt(byte[] input) throws CipherException {
        byte[] output;

        if (input == null) {
            throw new CipherException("Invalid input data.");
        }

        try {
            output = b.a.a.a_2.a(new String(input));
        } catch (Throwable throwable) {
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
            output = b.a.a.a_2.a(input).getBytes();
        } catch (Throwable throwable) {
            throw new CipherException(throwable);
        }

        return output;
    }
}
