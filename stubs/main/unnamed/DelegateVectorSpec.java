/*
 * Stand-in for Compose animation's VectorizedFloatAnimationSpec, which MultiTypeHolder's spring
 * spec forwards to. No stand-in path reaches it.
 */
package unnamed;

public interface DelegateVectorSpec {

   long calculateDuration(AnimationVector initial, AnimationVector target, AnimationVector velocity);

   AnimationVector mapOffset(long time, AnimationVector initial, AnimationVector target, AnimationVector velocity);

   AnimationVector transformOffset(long time, AnimationVector initial, AnimationVector target, AnimationVector velocity);

   AnimationVector transform(AnimationVector initial, AnimationVector target, AnimationVector velocity);
}
