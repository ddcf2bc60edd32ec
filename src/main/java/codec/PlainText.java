/*
 * Mutable holder of one text string, null until set.
 */
package codec;

final class PlainText {

	private String text = null;

	public final String getText() {
		return this.text;
	}

	public final void setText(String text) {
		this.text = text;
	}
}
