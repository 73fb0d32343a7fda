/*
 * Flow operators in the form the app calls them: distinct drops a value equal to the one before.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowOps {

   private FlowOps() {
   }

   public static Flow distinct(Flow flow) {
      return FlowKt.distinctUntilChanged(flow);
   }
}
