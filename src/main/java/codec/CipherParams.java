/*
 * Mutable holder of the four key-derivation inputs: offset, type, prefix and data; type selects
 * the key builder.
 */
package codec;

interface CipherParams {

	public abstract int getOffset();

	public abstract String getPrefix();

	public abstract void setOffset(int offset);

	public abstract void setPrefix(String prefix);

	public abstract int getType();

	public abstract String getData();

	public abstract void setType(int type);

	public abstract void setData(String data);
}
