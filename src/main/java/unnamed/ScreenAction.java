/*
 * The drawer's and toolbar's navigation handler: kind 1 opens search, 2 favourites, 3 videos,
 * 4 the vault, 5 duplicates, 6 on this day, 7 storage, each closing the drawer. Navigation comes
 * with the main screen (first is its state); until then a click does nothing.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenAction implements Lambda0 {
   public final byte kind;
   public ThemeState first;

   public ScreenAction(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
