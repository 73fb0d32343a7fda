/*
 * Stand-in for androidx.collection's MutableScatterSet as MultiTypeHolder reads it. No stand-in
 * path reaches it, so it only records.
 */
package unnamed;

public final class HashSlotSet {
   public int size;
   public Object[] elements = new Object[0];
   public long[] metadata = new long[0];

   public void add(Object element) {
      throw new UnsupportedOperationException("Compose snapshot flows are not part of the stand-in");
   }
}
