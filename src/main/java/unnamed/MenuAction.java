/*
 * The selection sheet's Move to (kind 0), Copy to (1) and Rename (2) handler. It holds the selection
 * state, the selected items and the sheet state, which is the main screen's pendingAction: a click
 * hands the kind and the items to it for SelectionDialogs and clears the selection, which closes
 * the sheet.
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
      ((MutableValue) third).setValue(new ValuePair((int) kind, new ArrayList<>(second)));
      first.setValue(new ArrayList<ThumbnailRequest>());
      return Unit.INSTANCE;
   }
}
