/*
 * Pairs a fixed int with a mutable flag that starts false.
 */
package unnamed;

public final class IntHolder {
      public final int value;
      public boolean flag = false;

      public IntHolder(int value) {
            this.value = value;
      }
}
