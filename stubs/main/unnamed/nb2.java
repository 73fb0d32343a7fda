/*
 * Stand-in for Compose's TextRange reads: d tells whether a range is collapsed (start equals end),
 * f gives its larger end.
 */
package unnamed;

public final class nb2 {

   private nb2() {
   }

   public static boolean d(long range) {
      return (int) (range >> 32) == (int) range;
   }

   public static int f(long range) {
      return Math.max((int) (range >> 32), (int) range);
   }
}
