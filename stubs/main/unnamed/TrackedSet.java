/*
 * Stand-in for the Compose snapshot-flow set of tracked values MultiTypeHolder makes.
 */
package unnamed;

public final class TrackedSet {
}
