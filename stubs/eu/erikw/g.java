// Stand-in for the obfuscated pull-to-refresh list's state enum.
package eu.erikw;

public enum g {
	PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
}
