/*
 * Stand-in for Compose's Updater.set and stringResource under the names MediaComposables calls.
 */
package unnamed;

public final class ComposeSupport {

   private ComposeSupport() {
   }

   public static void set(NodeSetter setter, Composer composer, Object value) {
      composer.applyNodeValue(setter, value);
   }

   public static void applyKeyHash(Composer composer) {
   }

   public static String stringResource(int id, Composer composer) {
      return Resources.context(composer).getString(id);
   }
}
