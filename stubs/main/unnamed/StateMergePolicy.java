/*
 * Stand-in for a marker interface of Compose runtime's state policies; it declares nothing.
 */
package unnamed;

public interface StateMergePolicy {
}
