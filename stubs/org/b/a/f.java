// Stand-in for the obfuscated crypto library's digest interface, over bcprov.
package org.b.a;

public interface f {

	int a();

	void a(byte[] in, int offset, int length);

	int a(byte[] out);
}
