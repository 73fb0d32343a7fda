/*
 * Stand-in for Compose foundation's rowMeasurePolicy.
 */
package unnamed;

public final class RowLayouts {

   private RowLayouts() {
   }

   /**
    * Makes a new policy each call, where Compose remembers it.
    */
   public static RowMeasurePolicy rowMeasurePolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
      return new RowMeasurePolicy(arrangement, alignment);
   }
}
