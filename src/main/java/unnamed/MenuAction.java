/*
 * The selection sheet's Move to (kind 0), Copy to (1) and Rename (2) handler. It holds the selection
 * state, the selected items and the sheet state; the move, copy and rename flows come with the
 * photo grid screen, and until then a click does nothing.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

public final class MenuAction implements Lambda0 {
   public final byte kind;
   public MutableState first;
   public ArrayList second;
   public StateHolder third;

   public MenuAction(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
