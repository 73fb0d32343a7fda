/*
 * The picker screen (kind 2 of the merged content lambdas): the library's items of the requested
 * MIME types in the main screen's grid, loaded as the main screen loads them. A click returns the
 * item to the calling app with RESULT_OK and finishes; when the request allows several, clicks
 * toggle a selection and Done returns it (data is the first item, ClipData holds them all).
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.raldevex.galleryctrl.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickContent implements BinaryFunction {
   public final byte kind;
   public BaseActivity activity;
   public AppContainer dependencies;
   public PickRequest request;
   public boolean allowMultiple;

   public PickContent(byte kind) {
      this.kind = kind;
   }

   @Override
   @SuppressWarnings("unchecked")
   public Object invoke(Object host, Object changed) {
      Composer composer = (Composer) host;
      AppContainer container = dependencies;
      Object remembered = composer.rememberedValue();
      if (remembered == ComposerConstants.EMPTY) {
         remembered = StateFactory.mutableStateOf(new ArrayList<ThumbnailRequest>());
         composer.updateRememberedValue(remembered);
      }
      MutableValue selection = (MutableValue) remembered;
      List<ThumbnailRequest> selected = (List<ThumbnailRequest>) selection.getValue();
      MainContent.loadMedia(activity, container, composer);
      GallerySettings settings = (GallerySettings) StateFactory.collectAsState(container.storage.firstStore, composer).getValue();
      InitialValue photos = (InitialValue) StateFactory.collectAsState(container.photosFlow, composer).getValue();
      List<ThumbnailRequest> items = new ArrayList<>();
      for (ThumbnailRequest item : photos.items) {
         if (wanted(item.mimeType)) {
            items.add(item);
         }
      }

      MainContent.column(SizeModifiers.fillMaxSize, composer);
      if (allowMultiple && !selected.isEmpty()) {
         composer.startReplaceGroup(1);
         MainContent.row(composer);
         MainContent.textButton(R.string.done, () -> finish(selected), composer);
         composer.end(true);
      } else {
         composer.startReplaceGroup(2);
      }
      composer.end(false);
      ScrollColumn.begin(new WeightModifier(1f, true), composer);
      if (items.isEmpty()) {
         composer.startReplaceGroup(3);
         // With no items the shared grid shows only Loading… or No photos.
         MainContent.grid(items, photos.loading, settings.columns, null, null, null, container, composer);
      } else {
         composer.startReplaceGroup(4);
         int sizePx = activity.getResources().getDisplayMetrics().widthPixels / settings.columns;
         GridRows.rows(items.size(), settings.columns, (index, cellComposer) -> {
            ThumbnailRequest item = items.get(index);
            Function0<Object> pick = () -> {
               if (allowMultiple) {
                  ArrayList<ThumbnailRequest> next = new ArrayList<>(selected);
                  if (!next.remove(item)) {
                     next.add(item);
                  }
                  selection.setValue(next);
               } else {
                  finish(List.of(item));
               }
               return Unit.INSTANCE;
            };
            MainContent.thumbnailCell(container, item, sizePx, selected.contains(item), pick, pick, cellComposer);
            return Unit.INSTANCE;
         }, composer);
      }
      composer.end(false);
      ScrollColumn.end(composer);
      composer.end(true);
      return Unit.INSTANCE;
   }

   /** Whether a MIME type is one of the request's: equal to an exact type, or under a wildcard's prefix. */
   private boolean wanted(String mimeType) {
      for (String type : request.mimeTypes) {
         if (type.equals("*/*") || type.endsWith("/*") && mimeType != null && mimeType.startsWith(type.substring(0, type.length() - 1)) || type.equals(mimeType)) {
            return true;
         }
      }
      return false;
   }

   private void finish(List<ThumbnailRequest> items) {
      Uri first = items.get(0).uri;
      Intent result = new Intent().setData(first).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      if (allowMultiple) {
         ClipData clip = ClipData.newRawUri(null, first);
         for (int index = 1; index < items.size(); index++) {
            clip.addItem(new ClipData.Item(items.get(index).uri));
         }
         result.setClipData(clip);
      }
      activity.setResult(Activity.RESULT_OK, result);
      activity.finish();
   }
}
