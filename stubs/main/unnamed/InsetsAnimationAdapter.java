/*
 * Stand-in for androidx.core's platform proxy of an insets animation callback (ProxyCallback),
 * which MultiTypeHolder installs; the stand-in hands progress through unchanged.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationAdapter extends WindowInsetsAnimation.Callback {
   public HashMap runningAnimations;
   public InsetsAnimationCallback callback;

   public InsetsAnimationAdapter(int dispatchMode) {
      super(dispatchMode);
   }

   @Override
   public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> animations) {
      return insets;
   }
}
