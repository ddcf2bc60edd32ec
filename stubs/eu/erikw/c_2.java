// Stand-in for the obfuscated pull-to-refresh list's refresh listener.
package eu.erikw;

public interface c_2 {
	void a();
}
