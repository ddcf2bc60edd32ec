/*
 * Encrypts with AES by first hex-encoding the input through HexCodec, zero-padding it to whole
 * 16-byte blocks and encrypting each block on its own with the same key; decrypt runs those steps
 * backwards. The key is wrapped once in the constructor and shared by every call, while each call
 * builds a fresh AES engine.
 */
package app.codec.cipher.impl;

import app.codec.cipher.Cipher;
import app.codec.cipher.CipherException;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.params.KeyParameter;

public final class BlockCipherCodec implements Cipher {

    /**
     * Null only until the public constructor succeeds; a failed wrap throws, so no instance keeps
     * it null.
     */
    private KeyParameter keyParams;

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
            keyParams = new KeyParameter(key);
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

        BlockCipher cipher;

        output = null;

        cipher = AESEngine.newInstance();

        // Input must be a whole number of 16-byte AES blocks, otherwise applyCipher throws; an
        // input of 0 bytes passes and yields an empty array.
        if ((input.length % cipher.getBlockSize()) == 0) {
            output = new byte[input.length];

            offset = 0;

            cipher.init(forEncryption, keyParams);

            while (offset < input.length) {
                // Each block is processed independently at the same offset, and processBlock
                // returns the 16 bytes it consumed.
                offset += cipher.processBlock(input, offset, output, offset);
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
                // Zero padding is at most 15 bytes, so only the last 15 are searched, and hex text
                // holds no zero bytes. For example, 10 input bytes hex to 20, which are padded to
                // 32; the search spans 17 to 31 and cuts at 20. Empty output fails here with an
                // index error, which the catch wraps.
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
