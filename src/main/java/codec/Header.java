/*
 * Version and params for a message header; encrypt writes the version under the JSON key "b".
 */
package codec;

final class Header {

	private int version = 0;
	private CipherParams params = null;

	public final int getVersion() {
		return this.version;
	}

	public final void setVersion(int version) {
		this.version = version;
	}

	public final void setParams(CipherParams params) {
		this.params = params;
	}
}
