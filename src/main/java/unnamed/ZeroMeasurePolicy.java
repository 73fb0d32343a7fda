/*
 * Shared bf1 policy built with (0, 0, 3) whose measure ignores all its inputs and only calls
 * layout.k(0).
 */
package unnamed;

public final class ZeroMeasurePolicy extends bf1 {

   public static final ZeroMeasurePolicy INSTANCE = new ZeroMeasurePolicy(0, 0, 3);


   public ZeroMeasurePolicy(int a, int b, int c) {
      super(a, b, c);
   }

   @Override
   public final void measure(lo context, ce measurables, g22 layout, hr1 layoutDirection, cf1 constraints) {
      layout.k(0);
   }
}
