/*
 * Reversible string transform: decode undoes encode when both are built from equal params.
 */
package codec;

import app.codec.core.CodecException;

interface StringCodec {

	public abstract String encode(String text)
			throws CodecException;

	public abstract String decode(String text)
			throws CodecException;
}
