/*
 * Compose lambda that renders one storage information row through StorageRows.infoRow. Kind 0
 * reads a list of VaultEntry from storageState, sums their sizes and shows the vault title, the
 * formatted total and a pluralised item count. Any other kind reads a ValuePair of byte counts and
 * shows a phone-free row, with a dash and no subtitle while the pair is null. context and
 * storageState must be set before invoke, and the state is read on every execution.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import com.raldevex.galleryctrl.R;
import com.raldevex.galleryctrl.media.VaultEntry;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class StorageInfoComposable implements ThreeArgFunction {
   public Context context;
   public WritableState storageState;
   public final byte kind;

   public StorageInfoComposable(byte b) {
      this.kind = b;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      ReadableState state = this.storageState;
      Context context = this.context;
      ModifierChain modifier = (ModifierChain) p1;
      UiComposer composer = (UiComposer) p2;
      int changed = (Integer) p3;
      switch (kind) {
         case 0:
            modifier.getClass();
            // If bits 1–2 are zero, the caller gave no stability information for the modifier, so
            // the composer compares it: 4 means changed and 2 means unchanged.
            if ((changed & 6) == 0) {
               changed |= composer.changed(modifier) ? 4 : 2;
            }

            // Mask 19 keeps bits 0, 1 and 4. For example, changed = 18 makes the second argument
            // false.
            if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
               Iterator entries = ((List) state.getValue()).iterator();

               long totalBytes;
               // The loop body is empty because the sum is built in the update clause. An empty
               // list gives 0 bytes, which is still formatted and shown.
               for (totalBytes = 0L; entries.hasNext(); totalBytes += ((VaultEntry) entries.next()).size) {
               }

               String title = ComposeHelpers.stringResource(R.string.vault, composer);
               String formattedSize = Formatter.formatShortFileSize(context, totalBytes);
               formattedSize.getClass();
               // changed << 6 & 896 moves the modifier's flag bits 1–3 into bits 7–9, the slot of
               // infoRow's third argument. For example, 4 becomes 256. The list size is read
               // twice: once to choose the plural form and once as its format argument.
               StorageRows.infoRow(title, formattedSize, modifier, ComposeHelpers.pluralStringResource(R.plurals.storage_items, ((List) state.getValue()).size(), new Object[]{((List) state.getValue()).size()}, composer), composer, changed << 6 & 896, 0);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         default:
            modifier.getClass();
            if ((changed & 6) == 0) {
               changed |= composer.changed(modifier) ? 4 : 2;
            }

            if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
               ValuePair space = (ValuePair) state.getValue();
               // A null pair means the byte counts are not available yet.
               if (space != null) {
                  composer.startReplaceGroup(2064596120);
                  String title = ComposeHelpers.stringResource(R.string.storage_phone_free, composer);
                  // first is formatted as the row's value, and second is formatted into the single
                  // argument of the storage_of_total string.
                  String freeSize = Formatter.formatShortFileSize(context, ((Number) space.first).longValue());
                  freeSize.getClass();
                  Object[] args = new Object[1];
                  String totalSize = Formatter.formatShortFileSize(context, ((Number) space.second).longValue());
                  args[0] = totalSize;
                  totalSize.getClass();
                  StorageRows.infoRow(title, freeSize, modifier, ComposeHelpers.stringResourceWithArgs(R.string.storage_of_total, args, composer), composer, changed << 6 & 896, 0);
                  composer.end(false);
               } else {
                  // The two branches use distinct replace-group keys, so switching between null
                  // and non-null replaces the row's group instead of reusing it.
                  composer.startReplaceGroup(2064802239);
                  // The row shows a literal dash and a null subtitle. Bit value 48 adds flags in
                  // the second argument's slot (bits 4–6), where the constant dash is passed, and
                  // 8 is passed as the last argument instead of 0.
                  StorageRows.infoRow(ComposeHelpers.stringResource(R.string.storage_phone_free, composer), "—", modifier, (String) null, composer, changed << 6 & 896 | 48, 8);
                  composer.end(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
      }

      return unit;
   }
}
