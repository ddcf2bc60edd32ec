/*
 * Holds per-record display and behaviour settings owned by one ServerRecord: a timeout, three
 * optional strings and six flags. writeJson flattens them into the owner's JSON as ten numbered
 * keys, prefix plus 0 to 9. ServerRecord.parse reads them back by the same numbers through the
 * setters, so the key order here and there must match.
 */
package app.chat2;

import org.json.JSONException;
import org.json.JSONObject;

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

	/**
	 * Back reference to the record this block belongs to, fixed at construction.
	 */
	final ServerRecord owner;

	private boolean enabled;

	/**
	 * Every flag starts false and every string null, so a fresh record serializes only timeout and
	 * booleans.
	 */
	public Settings2(final ServerRecord owner) {
		this.owner = owner;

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

	public final void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public final boolean isPinned() {
		return pinned;
	}

	public final String getLabel() {
		return label;
	}

	public final void setSound(String sound) {
		this.sound = sound;
	}

	public final void setArchived(boolean archived) {
		this.archived = archived;
	}

	public final boolean isArchived() {
		return archived;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final void setMuted(boolean muted) {
		this.muted = muted;
	}

	public final boolean isMuted() {
		return muted;
	}


	public final void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public final boolean isHidden() {
		return hidden;
	}


	/**
	 * For prefix "c" the keys are c0 timeout, c1 sound, c2 title, c3 starred, c4 label, c5 locked,
	 * c6 pinned, c7 archived, c8 muted and c9 hidden; null strings are left out of the object.
	 */
	public final void writeJson(final String prefix, final JSONObject json) throws JSONException {
		json.put(prefix + "0", timeout);
		json.put(prefix + "1", sound);
		json.put(prefix + "2", title);
		json.put(prefix + "3", starred);
		json.put(prefix + "4", this.label);
		json.put(prefix + "5", locked);
		json.put(prefix + "6", pinned);
		json.put(prefix + "7", archived);
		json.put(prefix + "8", muted);
		json.put(prefix + "9", hidden);
	}

	public final void setStarred(boolean starred) {
		this.starred = starred;
	}

	public final boolean isStarred() {
		return starred;
	}

	public final void setLocked(boolean locked) {
		this.locked = locked;
	}

	public final boolean isLocked() {
		return locked;
	}
}
