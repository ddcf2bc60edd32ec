// Stand-in for the obfuscated crypto library's buffered cipher interface.
package org.b.a;

public interface b_2 {

	void a(boolean encrypt, org.b.a.d.a_2 key);

	int b(int length);

	int a(byte[] in, int offset, int length, byte[] out) throws Exception;

	int a(byte[] out, int offset) throws Exception;
}
