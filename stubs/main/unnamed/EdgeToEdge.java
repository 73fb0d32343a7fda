/*
 * Stand-in for AndroidX activity's EdgeToEdge.enable with its default styles: transparent status
 * bar, the translucent default navigation-bar scrim (light or dark by the system's dark mode),
 * through the first commit's SystemBarsStyle; then the window may draw into the display cutout on
 * every side.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

public final class EdgeToEdge {

   private EdgeToEdge() {
   }

   public static void enable(Activity activity) {
      Window window = activity.getWindow();
      boolean dark = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
      new SystemBarsStyle().applyStyle(BarStyle.auto(0, 0), BarStyle.auto(0xE6FFFFFF, 0x801B1B1B), window, window.getDecorView(), dark, dark);
      window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
   }
}
