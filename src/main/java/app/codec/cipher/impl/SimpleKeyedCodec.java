/*
 * Encrypts and decrypts with DES in CBC mode and PKCS7 padding through Bouncy Castle, using the
 * key given at construction. Each call builds a fresh cipher; failures become a CipherException
 * with an empty message, and encrypt also prints the stack trace.
 */
package app.codec.cipher.impl;

import app.codec.cipher.Cipher;
import app.codec.cipher.CipherException;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

public final class SimpleKeyedCodec implements Cipher {

    /**
     * Holds the caller's array itself, not a copy.
     */
    private byte[] key;

    public SimpleKeyedCodec(byte[] aKey) {
        super();

        key = null;

        key = aKey;
    }

    @Override
    public final byte[] decrypt(byte[] input) throws CipherException {
        try {
            BufferedBlockCipher cipherEngine
                    = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new DESEngine()));
            cipherEngine.init(false, new KeyParameter(key));

            byte[] output = new byte[cipherEngine.getOutputSize(input.length)];
            int length = cipherEngine.processBytes(input, 0, input.length, output, 0);
            // doFinal checks and removes the padding, so the summed length is the plaintext
            // length, e.g. 16 cipher bytes from 10 plain bytes give 10.
            length += cipherEngine.doFinal(output, length);

            return java.util.Arrays.copyOf(output, length);
        } catch (Exception ex) {
            throw new CipherException("");
        }
    }

    @Override
    public final byte[] encrypt(byte[] input) throws CipherException {
        try {
            BufferedBlockCipher cipherEngine
                    = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new DESEngine()));
            cipherEngine.init(true, new KeyParameter(key));

            // DES blocks are 8 bytes and padding always adds at least one byte, so 8 input bytes
            // give 16 output bytes.
            byte[] output = new byte[cipherEngine.getOutputSize(input.length)];
            cipherEngine.doFinal(output,
                    cipherEngine.processBytes(input, 0, input.length, output, 0));

            return output;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new CipherException("");
        }
    }
}
