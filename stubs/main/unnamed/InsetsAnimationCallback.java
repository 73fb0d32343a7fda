/*
 * Stand-in for androidx.core's WindowInsetsAnimationCompat.Callback: its dispatch mode.
 */
package unnamed;

public class InsetsAnimationCallback {
   public int dispatchMode;
}
