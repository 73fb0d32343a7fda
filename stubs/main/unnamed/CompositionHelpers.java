/*
 * Stand-in for Compose's updateChangedFlags (changedFlags) and for the composable that provides a
 * content colour around its content (provideValue).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CompositionHelpers {
   private static final int PROVIDER_KEY = 0x636f6c72;

   private CompositionHelpers() {
   }

   public static int changedFlags(int flags) {
      return ComposeFlags.updateChangedFlags(flags);
   }

   public static void provideValue(long color, Function2 content, Composer composer, int changed) {
      composer.startProviding(PROVIDER_KEY, ColorLocals.CONTENT, color);
      content.invoke(composer, 0);
      composer.end(false);
   }
}
