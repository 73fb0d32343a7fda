/*
 * Kotlin flow helpers in the form the app calls them: a read-only view of a state flow, and a flow
 * shared as a state flow in a scope; and the app's container as an activity finds it.
 */
package unnamed;

import android.app.Activity;

import com.raldevex.galleryctrl.GalleryCtrlApp;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class Extensions {

   private Extensions() {
   }

   public static StateFlowView asReadOnly(MutableState state) {
      return new StateFlowView(state);
   }

   public static StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initial) {
      return FlowKt.stateIn(flow, scope, started, initial);
   }

   public static AppContainer dependencies(Activity activity) {
      return ((GalleryCtrlApp) activity.getApplication()).getContainer();
   }
}
