package app.messaging;

import contract.ObjectFactory;

/**
 * Sends a message body, encrypting it first when asked.
 *
 */
public interface FqlExecutor {

  /**
   * The cipherFactory supplies the cipher used when encrypt is set; the text is encrypted for the
   * recipient's uid.
   */
  int send(String uid, String text, boolean encrypt, ObjectFactory cipherFactory);

}
