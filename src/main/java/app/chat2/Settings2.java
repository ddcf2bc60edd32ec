package app.chat2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-record options stored under numbered keys; the key order must match ServerRecord.parse.
 */
final public class Settings2 {

	private int timeout;
	private String sound;
	private String title;
	private boolean starred;
	private String label;
	private boolean locked;
	private boolean pinned;
	private boolean archived;
	private boolean muted;
	private boolean hidden;

	final ServerRecord owner;

	private boolean enabled;

	/**
	 * All flags start false and all strings null; enabled is never read by the shown code.
	 */
	public Settings2(final ServerRecord paraOwner) {
		owner = paraOwner;

		enabled = false;
		pinned = false;
		archived = false;
		muted = false;
		hidden = false;
		starred = false;
		label = null;
		locked = false;
		title = null;
		label = null;
		sound = null;
		enabled = false;
		pinned = false;
		archived = false;
		muted = false;
		hidden = false;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTimeout(int paratimeout) {
		timeout = paratimeout;
	}

	public final void setTitle(String paraName) {
		title = paraName;
	}

	public final void setPinned(boolean paraPinned) {
		pinned = paraPinned;
	}

	public final boolean isPinned() {
		return pinned;
	}

	public final String getLabel() {
		return label;
	}

	public final void setSound(String paraSound) {
		sound = paraSound;
	}

	public final void setArchived(boolean paraArchived) {
		archived = paraArchived;
	}

	public final boolean isArchived() {
		return archived;
	}

	public final void setLabel(String paraLabel) {
		label = paraLabel;
	}

	public final void setMuted(boolean paraMuted) {
		muted = paraMuted;
	}

	public final boolean isMuted() {
		return muted;
	}


	public final void setHidden(boolean paraHidden) {
		hidden = paraHidden;
	}

	public final boolean isHidden() {
		return hidden;
	}


	/**
	 * Key suffixes 0 to 9 are fixed: timeout, sound, title, starred, label, locked, pinned,
	 * archived, muted, hidden. Changing this order breaks records already stored.
	 */
	public final void writeJson(final String para, final JSONObject paracontainer) throws JSONException {
		paracontainer.put(para + "0", timeout);
		paracontainer.put(para + "1", sound);
		paracontainer.put(para + "2", title);
		paracontainer.put(para + "3", starred);
		paracontainer.put(para + "4", this.label);
		paracontainer.put(para + "5", locked);
		paracontainer.put(para + "6", pinned);
		paracontainer.put(para + "7", archived);
		paracontainer.put(para + "8", muted);
		paracontainer.put(para + "9", hidden);
	}

	public final void setStarred(boolean paraStarred) {
		starred = paraStarred;
	}

	public final boolean isStarred() {
		return starred;
	}

	public final void setLocked(boolean paraLocked) {
		locked = paraLocked;
	}

	public final boolean isLocked() {
		return locked;
	}
}
