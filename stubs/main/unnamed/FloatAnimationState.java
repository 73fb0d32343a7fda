/*
 * Stand-in for Compose animation's AnimationState of a float: the value and velocity an animation
 * starts from.
 */
package unnamed;

public final class FloatAnimationState {
   public final float value;
   public final float velocity;

   public FloatAnimationState(float value, float velocity) {
      this.value = value;
      this.velocity = velocity;
   }
}
