/*
 * Stand-in for Compose UI's resource lookups: the strings come from the context the composition
 * provides.
 */
package unnamed;

import android.content.Context;

final class Resources {

   private Resources() {
   }

   static Context context(Composer composer) {
      return (Context) composer.consume(AndroidLocals.localContext);
   }
}
