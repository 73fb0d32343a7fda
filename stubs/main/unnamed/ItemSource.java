/*
 * Stand-in for a Compose lazy layout item lookup (get(index)) as MultiTypeHolder implements it. No
 * stand-in path reaches it.
 */
package unnamed;

public interface ItemSource {

   LayoutItem get(int index);
}
