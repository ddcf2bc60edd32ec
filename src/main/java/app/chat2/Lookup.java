package app.chat2;

import app.messaging.MarkerInterface;

/**
 * Resolves ids from number, pattern or name input; reset clears state, isReady reports
 * availability.
 */
public interface Lookup {

	int findId(final String numberInput);

	int findIdWith(final String inputPattern, final MarkerInterface marker);

	int findIdByName(final String inputName, final String inputPattern);

	void reset();

	boolean isReady();
}
