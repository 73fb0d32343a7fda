/*
 * Stand-in for a Compose snapshot-flow channel key, a type MultiTypeHolder passes along.
 */
package unnamed;

public interface WatchKey {
}
