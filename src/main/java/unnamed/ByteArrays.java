/*
 * Byte array helpers: wipe fills an array with zeros so that no key or plaintext stays in memory.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrays {

   private ByteArrays() {
   }

   public static void wipe(byte[] bytes) {
      Arrays.fill(bytes, (byte) 0);
   }
}
