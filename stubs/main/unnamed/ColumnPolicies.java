/*
 * Stand-in for Compose foundation's columnMeasurePolicy under the name MediaComposables calls.
 */
package unnamed;

public final class ColumnPolicies {

   private ColumnPolicies() {
   }

   public static ColumnPolicy create(le arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
      return new ColumnMeasurePolicy(arrangement, alignment);
   }
}
