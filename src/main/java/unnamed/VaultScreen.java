/*
 * The vault screen, below the main screen's top bar. While the lockVault setting is on and the app
 * lock is locked it is the lock screen. Otherwise: Add (a picked image or video is encrypted into
 * the vault) and Clear vault (after a confirmation), the startup migration's counter while it
 * runs, and the grid of the vault's entries. A click opens an entry in a viewer through the vault
 * stream provider; a long click offers Export to gallery.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.raldevex.galleryctrl.R;
import com.raldevex.galleryctrl.media.VaultEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VaultScreen {
   private static final int ADD_REQUEST = 0x7661;
   private static final String STREAM_PREFIX = "content://com.raldevex.galleryctrl.vault/v/";
   // The dialog state's value while the clear confirmation is up; an entry while its export is offered
   private static final Object CLEAR = new Object();

   private VaultScreen() {
   }

   @SuppressWarnings("unchecked")
   public static void show(GallerySettings settings, AppContainer container, BaseActivity activity, Composer composer) {
      AppLock lock = container.lockStore;
      if (settings.lockVault && (Boolean) lock.locked.getValue()) {
         composer.startReplaceGroup(1);
         LockScreen.show(lock, activity, composer);
         composer.end(false);
         return;
      }
      composer.startReplaceGroup(2);
      Object remembered = composer.rememberedValue();
      if (remembered == ComposerConstants.EMPTY) {
         remembered = StateFactory.mutableStateOf(null);
         composer.updateRememberedValue(remembered);
      }
      MutableValue dialog = (MutableValue) remembered;
      VaultStore store = container.vaultStore;
      List<VaultEntry> entries = (List<VaultEntry>) StateFactory.collectAsState(store.entriesSource, composer).getValue();
      int pending = (Integer) StateFactory.collectAsState(store.pendingCountFlow, composer).getValue();
      int converted = (Integer) StateFactory.collectAsState(store.convertedCountFlow, composer).getValue();
      activity.activityResult = (requestCode, resultCode, data) -> {
         if (requestCode == ADD_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            launch(container, continuation -> store.add(data.getData(), continuation));
         }
         return Unit.INSTANCE;
      };

      MainContent.row(composer);
      MainContent.textButton(R.string.vault_add, () -> {
         Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
         pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "video/*"});
         activity.startActivityForResult(pick, ADD_REQUEST);
      }, composer);
      MainContent.textButton(R.string.clear_vault, () -> dialog.setValue(CLEAR), composer);
      composer.end(true);
      if (pending > 0) {
         composer.startReplaceGroup(3);
         DuplicatesScreen.message(activity.getString(R.string.vault_encrypting, pending, converted), composer);
      } else {
         composer.startReplaceGroup(4);
      }
      composer.end(false);

      ScrollColumn.begin(new WeightModifier(1f, true), composer);
      int sizePx = activity.getResources().getDisplayMetrics().widthPixels / settings.columns;
      GridRows.rows(entries.size(), settings.columns, (index, cellComposer) -> {
         VaultEntry entry = entries.get(index);
         MainContent.thumbnailCell(container, entry, entry.name, (byte) 1, sizePx, false, () -> {
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(STREAM_PREFIX + entry.id), entry.mime);
            activity.startActivity(view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            return Unit.INSTANCE;
         }, () -> {
            dialog.setValue(entry);
            return Unit.INSTANCE;
         }, cellComposer);
         return Unit.INSTANCE;
      }, composer);
      ScrollColumn.end(composer);

      Object shown = dialog.getValue();
      ArrayList<ValuePair> options = new ArrayList<>();
      if (shown == CLEAR) {
         composer.startReplaceGroup(5);
         options.add(new ValuePair(true, ComposeUtils.stringResource(R.string.ok, composer)));
         options.add(new ValuePair(false, ComposeUtils.stringResource(R.string.cancel, composer)));
         OptionDialogs.optionDialog(ComposeUtils.stringResource(R.string.clear_vault_confirm, composer), options, null, () -> dismiss(dialog), chosen -> {
            if ((Boolean) chosen) {
               launch(container, continuation -> VaultContinuationKt.clearVault(store, continuation));
            }
            return dismiss(dialog);
         }, composer, 0);
      } else if (shown != null) {
         composer.startReplaceGroup(6);
         options.add(new ValuePair(shown, ComposeUtils.stringResource(R.string.export_to_gallery, composer)));
         OptionDialogs.optionDialog(((VaultEntry) shown).name, options, null, () -> dismiss(dialog), chosen -> {
            launch(container, continuation -> VaultContinuationKt.saveToMediaStore(store, (VaultEntry) chosen, continuation));
            return dismiss(dialog);
         }, composer, 0);
      } else {
         composer.startReplaceGroup(7);
      }
      composer.end(false);
      composer.end(false);
   }

   private static Object dismiss(MutableValue dialog) {
      dialog.setValue(null);
      return Unit.INSTANCE;
   }

   /** Runs one suspend call of the vault on the app scope. */
   @SuppressWarnings({"rawtypes", "unchecked"})
   private static void launch(AppContainer container, Function1<Continuation, Object> call) {
      BuildersKt.launch(container.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> call.invoke(continuation));
   }
}
