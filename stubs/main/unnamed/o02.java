/*
 * Stand-in for Material's default shapes, from extra small to extra large corners.
 */
package unnamed;

public final class o02 {
   public static final nt1 a = new nt1(4.0F);
   public static final nt1 b = new nt1(8.0F);
   public static final nt1 c = new nt1(12.0F);
   public static final nt1 d = new nt1(16.0F);
   public static final nt1 f = new nt1(28.0F);

   private o02() {
   }
}
