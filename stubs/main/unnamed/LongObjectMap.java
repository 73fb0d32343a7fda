/*
 * Stand-in for androidx.collection's LongSparseArray as MultiTypeHolder's pointer code reads it:
 * sorted keys, values and size. No stand-in path reaches it, so it only records.
 */
package unnamed;

public final class LongObjectMap {
   public long[] keys;
   public Object[] values;
   public int size;

   public LongObjectMap(int capacity) {
      keys = new long[capacity];
      values = new Object[capacity];
   }

   public void put(long key, Object value) {
      throw new UnsupportedOperationException("Compose pointer input is not part of the stand-in");
   }

   public void remove(long key) {
      throw new UnsupportedOperationException("Compose pointer input is not part of the stand-in");
   }
}
