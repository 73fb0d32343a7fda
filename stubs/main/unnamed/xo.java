/*
 * Stand-in for a Compose default held as a long; its value is not known and stays 0.
 */
package unnamed;

public final class xo {
   public static long g;

   private xo() {
   }
}
