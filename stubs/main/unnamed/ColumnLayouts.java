/*
 * Stand-in for Compose foundation's columnMeasurePolicy.
 */
package unnamed;

public final class ColumnLayouts {

   private ColumnLayouts() {
   }

   /**
    * Makes a new policy on each call, where Compose remembers it.
    */
   public static ColumnMeasurePolicy columnMeasurePolicy(le arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
      return new ColumnMeasurePolicy(arrangement, alignment);
   }
}
