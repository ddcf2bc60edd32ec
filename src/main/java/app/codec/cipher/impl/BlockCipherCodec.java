package app.codec.cipher.impl;

import app.codec.cipher.Cipher;
import app.codec.cipher.CipherException;

public final class BlockCipherCodec implements Cipher {

    private org.b.a.d.a_2 keyParams;

    private Cipher engine;

    private BlockCipherCodec() {
        super();

        keyParams = null;

        engine = new HexCodec();
    }

    public BlockCipherCodec(byte[] key) throws CipherException {
        this();

        if (key == null) {
            throw new CipherException("Invalid input data.");
        }

        try {
            keyParams = new org.b.a.d.a_2(key);
        } catch (Throwable throwable) {
            keyParams = null;

            throw new CipherException("Invalid input data");
        }
    }

    private byte[] applyCipher(byte[] input,
                               boolean forEncryption)
            throws Exception {
        byte[] output;
        int offset;

        org.b.a.a_2 cipher;

        output = null;

        cipher = new org.b.a.b.a_2();

        if ((input.length % cipher.a()) == 0) {
            output = new byte[input.length];

            offset = 0;

            cipher.a(forEncryption, keyParams);

            while (offset < input.length) {
                offset += cipher.a(input, offset, output, offset);
            }
        }

        if (output == null) {
            throw new Exception("Invalid input data.");
        }

        return output;
    }

    @Override
    public final byte[] decrypt(byte[] input) throws CipherException {
        byte[] output;

        if (input == null) {
            throw new CipherException("Invalid input data.");
        }

        try {
            output = applyCipher(input, false);

            // cut the zero padding off at the first zero byte in the last block
            for (int i = (output.length - 15); i < output.length; i += 1) {
                if (output[i] == ((byte) 0x00)) {
                    byte[] buffer;

                    buffer = output;

                    output = new byte[i];

                    System.arraycopy(buffer, 0, output, 0, i);
                }
            }

            output = engine.decrypt(output);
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
            output = engine.encrypt(input);

            if ((output.length % 16) != 0) {
                byte[] data;

                data = new byte[((output.length / 16) + 1) * 16];

                System.arraycopy(output, 0, data, 0, output.length);

                output = data;
            }

            output = applyCipher(output, true);
        } catch (Throwable throwable) {
            throw new CipherException(throwable);
        }

        return output;
    }
}
