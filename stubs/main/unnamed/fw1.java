/*
 * Stand-in for Compose's scroll state: it keeps the initial scroll position it is given.
 */
package unnamed;

public final class fw1 {
   public final int a;

   public fw1(int a) {
      this.a = a;
   }
}
