/*
 * Stand-in for Compose UI's VelocityTracker: one tracker per axis.
 */
package unnamed;

public final class VelocityTrackers {
   public AxisVelocityTracker xTracker;
   public AxisVelocityTracker yTracker;
}
