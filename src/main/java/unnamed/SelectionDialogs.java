/*
 * The selection sheet's Move to, Copy to and Rename, once a MenuAction has put its kind and items
 * into the main screen's pendingAction. Move and Copy choose an album or a new folder, whose name
 * is then asked for; Rename asks for the item's new name. Move and Rename update the item's media
 * store row (its relative path or display name), Copy runs MediaDedupeCoroutine's copy and shows
 * its progress; the library reloads through the media observer.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.raldevex.galleryctrl.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SelectionDialogs {
   /**
    * The option value of the new-folder entry. Album options carry a Long bucket id, so this
    * String cannot be mistaken for an album.
    */
   private static final String NEW_FOLDER = "new folder";

   private SelectionDialogs() {
   }

   /** The copy's progress and the name being typed (null while no name is asked for). */
   private static final class DialogState {
      /**
       * activeTask holds the copy's progress as a pair of two values shown in the copying text.
       * Null hides the line.
       */
      final GalleryState gallery = new GalleryState(StateFactory.mutableStateOf(null));
      /**
       * null means no name prompt is open; an empty string opens the prompt with an empty field.
       */
      final MutableValue name = StateFactory.mutableStateOf(null);
   }

   @SuppressWarnings("unchecked")
   static void show(ThemeState state, List<GroupedBucket> albums, AppContainer container, Composer composer) {
      // Created on the first composition and reused afterwards, so progress and the typed name
      // outlive recomposition.
      Object remembered = composer.rememberedValue();
      if (remembered == ComposerConstants.EMPTY) {
         remembered = new DialogState();
         composer.updateRememberedValue(remembered);
      }
      DialogState dialog = (DialogState) remembered;
      Context context = Resources.context(composer);
      ColorSet colors = (ColorSet) composer.consume(ColorLocals.LOCAL);
      TypographySet typography = (TypographySet) composer.consume(ThemeLocals.LOCAL);
      Pair<?, ?> progress = (Pair<?, ?>) dialog.gallery.activeTask.getValue();
      if (progress != null) {
         composer.startReplaceGroup(1);
         String text = ComposeHelpers.stringResourceWithArgs(R.string.copying, new Object[] {progress.getFirst(), progress.getSecond()}, composer);
         TextComposables.text(text, PaddingModifiers.paddingAll(EmptyModifier.INSTANCE, 16f), colors.secondaryText, 0L, 0L, null, 0L, 0, false, 1, 0, typography.bodyStyle, composer, 0, 0, 0);
      } else {
         composer.startReplaceGroup(2);
      }
      composer.end(false);

      // pendingAction holds a pair of kind and items: 0 is move, 2 is rename, and any other
      // non-negative kind copies. No request gives kind -1 and null items.
      ValuePair request = (ValuePair) state.pendingAction.getValue();
      int kind = request == null ? -1 : (Integer) request.first;
      List<ThumbnailRequest> items = request == null ? null : (List<ThumbnailRequest>) request.second;
      String name = (String) dialog.name.getValue();
      // Clears both the request and the typed name, which closes whichever dialog is showing.
      Runnable finish = () -> {
         state.pendingAction.setValue(null);
         dialog.name.setValue(null);
      };
      // Parsed as kind == 2 || (kind >= 0 && name != null). A rename prompts at once, while move
      // or copy prompts only after the new-folder option has set name to "".
      if (kind == 2 || kind >= 0 && name != null) {
         composer.startReplaceGroup(3);
         // Before anything is typed, a rename starts from the first item's display name, so items
         // must not be empty. Only that first item is renamed.
         String value = name != null ? name : items.get(0).displayName;
         MainContent.column(PaddingModifiers.paddingAll(Dimens.fillWidth(EmptyModifier.INSTANCE, 1f), 16f), composer);
         TextComposables.text(ComposeUtils.stringResource(kind == 2 ? R.string.rename : R.string.folder_name, composer), null, colors.primaryText, 0L, 0L, null, 0L, 0, false, 1, 0, typography.bodyStyle, composer, 0, 0, 0);
         TextFields.textField(value, text -> {
            dialog.name.setValue(text);
            return Unit.INSTANCE;
         }, Dimens.fillWidth(EmptyModifier.INSTANCE, 1f), composer);
         MainContent.row(composer);
         MainContent.textButton(R.string.cancel, finish, composer);
         MainContent.textButton(R.string.ok, () -> {
            // value is the text captured at this composition. A blank or whitespace-only name
            // changes nothing, yet the dialog still closes.
            String typed = value.trim();
            if (!typed.isEmpty()) {
               if (kind == 2) {
                  update(context, items.get(0), MediaStore.MediaColumns.DISPLAY_NAME, typed);
               } else {
                  moveOrCopy(kind, items, typed, dialog.gallery, container, context);
               }
            }
            finish.run();
         }, composer);
         composer.end(true);
         composer.end(true);
      } else if (kind >= 0) {
         composer.startReplaceGroup(4);
         // One option per album, its bucket id paired with its name, followed by the new-folder
         // entry last.
         ArrayList<ValuePair> options = new ArrayList<>();
         for (GroupedBucket album : albums) {
            options.add(new ValuePair(album.bucketId, album.name));
         }
         options.add(new ValuePair(NEW_FOLDER, ComposeUtils.stringResource(R.string.new_folder, composer)));
         OptionDialogs.optionDialog(ComposeUtils.stringResource(kind == 0 ? R.string.move_to : R.string.copy_to, composer), options, null, () -> {
            finish.run();
            return Unit.INSTANCE;
         }, chosen -> {
            // Choosing a new folder keeps the request open and sets name to "". The next
            // composition then takes the name-prompt branch with the same kind and items.
            if (NEW_FOLDER.equals(chosen)) {
               dialog.name.setValue("");
            } else {
               // For an existing album, the folder passed on is the relative path of that album's
               // items.
               moveOrCopy(kind, items, relativePathOf(context, (Long) chosen), dialog.gallery, container, context);
               finish.run();
            }
            return Unit.INSTANCE;
         }, composer, 0);
      } else {
         composer.startReplaceGroup(5);
      }
      // Ends group 3, 4 or 5, whichever branch ran.
      composer.end(false);
   }

   /** Moves the items into folder (a relative path, or a name under Pictures), or copies them there. */
   private static void moveOrCopy(int kind, List<ThumbnailRequest> items, String folder, GalleryState gallery, AppContainer container, Context context) {
      // A move only rewrites each item's relative path, one content-resolver update per item, on
      // the calling thread.
      if (kind == 0) {
         for (ThumbnailRequest item : items) {
            update(context, item, MediaStore.MediaColumns.RELATIVE_PATH, AppConstants.relativePathFor(folder));
         }
         return;
      }
      // A copy runs as a coroutine on the container's scope with the main dispatcher. Its progress
      // goes into gallery, and the last argument is a callback that does nothing.
      BuildersKt.launch(container.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) ->
         new MediaDedupeCoroutine(context, items, folder, gallery, container, () -> Unit.INSTANCE).invoke((CoroutineScope) scope, (Continuation<Object>) continuation));
   }

   private static void update(Context context, ThumbnailRequest item, String column, String value) {
      ContentValues values = new ContentValues();
      values.put(column, value);
      // No selection is given, so the update targets the row the item's uri points at. The count
      // of updated rows is ignored.
      context.getContentResolver().update(item.uri, values, null, null);
   }

   /** The media store's relative path of an album's items, e.g. "DCIM/Camera/". */
   private static String relativePathOf(Context context, long bucketId) {
      String[] projection = {MediaStore.MediaColumns.RELATIVE_PATH};
      // Looks up any file row in the bucket, with the id bound as a string argument.
      // Try-with-resources closes the cursor and also accepts a null one.
      try (Cursor rows = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, MediaStore.MediaColumns.BUCKET_ID + " = ?", new String[] {String.valueOf(bucketId)}, null)) {
         // The first row's path is taken, on the assumption that every item of one album shares
         // it. A null cursor or an empty bucket gives "".
         return rows != null && rows.moveToFirst() ? rows.getString(0) : "";
      }
   }
}
