/*
 * The viewer (ViewerRoute): one item of container.folderState's list at a time, starting at
 * countState, with Previous, Next and an Info toggle. A still is loaded bounded by the screen's
 * width, an animated type as an animated drawable, a video in the video player (playing while its
 * page is shown); Info adds the item's details and its EXIF, read off the main thread. While
 * container.flagState is set (the slideshow) the viewer moves on every slide interval; a tap on
 * the image or back stops it. The page and the Info sheet are shared with ViewerContent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.os.Handler;
import android.os.Looper;

import com.raldevex.galleryctrl.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds only static composable steps and is never instantiated; show draws the controls and the
 * current page, page draws one item and its Info sheet.
 */
final class ViewerScreen {
   private ViewerScreen() {
   }

   /**
    * Reads the folder list, the current index and the slideshow flag each composition, then draws
    * either nothing or the buttons and the page.
    */
   @SuppressWarnings("unchecked")
   static void show(GallerySettings settings, AppContainer container, BaseActivity activity, Composer composer) {
      List<ThumbnailRequest> items = (List<ThumbnailRequest>) StateFactory.collectAsState(container.folderState, composer).getValue();
      // Clamps the stored index to the last item, so a count of 5 over 3 items shows item 2; an
      // empty list gives -1 and takes the early return below.
      int index = Math.min((Integer) StateFactory.collectAsState(container.countState, composer).getValue(), items.size() - 1);
      boolean slideshow = (Boolean) StateFactory.collectAsState(container.flagState, composer).getValue();
      // Taken before the empty-list branch, so the Info toggle is read at the same point in every
      // composition and starts off.
      MutableValue info = remember(false, composer);
      if (index < 0) {
         // The empty list gets its own group key, 1, apart from the page's key 2, so the two
         // shapes of this screen never share a group.
         composer.startReplaceGroup(1);
         composer.end(false);
         return;
      }
      composer.startReplaceGroup(2);
      // Clearing flagState ends the slideshow; the same lambda serves the back handler and a tap
      // on the page.
      Function0<Object> stop = () -> {
         container.flagState.setValue(false);
         return Unit.INSTANCE;
      };
      if (slideshow) {
         // Only set while the slideshow runs; returning true reports the back press as handled, so
         // back ends the slideshow instead of leaving the viewer.
         activity.backHandler = () -> {
            stop.invoke();
            return true;
         };
      }
      // The interval comes from the setting's constant name with its first character dropped, read
      // as seconds: a name such as X10 gives 10 * 1000 = 10000 ms; a rest that is not digits
      // throws NumberFormatException.
      long interval = Integer.parseInt(settings.slideInterval.name().substring(1)) * 1000L;
      // Keyed on the index only while the slideshow runs, so each step or toggle disposes the old
      // effect, whose callback removal keeps a stale advance from firing, and posts a new one.
      Effects.disposableEffect(slideshow ? index : null, effect -> {
         Handler handler = new Handler(Looper.getMainLooper());
         // Wraps around: with 3 items, index 2 advances to 0.
         Runnable advance = () -> container.countState.setValue((index + 1) % items.size());
         if (slideshow) {
            handler.postDelayed(advance, interval);
         }
         return (Function0<Object>) () -> {
            handler.removeCallbacks(advance);
            return Unit.INSTANCE;
         };
      }, composer);

      MainContent.row(composer);
      // Previous and Next clamp at the ends instead of wrapping, unlike the slideshow.
      MainContent.textButton(R.string.viewer_previous, () -> container.countState.setValue(Math.max(0, index - 1)), composer);
      MainContent.textButton(R.string.viewer_next, () -> container.countState.setValue(Math.min(items.size() - 1, index + 1)), composer);
      MainContent.textButton(R.string.viewer_info, () -> info.setValue(!(Boolean) info.getValue()), composer);
      composer.end(true);
      // The page gets stop as its tap action, so tapping the image also ends the slideshow.
      page(items.get(index), (Boolean) info.getValue(), stop, composer);
      composer.end(false);
   }

