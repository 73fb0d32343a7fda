/*
 * Stand-in for Compose foundation's row measure policy under the name RowLayouts returns.
 */
package unnamed;

public final class RowMeasurePolicy extends RowPolicy {

   RowMeasurePolicy(HorizontalArrangement arrangement, VerticalAlignment alignment) {
      super(arrangement, alignment);
   }
}
