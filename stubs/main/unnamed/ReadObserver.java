/*
 * Stand-in for a Compose snapshot read observer, a type MultiTypeHolder passes along.
 */
package unnamed;

public interface ReadObserver {
}
