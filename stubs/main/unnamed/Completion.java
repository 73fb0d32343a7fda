/*
 * Stand-in for the continuation type MultiTypeHolder's fling animation passes along.
 */
package unnamed;

public interface Completion {
}
