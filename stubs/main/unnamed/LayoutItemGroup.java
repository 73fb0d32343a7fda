/*
 * Stand-in for a Compose lazy layout item group, a LayoutItem.
 */
package unnamed;

public interface LayoutItemGroup extends LayoutItem {
}
