package app.messaging;

import contract.ObjectFactory;
import contract.StringCipher;

/**
 * Encrypts the message body when asked and hands it to the client.
 *
 */
public final class FqlExecutorImpl implements FqlExecutor {

  @Override
  public final int executeFql(String me, String body, boolean bEncrypt, ObjectFactory f) {
    try {
      String key = body;
      if (body == null) {
        // A null body goes straight to lookup without encryption.
        return Client.getInstance().findId(key);
      }

      StringCipher codec = (StringCipher) f.create(key);
      String enc = (bEncrypt) ? codec.encrypt(key, me) : body;
      if (bEncrypt && enc != null ) {
        // Encrypted text is uppercased before sending, so the receiver has to accept that case.
        enc = enc.toUpperCase();
      }

      return Client.getInstance().findId(enc);

    } catch (Exception err) {
      err.printStackTrace();
    } catch (Throwable err) {
      err.printStackTrace();
    }

    return -4;

  }
}
