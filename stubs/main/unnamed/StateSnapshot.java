/*
 * Stand-in for a Compose foundation scroll state value, a type MultiTypeHolder passes along.
 */
package unnamed;

public interface StateSnapshot {
}
