/*
 * A hidden folder row's handler: shows the folder again, or forgets the id of a folder that no
 * longer exists. Its work comes with the settings screen (first is the folder id, second the
 * screen data); until then a click does nothing.
 */
package unnamed;

import kotlin.Unit;

public final class FolderAction implements Lambda0 {
   public final byte kind;
   public long first;
   public DataHolder second;

   public FolderAction(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
