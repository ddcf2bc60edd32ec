/*
 * Params with a fixed prefix: getPrefix returns "" and setPrefix discards its argument, so keys
 * derived from these params depend only on offset and data.
 */
package codec;

final class BasicCipherParams implements CipherParams {

	private int offset = 0;
	private int type = 0;
	private String data = null;

	@Override
	public final int getOffset() {
		return this.offset;
	}

	@Override
	public final String getPrefix() {
		return "";
	}

	@Override
	public final void setOffset(int offset) {
		this.offset = offset;
	}

	@Override
	public final void setPrefix(String prefix) {
	}

	@Override
	public final int getType() {
		return this.type;
	}

	@Override
	public final String getData() {
		return this.data;
	}

	@Override
	public final void setType(int type) {
		this.type = type;
	}

	@Override
	public final void setData(String data) {
		this.data = data;
	}
}
