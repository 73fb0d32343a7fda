/*
 * Stand-in for Compose foundation's FlingCalculator state: friction and the physical coefficient.
 */
package unnamed;

public final class FlingDecayState {
   public float friction;
   public float physicalCoefficient;
}
