/*
 * StringCipher subtype adding no methods, implemented by PrivacyCipherImpl.
 */
package codec;

import contract.StringCipher;

public abstract interface PrivacyCipher extends StringCipher {
}
