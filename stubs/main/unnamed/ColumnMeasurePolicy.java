/*
 * Stand-in for Compose foundation's column measure policy under the name ColumnLayouts returns.
 */
package unnamed;

public final class ColumnMeasurePolicy extends ColumnPolicy {

   ColumnMeasurePolicy(le arrangement, HorizontalAlignment alignment) {
      super(arrangement, alignment);
   }
}
