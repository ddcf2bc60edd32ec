package app.codec.cipher.impl;

import app.codec.cipher.Cipher;
import app.codec.cipher.CipherException;

public final class KeyedCodec implements Cipher {

    private byte[] key;

    public KeyedCodec(byte[] aKey) {
        super();

        key = null;

        key = aKey;
    }

    @Override
    public final byte[] decrypt(byte[] input) throws CipherException {
        try {
            org.b.a.b_2 cipherEngine
                    = new org.b.a.c.b_2(new org.b.a.c.a_2(new org.b.a.b.b_2()));
            cipherEngine.a(false, new org.b.a.d.a_2(key, 7));

            byte[] output = new byte[cipherEngine.b(input.length)];
            int length = cipherEngine.a(input, 0, input.length, output);
            length += cipherEngine.a(output, length);

            return java.util.Arrays.copyOf(output, length);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new CipherException("");
        }
    }

    @Override
    public final byte[] encrypt(byte[] input) throws CipherException {
        try {
            org.b.a.b_2 cipherEngine
                    = new org.b.a.c.b_2(new org.b.a.c.a_2(new org.b.a.b.b_2()));
            cipherEngine.a(true, new org.b.a.d.a_2(key, 7));

            byte[] output = new byte[cipherEngine.b(input.length)];
            cipherEngine.a(output,
                    cipherEngine.a(input, 0, input.length, output));

            return output;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new CipherException("");
        }
    }
}
