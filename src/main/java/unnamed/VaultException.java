/*
 * A vault file that can't be read: not a vault file, cut off, or failing its checks.
 */
package unnamed;

import java.io.IOException;

public final class VaultException extends IOException {

   public VaultException(String message, Throwable cause) {
      super(message, cause);
   }
}
