/*
 * The duplicates screen, below the main screen's top bar: on entering (and whenever the library
 * changes) it scans the photos for near-duplicates (DuplicateScan) and shows its progress until
 * the first scan ends; then, for each group, its header ("N similar" and Keep best) over the
 * group's thumbnails, best first, or a line saying there are none.
 */
package unnamed;

import android.app.Activity;

import com.raldevex.galleryctrl.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DuplicatesScreen {
   private static final Function2<Object, Object, Object> IDLE = (scope, continuation) -> Unit.INSTANCE;
   private static final Function0<Object> NOTHING = () -> Unit.INSTANCE;

   private DuplicatesScreen() {
   }

   @SuppressWarnings("unchecked")
   public static void show(AppContainer container, Activity activity, Composer composer) {
      Object remembered = composer.rememberedValue();
      if (remembered == ComposerConstants.EMPTY) {
         remembered = new DuplicateState();
         composer.updateRememberedValue(remembered);
      }
      DuplicateState state = (DuplicateState) remembered;
      InitialValue photos = (InitialValue) StateFactory.collectAsState(container.photosFlow, composer).getValue();
      GallerySettings settings = (GallerySettings) StateFactory.collectAsState(container.storage.firstStore, composer).getValue();
      // No scan while the library loads; a new list (as after Keep best) scans again.
      List<ThumbnailRequest> items = photos.loading ? null : photos.items;
      Effects.launchedEffect(items == null ? IDLE : new DuplicateScan(state, activity, items), composer, items);
      List<List<ThumbnailRequest>> groups = (List<List<ThumbnailRequest>>) state.groups.getValue();
      int columns = settings.columns;
      int sizePx = activity.getResources().getDisplayMetrics().widthPixels / columns;

      ScrollColumn.begin(new WeightModifier(1f, true), composer);
      if (groups == null) {
         composer.startReplaceGroup(1);
         int percent = Math.round((Float) state.progress.getValue() * 100);
         message(activity.getString(R.string.scanning, percent), composer);
      } else if (groups.isEmpty()) {
         composer.startReplaceGroup(2);
         message(ComposeUtils.stringResource(R.string.no_duplicates, composer), composer);
      } else {
         composer.startReplaceGroup(3);
         for (List<ThumbnailRequest> group : groups) {
            composer.startReplaceGroup((int) group.get(0).id);
            MainContent.section((byte) 4, group, state, activity, composer);
            GridRows.rows(group.size(), columns, (index, cellComposer) -> {
               MainContent.thumbnailCell(container, group.get(index), sizePx, false, NOTHING, NOTHING, cellComposer);
               return Unit.INSTANCE;
            }, composer);
            composer.end(false);
         }
      }
      composer.end(false);
      ScrollColumn.end(composer);
   }

   static void message(String text, Composer composer) {
      ColorSet colors = (ColorSet) composer.consume(ColorLocals.LOCAL);
      TypographySet typography = (TypographySet) composer.consume(ThemeLocals.LOCAL);
      TextComposables.text(text, PaddingModifiers.paddingAll(EmptyModifier.INSTANCE, 24f), colors.secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, typography.bodyStyle, composer, 0, 0, 0);
   }
}
