/*
 * Stand-in for Compose's mutableLongStateOf: a long whose change schedules a recomposition.
 */
package unnamed;

public final class LongState {
   private volatile long value;

   public LongState(long value) {
      this.value = value;
   }

   public long getLongValue() {
      return value;
   }

   public void setLongValue(long value) {
      if (this.value != value) {
         this.value = value;
         Composer.invalidateAll();
      }
   }
}
