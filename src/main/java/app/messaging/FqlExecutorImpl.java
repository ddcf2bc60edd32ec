package app.messaging;

import contract.ObjectFactory;
import contract.StringCipher;

/**
 * Encrypts the message body when asked and hands it to the client.
 *
 */
public final class FqlExecutorImpl implements FqlExecutor {

  @Override
  public final int send(String uid, String body, boolean encrypt, ObjectFactory f) {
    try {
      if (body == null) {
        // A null body goes straight to the client without encryption.
        return Client.getInstance().sendMessage(body);
      }

      StringCipher codec = (StringCipher) f.create(body);
      String enc = (encrypt) ? codec.encrypt(body, uid) : body;
      if (encrypt && enc != null ) {
        // Encrypted text is uppercased before sending, so the receiver has to accept that case.
        enc = enc.toUpperCase();
      }

      return Client.getInstance().sendMessage(enc);

    } catch (Exception err) {
      err.printStackTrace();
    } catch (Throwable err) {
      err.printStackTrace();
    }

    return -4;

  }
}
