/*
 * Coroutine launching in the form the code calls it: launch with a defaults mask whose bit 1 means
 * "no context given", and the default dispatcher. Also a grab-bag of Compose members: the
 * arrangements Top (the ArrangementAlignment fragment), Start and spacedBy, clip, the rectangle
 * shape and Canvas, handed on to the Compose stand-in, and Color.toArgb for packed sRGB colours.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class CoroutineLaunchers {
   public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
   public static final le verticalTop = new ArrangementAlignment();
   // The column of the video player; its value is not known, and with a weighted child Top and
   // Center look the same.
   public static final le columnArrangement = verticalTop;
   public static final HorizontalArrangement horizontalStart = Arrangements.START;
   public static final ShapeValue backgroundShape = RoundedShapes.rounded(0f);

   private CoroutineLaunchers() {
   }

   public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
      CoroutineContext launchContext = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
      return BuildersKt.launch(scope, launchContext, CoroutineStart.DEFAULT, block);
   }

   public static HorizontalArrangement spacedBy(float space) {
      return Arrangements.spacedBy(space);
   }

   public static ModifierChain clip(UiModifier modifier, ShapeValue shape) {
      return Arrangements.clip(modifier, shape);
   }

   public static void canvas(UiModifier modifier, Function1 onDraw, Composer composer, int changed) {
      Canvases.canvas(modifier, onDraw, composer);
   }

   public static int toArgb(long color) {
      return (int) (color >>> 32);
   }
}
