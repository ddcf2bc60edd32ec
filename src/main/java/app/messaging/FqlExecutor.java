package app.messaging;

import contract.ObjectFactory;

/**
 * Sends a message body, encrypting it first when asked.
 *
 */
public interface FqlExecutor {

  /**
   * The resultFactory supplies the cipher used when bEncrypt is set.
   */
  int executeFql(String threadId, String uid, boolean bEncrypt, ObjectFactory resultFactory);

}
