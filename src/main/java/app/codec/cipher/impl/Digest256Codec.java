package app.codec.cipher.impl;

import app.codec.cipher.Cipher;
import app.codec.cipher.CipherException;

public final class Digest256Codec implements Cipher {

    @Override
    public final byte[] decrypt(byte[] input) throws CipherException {
        throw new CipherException("Invalid input data.");
    }

    @Override
    public final byte[] encrypt(byte[] input) throws CipherException {
        byte[] output;

        if (input == null) {
            throw new CipherException("Invalid input data.");
        }

        try {
            org.b.a.f digest;

            digest = new org.b.a.a.d_2();

            output = new byte[digest.a()];

            digest.a(input, 0, input.length);

            digest.a(output);
        } catch (Throwable throwable) {
            throw new CipherException(throwable);
        }

        return output;
    }
}
