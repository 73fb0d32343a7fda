/*
 * Stand-in for a Compose rounded-corner shape: the corner radius a, in dp.
 */
package unnamed;

public final class nt1 {
   public final float a;

   public nt1(float a) {
      this.a = a;
   }
}
