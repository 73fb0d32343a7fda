/*
 * Stand-in for Compose's Updater.set, stringResource, pluralStringResource and Spacer under the
 * names ComposableSectionLambda calls, and a lazily built icon the app caches here.
 */
package unnamed;

import android.view.View;

public final class ComposeUtils {
   private static final int SPACER_KEY = 0x73706163;
   public static ImageVector visibilityIcon;

   private ComposeUtils() {
   }

   public static void updateNode(NodeSetter setter, Composer composer, Object value) {
      composer.applyNodeValue(setter, value);
   }

   public static void finishNodeSetup(Composer composer) {
   }

   public static String stringResource(int id, Composer composer) {
      return Resources.context(composer).getString(id);
   }

   public static String pluralResource(int id, int count, Object[] args, Composer composer) {
      return Resources.context(composer).getResources().getQuantityString(id, count, args);
   }

   public static void spacer(Composer composer, UiModifier modifier) {
      View view = composer.startLeaf(SPACER_KEY, View::new);
      ModifierChain.of(modifier).applyTo(view);
      composer.end(true);
   }
}
