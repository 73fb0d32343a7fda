/*
 * Stand-in for Compose foundation's pager snap fling approach animation as MultiTypeHolder
 * implements it. No stand-in path reaches it.
 */
package unnamed;

public interface FlingAnimator {

   Object animateWithSpring(FlingScope scope, Float value, Float velocity, AnimationCallback callback, Completion completion);
}
