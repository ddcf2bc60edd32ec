/*
 * Computes the 32-byte SHA-256 digest of its input on encrypt; decrypt always throws, since a
 * digest cannot be reversed.
 */
package app.codec.cipher.impl;

import app.codec.cipher.Cipher;
import app.codec.cipher.CipherException;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;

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
            Digest digest;

            digest = new SHA256Digest();

            // Each call uses a new digest, so no state carries over between calls; the buffer is
            // sized from the digest, 32 bytes here.
            output = new byte[digest.getDigestSize()];

            digest.update(input, 0, input.length);

            digest.doFinal(output, 0);
        } catch (Throwable throwable) {
            throw new CipherException(throwable);
        }

        return output;
    }
}