   /**
    * On first composition the slot holds the EMPTY marker, so a new state is made from initial and
    * stored; later compositions return that same state and ignore initial.
    */
   static MutableValue remember(Object initial, Composer composer) {
      Object remembered = composer.rememberedValue();
      if (remembered == ComposerConstants.EMPTY) {
         remembered = StateFactory.mutableStateOf(initial);
         composer.updateRememberedValue(remembered);
      }
      return (MutableValue) remembered;
   }

   /** One item, shown as it is current, with the Info sheet below it when info is on. */
   @SuppressWarnings("unchecked")
   static void page(ThumbnailRequest item, boolean info, Function0<Object> onTap, Composer composer) {
      Context context = Resources.context(composer);
      // Fills the width, takes the remaining weight and calls onTap on a click; the still and the
      // animated image use it, the video gets a plain weight modifier.
      UiModifier modifier = ComposeLambdas.clickable(Dimens.fillWidth(new WeightModifier(1f, true), 1f), true, null, null, onTap, 0);
      // Lowercased with ROOT so the lookup below does not depend on the device locale; a missing
      // type stays null.
      String type = item.mimeType == null ? null : item.mimeType.toLowerCase(Locale.ROOT);
      // Videos are tested first, so a video never reaches the animated-type check.
      if (item.isVideo()) {
         composer.startReplaceGroup(3);
         MediaComposables.VideoPlayer(item.uri, true, new WeightModifier(1f, true), (UiComposer) composer, 0);
      } else if (AnimatedImageTypes.VALUES.contains(type)) {
         composer.startReplaceGroup(4);
         // Keyed on the uri, so a new item reloads; the value is null until the drawable is
         // decoded at the screen's width in pixels.
         Object drawable = ComposeHelpers.produceState(null, item.uri, (scope, continuation) ->
            new ImageLoadCoroutine(type, context, item.uri, context.getResources().getDisplayMetrics().widthPixels, null)
               .invoke((ValueProducerScope) scope, (Continuation<?>) continuation), composer, 0).getValue();
         // While loading nothing is drawn, under its own group 9 so the structure still matches.
         if (drawable != null) {
            composer.startReplaceGroup(8);
            MediaComposables.AnimatedImage((AnimatedImageDrawable) drawable, true, modifier, (UiComposer) composer, 0);
         } else {
            composer.startReplaceGroup(9);
         }
         composer.end(false);
      } else {
         composer.startReplaceGroup(5);
         DisplayDensity density = () -> context.getResources().getDisplayMetrics().density;
         // The still is bounded by the screen width in dp with the current density; until it loads
         // the image receives null.
         Object bitmap = ComposeHelpers.produceState(null, item.uri, (scope, continuation) ->
            new ImageLoadCoroutine(context.getResources().getConfiguration().screenWidthDp, density, context, item.uri, null)
               .invoke((ValueProducerScope) scope, (Continuation<?>) continuation), composer, 0).getValue();
         ImageNodes.image((Bitmap) bitmap, item.displayName, false, modifier, composer);
      }
      // Closes whichever of groups 3, 4 or 5 was opened above.
      composer.end(false);
      if (info) {
         composer.startReplaceGroup(6);
         // Started only while Info is on and keyed on the item; it begins as an empty map and is
         // filled from the IO dispatcher, off the main thread.
         MutableValue exif = ComposeHelpers.produceState(Collections.emptyMap(), item, (scope, continuation) -> BuildersKt.withContext(Dispatchers.getIO(), (ioScope, ioContinuation) -> {
            ((ValueProducerScope) scope).setValue(new MediaSuspendLambda(item, context, null).invoke(ioScope, ioContinuation));
            return Unit.INSTANCE;
         }, (Continuation<Object>) continuation), composer, 0);
         ScrollColumn.begin(new WeightModifier(1f, true), composer);
         MainContent.section((byte) 7, item, context, exif, composer);
         ScrollColumn.end(composer);
      } else {
         // An empty group 7 stands for the closed Info sheet so both branches open and close one
         // group.
         composer.startReplaceGroup(7);
      }
      composer.end(false);
   }
}
