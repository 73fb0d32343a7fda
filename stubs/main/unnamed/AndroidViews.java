/*
 * Stand-in for Compose UI's AndroidView: puts an existing Android view in the composition as a
 * node, sized by the modifier. A different view at the same place replaces the old one.
 */
package unnamed;

import android.view.View;

public final class AndroidViews {
   private static final int ANDROID_VIEW_KEY = 0x76696577;

   private AndroidViews() {
   }

   public static void view(View view, UiModifier modifier, Composer composer) {
      composer.startViewNode(ANDROID_VIEW_KEY, view);
      ModifierChain.of(modifier).applyTo(view);
      composer.end(true);
   }
}
