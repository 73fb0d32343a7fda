/*
 * Stand-in for AndroidX's ProcessLifecycleOwner: the process counts as started while any of the
 * app's activities is started (BaseActivity reports its starts and stops).
 */
package unnamed;

public final class ProcessOwner {
   public static final ProcessOwner INSTANCE = new ProcessOwner();
   public final LifecycleHolder lifecycle = new LifecycleHolder();

   private ProcessOwner() {
   }
}
