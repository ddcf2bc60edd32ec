/*
 * Frames data with a CRC32 checksum: encrypt prepends it as 8 lower-case hex characters, and
 * decrypt checks it and strips it. Both sides pass the bytes through a String in the platform
 * default charset and checksum the resulting bytes, so the two sides agree only when they share
 * that charset.
 */
package app.codec.checksum.crc;

import app.codec.checksum.ChecksumCodec;
import app.codec.checksum.ChecksumException;

import java.util.zip.CRC32;

public final class CrcChecksumCodec implements ChecksumCodec {

    /**
     * Returns the CRC32 as an unsigned value held in a long, from 0 to 0xFFFFFFFF.
     */
    private static long crc32(byte[] data) {
        long value;

        CRC32 crc = new CRC32();

        crc.update(data);

        value = crc.getValue();

        return value;
    }

    private static String toPaddedHex(long value) {
        String string;

        string = Long.toHexString(value);

        // Left-pads to exactly 8 digits, e.g. 0x1a2b gives "1a2b" and then "00001a2b"; a CRC32
        // never needs more than 8 hex digits.
        while (string.length() < 8) {
            string = "0".concat(string);
        }

        return string.toLowerCase();
    }

    public CrcChecksumCodec() {
    }

    // The input starts with 8 hex digits holding the CRC32 of the rest.
    @Override
    public final byte[] decrypt(byte[] input) throws ChecksumException {
        String header;

        String received;
        String calculated;

        String data;

        byte[] output;

        try {
            output = null;

            if (input != null) {
                String text = new String(input);

                if (text.length() >= 8) {
                    header = text.substring(0, 8);

                    data = text.substring(8);

                    output = data.getBytes();

                    received = header;

                    // For input "352441c2abc" the data is "abc", whose CRC32 is 0x352441c2, so the
                    // header matches and "abc" is returned.
                    calculated = toPaddedHex(crc32(output));

                    if (!received.equalsIgnoreCase(calculated)) {
                        output = null;
                    }
                }
            }

            if (output == null) {
                // Null input, input shorter than 8 characters and a mismatched header all end
                // here; the catch below wraps this exception, so callers get it as the cause.
                throw new ChecksumException("Invalid input data.");
            }
        } catch (Throwable throwable) {
            throw new ChecksumException(throwable);
        }

        return output;
    }

    @Override
    public final byte[] encrypt(byte[] input) throws ChecksumException {
        String text;

        String header;

        byte[] output;

        if (input == null) {
            throw new ChecksumException("Invalid input data.");
        }

        try {
            text = new String(input);

            header = toPaddedHex(crc32(text.getBytes()));

            output = header.concat(text).getBytes();
        } catch (Throwable throwable) {
            throw new ChecksumException(throwable);
        }

        return output;
    }
}
