/*
 * Stand-in for Compose's updateChangedFlags under the name Button's restart lambda calls: hands on
 * to the runtime's own function.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeFlags {

   private ComposeFlags() {
   }

   public static int updateChangedFlags(int flags) {
      return RecomposeScopeImplKt.updateChangedFlags(flags);
   }
}
