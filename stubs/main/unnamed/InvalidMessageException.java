/*
 * Stand-in for protobuf-lite's InvalidProtocolBufferException.
 */
package unnamed;

import java.io.IOException;

/**
 * Holds only a message; no unfinished-message attachment.
 */
public final class InvalidMessageException extends IOException {

   public InvalidMessageException(String message) {
      super(message);
   }

   public static InvalidMessageException invalidWireType() {
      return new InvalidMessageException("Protocol message tag had invalid wire type.");
   }
}
