package app.chat;

/**
 * Define ojb para um onClick
 */
public interface ProfileActionListener {
	/**
	 * The action is a plain int code, such as 102, 103 or 104 from the profile buttons.
	 */
	public void onAction(int action);
}
