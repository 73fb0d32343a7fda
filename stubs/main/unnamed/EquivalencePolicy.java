/*
 * Stand-in for Compose runtime's SnapshotMutationPolicy: whether two values of a state count as
 * the same.
 */
package unnamed;

public interface EquivalencePolicy {

   boolean areEqual(Object a, Object b);
}
