/*
 * Stand-in for Compose foundation's rowMeasurePolicy under the name MediaComposables calls.
 */
package unnamed;

public final class RowPolicies {

   private RowPolicies() {
   }

   public static RowPolicy create(HorizontalArrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
      return new RowMeasurePolicy(arrangement, alignment);
   }
}
