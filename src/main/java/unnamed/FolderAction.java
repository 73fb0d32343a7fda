/*
 * A hidden folder row's handler: shows the folder again, or forgets the id of a folder that no
 * longer exists; either way the id (first) leaves the hidden ids, written through the settings
 * repository of the screen data (second).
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
      SettingsScreen.hide(second.container, first, false);
      return Unit.INSTANCE;
   }
}
