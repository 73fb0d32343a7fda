/*
 * Stand-in for Compose foundation's ScrollScope, a type MultiTypeHolder passes along.
 */
package unnamed;

public interface FlingScope {
}
