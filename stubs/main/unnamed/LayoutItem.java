/*
 * Stand-in for a Compose lazy layout item, the type MultiTypeHolder's get returns.
 */
package unnamed;

public interface LayoutItem {
}
