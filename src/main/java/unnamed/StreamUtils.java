/*
 * A grab-bag of Compose modifiers in the form ComposableSectionLambda calls them: symmetric
 * and per-side padding (masks only mark defaulted zeros) and the navigation-bar inset padding,
 * handed on to the Compose stand-in; Kotlin's stream copy; and TileMode to Shader.TileMode.
 */
package unnamed;

public final class StreamUtils {

   private StreamUtils() {
   }

   public static ModifierChain paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
      return PaddingModifiers.paddingAxes(modifier, horizontal, vertical, 0);
   }

   public static ModifierChain paddingSymmetricMasked(UiModifier modifier, float horizontal, float vertical, int mask) {
      return PaddingModifiers.paddingAxes(modifier, horizontal, vertical, mask);
   }

   public static ModifierChain paddingMasked(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
      return PaddingModifiers.paddingSides(modifier, start, top, end, bottom, mask);
   }

   public static ModifierChain insetPadding(UiModifier modifier) {
      return PaddingModifiers.navigationBarsPadding(modifier);
   }

   /** Kotlin's InputStream.copyTo: copies everything in buffers of bufferSize, returning the count. */
   public static long copy(java.io.InputStream input, java.io.OutputStream output, int bufferSize) throws java.io.IOException {
      return kotlin.io.ByteStreamsKt.copyTo(input, output, bufferSize);
   }

   public static android.graphics.Shader.TileMode toTileMode(int mode) {
      return android.graphics.Shader.TileMode.values()[mode];
   }
}
