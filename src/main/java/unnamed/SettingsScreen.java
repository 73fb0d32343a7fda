/*
 * The settings screen, below the main screen's top bar: one row per setting, in the order of
 * GallerySettings' fields (a toggle shows On or Off and flips on a click, a choice opens the
 * single-choice dialog); the hidden folders (ComposableSectionLambda kind 6); a Pin or Unpin row
 * per album, the pinned ones first in pin order; backup to and restore from a document the user
 * picks (its Uri comes back through the activity's activityResult); and Change PIN, a request the
 * lock screen takes up. Every change is written through the settings repository.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.raldevex.galleryctrl.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SettingsScreen {
   /**
    * Request codes for startActivityForResult, checked again when activityResult receives the
    * chosen document.
    */
   private static final int BACKUP = 2;
   private static final int RESTORE = 3;
   /**
    * Indexes into the fields() array and with(): 7 is hiddenIds and 8 is pinnedIds.
    */
   private static final int HIDDEN = 7;
   private static final int PINNED = 8;
   /** The titles of the rows, one per field of GallerySettings before the folder ids. */
   private static final int[] TITLES = {R.string.settings_columns, R.string.on_this_day_title, R.string.settings_slide_interval,
      R.string.settings_lock_vault, R.string.settings_lock_timeout, R.string.settings_hide_screenshots, R.string.settings_hide_recents};

   private SettingsScreen() {
   }

   @SuppressWarnings("unchecked")
   public static void show(AppContainer container, BaseActivity activity, Composer composer) {
      // Holds the index of the field whose choice dialog is open, or -1 when none is open. It is
      // created once and kept across compositions.
      Object remembered = composer.rememberedValue();
      if (remembered == ComposerConstants.EMPTY) {
         remembered = StateFactory.mutableStateOf(-1);
         composer.updateRememberedValue(remembered);
      }
      MutableValue choosing = (MutableValue) remembered;
      GallerySettings settings = (GallerySettings) StateFactory.collectAsState(container.storage.firstStore, composer).getValue();
      List<GroupedBucket> albums = (List<GroupedBucket>) StateFactory.collectAsState(container.thumbnailCache.items, composer).getValue();
      // The handler is reassigned on every composition. It acts only on an OK result with data for
      // the backup or restore codes and ignores everything else.
      activity.activityResult = (request, resultCode, data) -> {
         if (resultCode == android.app.Activity.RESULT_OK && data != null && (request == BACKUP || request == RESTORE)) {
            Uri uri = data.getData();
            // Both jobs launch on the container's scope with the main dispatcher, which is where
            // restore must run to show its message.
            BuildersKt.launch(container.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> request == BACKUP
               ? new BackupCoroutine(activity, container, uri, null).invoke(scope, (Continuation<?>) continuation)
               : SettingsRestore.INSTANCE.restore(activity, container.storage, uri, (Continuation<? super Unit>) continuation));
         }
         return Unit.INSTANCE;
      };
      // values[i] pairs with TITLES[i]; only the first seven entries are shown as rows here.
      Object[] values = fields(settings);

      ScrollColumn.begin(new WeightModifier(1f, true), composer);
      for (int field = 0; field < TITLES.length; field++) {
         int chosen = field;
         Object value = values[field];
         String title = ComposeUtils.stringResource(TITLES[field], composer);
         if (value instanceof Boolean) {
            String state = ComposeUtils.stringResource((Boolean) value ? R.string.settings_on : R.string.settings_off, composer);
            // The click negates the value read from the stored settings inside write, not the
            // value captured at composition. Two quick clicks therefore toggle twice rather than
            // writing the same value twice.
            item(title, state, () -> write(container, current -> with(current, chosen, !(Boolean) fields(current)[chosen])), composer);
         } else {
            // The non-Boolean fields (columns, interval and timeout) open the choice dialog by
            // storing their index in choosing.
            item(title, label(value, composer), () -> choosing.setValue(chosen), composer);
         }
      }
      // Bucket id to album name, so the hidden-folders section can name the folders that still
      // exist.
      HashMap<Long, String> names = new HashMap<>();
      for (GroupedBucket album : albums) {
         names.put(album.bucketId, album.name);
      }
      DataHolder data = new DataHolder();
      data.container = container;
      MainContent.section((byte) 6, settings.hiddenIds, names, data, composer);

      ListHeaders.sectionHeader(ComposeUtils.stringResource(R.string.pinned_folders, composer), EmptyModifier.INSTANCE, 0L, composer, 0, 4);
      List<GroupedBucket> ordered = new ArrayList<>(albums);
      // Pinned albums sort by their position in pinnedIds, and unpinned ones get MAX_VALUE. For
      // example, with pinnedIds [42, 7], album 42 comes first, then 7, then the rest; List.sort is
      // stable, so the rest keep their loaded order.
      ordered.sort(Comparator.comparingInt(album -> {
         int position = settings.pinnedIds.indexOf(album.bucketId);
         return position < 0 ? Integer.MAX_VALUE : position;
      }));
      for (GroupedBucket album : ordered) {
         Long id = album.bucketId;
         // The replace group is keyed by the id cut to an int, so each album row keeps its own
         // group as rows reorder.
         composer.startReplaceGroup(id.intValue());
         String action = ComposeUtils.stringResource(settings.pinnedIds.contains(id) ? R.string.unpin : R.string.pin, composer);
         item(album.name, action, () -> write(container, current -> {
            List<Long> pinned = new ArrayList<>(current.pinnedIds);
            // id is a boxed Long, so this calls remove(Object), not remove(int). Removing an id
            // unpins it, and an id not found is appended, so a newly pinned album goes last.
            if (!pinned.remove(id)) {
               pinned.add(id);
            }
            return with(current, PINNED, pinned);
         }), composer);
         composer.end(false);
      }

      // The document picker suggests settings.json as the file name. The chosen Uri returns
      // through activityResult with the BACKUP code.
      item(ComposeUtils.stringResource(R.string.backup_settings, composer), null, () -> activity.startActivityForResult(
         new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/json").putExtra(Intent.EXTRA_TITLE, "settings.json"), BACKUP), composer);
      item(ComposeUtils.stringResource(R.string.restore_settings, composer), null, () -> activity.startActivityForResult(
         new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/json"), RESTORE), composer);
      item(ComposeUtils.stringResource(R.string.change_pin, composer), null, () -> new ServiceFactory((byte) 16).invoke(), composer);
      ScrollColumn.end(composer);

      int open = (Integer) choosing.getValue();
      if (open >= 0) {
         composer.startReplaceGroup(1);
         // Only fields 0, 2 and 4 can reach here, since the Boolean fields toggle instead. Field 0
         // offers 2 to 6 columns, field 2 every SortOption, and field 4 every LockTiming.
         Object[] choices = open == 0 ? new Object[] {2, 3, 4, 5, 6} : open == 2 ? SortOption.values() : LockTiming.values();
         ArrayList<ValuePair> options = new ArrayList<>();
         for (Object choice : choices) {
            options.add(new ValuePair(choice, label(choice, composer)));
         }
         Function0<Object> close = () -> {
            choosing.setValue(-1);
            return Unit.INSTANCE;
         };
         // The current value is passed as the selected option. A choice writes the new value and
         // then closes the dialog through close.
         OptionDialogs.optionDialog(ComposeUtils.stringResource(TITLES[open], composer), options, values[open], close, choice -> {
            write(container, current -> with(current, open, choice));
            return close.invoke();
         }, composer, 0);
      } else {
         composer.startReplaceGroup(2);
      }
      composer.end(false);
   }

   /** Hides a folder, or shows it again (which also forgets the id of a folder that is gone). */
   static void hide(AppContainer container, long id, boolean hidden) {
      write(container, current -> {
         // The copy keeps insertion order; adding an id already present, or removing one that is
         // absent, leaves the set unchanged.
         Set<Long> ids = new LinkedHashSet<>(current.hiddenIds);
         if (hidden) {
            ids.add(id);
         } else {
            ids.remove(id);
         }
         return with(current, HIDDEN, ids);
      });
   }

   /** Writes the settings made from the current ones by change, on the container's scope. */
   static void write(AppContainer container, Function1<GallerySettings, GallerySettings> change) {
      // Returns at once. The change runs later on the container's scope and is applied to whatever
      // settings processWith supplies, not to the values this screen composed.
      BuildersKt.launch(container.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
         container.storage.processWith(change, (Continuation<? super Unit>) continuation));
   }

   private static Object[] fields(GallerySettings settings) {
      // The order must match GallerySettings' constructor, because with() and the TITLES and
      // HIDDEN/PINNED indexes all rely on it.
      return new Object[] {settings.columns, settings.onThisDay, settings.slideInterval, settings.lockVault, settings.lockTimeout,
         settings.hideScreenshots, settings.hideRecents, settings.hiddenIds, settings.pinnedIds};
   }

   /** The settings with the field at index (in the constructor's order) set to value. */
   @SuppressWarnings("unchecked")
   private static GallerySettings with(GallerySettings settings, int index, Object value) {
      Object[] fields = fields(settings);
      fields[index] = value;
      // Each slot is cast back to its constructor type, so a value of the wrong type for index
      // fails here. For example, index 0 needs an Integer.
      return new GallerySettings((Integer) fields[0], (Boolean) fields[1], (SortOption) fields[2], (Boolean) fields[3], (LockTiming) fields[4],
         (Boolean) fields[5], (Boolean) fields[6], (Set<Long>) fields[7], (List<Long>) fields[8]);
   }

   /** A choice's label: a column count, an interval ("S4" is 4 seconds) or a lock timeout. */
   private static String label(Object value, Composer composer) {
      if (value instanceof SortOption) {
         // Drops the first character of the constant name and parses the rest, so "S4" gives 4 and
         // the label reads 4 seconds.
         int seconds = Integer.parseInt(((SortOption) value).name().substring(1));
         return ComposeUtils.pluralResource(R.plurals.settings_seconds, seconds, new Object[] {seconds}, composer);
      }
      if (value instanceof LockTiming) {
         // Whole minutes, rounded down: 300000 ms gives 5 minutes, and anything under 60000 ms
         // gives 0, shown as the immediately label.
         int minutes = (int) (((LockTiming) value).delayMillis / 60_000L);
         return minutes == 0 ? ComposeUtils.stringResource(R.string.settings_immediately, composer)
            : ComposeUtils.pluralResource(R.plurals.settings_minutes, minutes, new Object[] {minutes}, composer);
      }
      // Column counts and any other value print as their string form, for example 4 becomes "4".
      return String.valueOf(value);
   }

   private static void item(String headline, String supporting, Runnable onClick, Composer composer) {
      // Every row shares the grid icon. The Runnable is adapted to the list item's click callback,
      // which returns Unit.
      ListItems.listItem(headline, supporting, ViewIcons.gridIcon(), 0L, 0L, true, null, () -> {
         onClick.run();
         return Unit.INSTANCE;
      }, composer, 0, 0);
   }
}
