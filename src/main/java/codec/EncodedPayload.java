/*
 * Two halves of a PrivacyCipherImpl message: the head before " PRIVATY " and the tail after it,
 * each starting with hex params.
 */
package codec;

final class EncodedPayload {

	private String head = null;
	private String tail = null;

	public final String getHead() {
		return this.head;
	}

	public final void setHead(String head) {
		this.head = head;
	}

	public final String getTail() {
		return this.tail;
	}

	public final void setTail(String tail) {
		this.tail = tail;
	}
}
