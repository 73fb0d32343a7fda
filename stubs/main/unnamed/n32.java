/* Stand-in for Compose's SnapshotStateList, as the dialog host's list of entries in transition. */
package unnamed;

public interface n32 {
   boolean contains(Object element);
}
