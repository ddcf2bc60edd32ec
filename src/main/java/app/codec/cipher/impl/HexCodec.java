/*
 * Converts bytes to hexadecimal text and back with the Bouncy Castle HexEncoder, writing into an
 * in-memory stream whose contents become the result.
 */
package app.codec.cipher.impl;

import app.codec.cipher.Cipher;
import app.codec.cipher.CipherException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.bouncycastle.util.encoders.HexEncoder;

public final class HexCodec implements Cipher {

    @Override
    public final byte[] decrypt(byte[] input) throws CipherException {
        byte[] output;

        ByteArrayOutputStream buffer;
        DataOutputStream data;

        if (input == null) {
            throw new CipherException("Invalid input data.");
        }

        try {
            buffer = new ByteArrayOutputStream();

            // DataOutputStream only serves as the OutputStream the encoder writes to.
            data = new DataOutputStream(buffer);

            // Each pair of hex characters becomes one byte, e.g. "0fa0" becomes 0x0F, 0xA0.
            new HexEncoder().decode(input, 0, input.length, data);

            output = buffer.toByteArray();
        } catch (Throwable throwable) {
            throw new CipherException(throwable);
        }

        return output;
    }

    @Override
    public final byte[] encrypt(byte[] input) throws CipherException {
        byte[] output;

        ByteArrayOutputStream buffer;
        DataOutputStream data;

        if (input == null) {
            throw new CipherException("Invalid input data.");
        }

        try {
            buffer = new ByteArrayOutputStream();

            data = new DataOutputStream(buffer);

            // Writes two lower-case hex characters per byte, e.g. 0x0F, 0xA0 becomes the 4 bytes
            // "0fa0", so the output is twice the input length.
            new HexEncoder().encode(input, 0, input.length, data);

            output = buffer.toByteArray();
        } catch (Throwable throwable) {
            throw new CipherException(throwable);
        }

        return output;
    }
}
