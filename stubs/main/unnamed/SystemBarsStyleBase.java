/*
 * Stand-in for AndroidX activity's EdgeToEdgeImpl: sets a window up edge to edge with the given bar
 * styles. SystemBarsStyle is the implementation.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class SystemBarsStyleBase {

   public abstract void applyStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusDark, boolean navigationDark);
}
