/*
 * The toolbar's grid size handler: changes the photo grid's column count. Its work comes with
 * the photo grid screen (first is the grid size state, second the screen data); until then a click
 * does nothing.
 */
package unnamed;

import kotlin.Unit;

public final class GridAction implements Lambda0 {
   public final byte kind;
   public GridSizeState first;
   public DataHolder second;

   public GridAction(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
