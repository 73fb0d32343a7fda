/*
 * Two handlers: the slideshow toolbar action (kind 6: screen data, the items, the main screen state)
 * and the duplicates group's Keep best (kind 8: duplicates state, context, the group). Their work
 * comes with the main and duplicates screens; until then a click does nothing.
 */
package unnamed;

import kotlin.Unit;

public final class ClickAction implements Lambda0 {
   public final byte kind;
   public Object first;
   public Object second;
   public Object third;

   public ClickAction(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
