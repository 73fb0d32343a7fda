/*
 * The storage screen (StorageRoute), below the main screen's top bar: the vault's row (its size
 * and item count) over the phone's row (free of total bytes of the app's data volume, read once
 * off the main thread; a dash until then).
 */
package unnamed;

import android.content.Context;
import android.os.StatFs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class StorageScreen {
   private StorageScreen() {
   }

   @SuppressWarnings("unchecked")
   static void show(AppContainer container, Context context, Composer composer) {
      MutableValue entries = StateFactory.collectAsState(container.vaultStore.entriesSource, composer);
      Object remembered = composer.rememberedValue();
      if (remembered == ComposerConstants.EMPTY) {
         remembered = StateFactory.mutableStateOf(null);
         composer.updateRememberedValue(remembered);
      }
      MutableValue space = (MutableValue) remembered;
      Effects.launchedEffect((scope, continuation) -> BuildersKt.withContext(Dispatchers.getIO(), (ioScope, ioContinuation) -> {
         StatFs stat = new StatFs(context.getDataDir().getPath());
         space.setValue(new ValuePair(stat.getAvailableBytes(), stat.getTotalBytes()));
         return Unit.INSTANCE;
      }, (Continuation<Object>) continuation), composer, Unit.INSTANCE);
      infoRow((byte) 0, entries, context, composer);
      infoRow((byte) 1, space, context, composer);
   }

   private static void infoRow(byte kind, MutableValue state, Context context, Composer composer) {
      StorageInfoComposable row = new StorageInfoComposable(kind);
      row.context = context;
      row.storageState = state;
      row.invoke(EmptyModifier.INSTANCE, composer, 0);
   }
}
