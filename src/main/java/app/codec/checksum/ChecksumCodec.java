/*
 * Groups checksum codecs under Cipher without adding any methods.
 */
package app.codec.checksum;

import app.codec.cipher.Cipher;

public interface ChecksumCodec extends Cipher {}
