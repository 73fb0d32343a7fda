/*
 * Stand-in for Compose UI's VelocityTracker1D; it records no samples, so its velocity is 0.
 */
package unnamed;

public final class AxisVelocityTracker {

   public float calculateVelocity(float maximumVelocity) {
      return 0f;
   }
}
