/*
 * Stand-in for Compose animation's VectorizedAnimationSpec as MultiTypeHolder implements it. No
 * stand-in path reaches it.
 */
package unnamed;

public interface AnimationVectorSpec {

   boolean isEnabled();

   long calculateDuration(AnimationVector initial, AnimationVector target, AnimationVector velocity);

   AnimationVector mapOffset(long time, AnimationVector initial, AnimationVector target, AnimationVector velocity);

   AnimationVector transformOffset(long time, AnimationVector initial, AnimationVector target, AnimationVector velocity);

   AnimationVector transform(AnimationVector initial, AnimationVector target, AnimationVector velocity);
}
