/*
 * Stand-in for protobuf-lite's UnknownFieldSetLite: the shared empty default and a mutable flag.
 * Dead, so storing a field is not supported.
 */
package unnamed;

public final class UnknownFields {
   public static final UnknownFields DEFAULT_INSTANCE = new UnknownFields(0, new int[0], new Object[0], false);
   public boolean isMutable;

   public UnknownFields(int count, int[] tags, Object[] values, boolean isMutable) {
      this.isMutable = isMutable;
   }

   public void storeField(int tag, Object value) {
      throw new UnsupportedOperationException();
   }
}
