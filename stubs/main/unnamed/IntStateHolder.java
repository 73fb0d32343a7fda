/*
 * Stand-in for Compose's mutableIntStateOf: an int whose change schedules a recomposition.
 */
package unnamed;

public final class IntStateHolder {
   private volatile int value;

   public IntStateHolder(int value) {
      this.value = value;
   }

   public int getIntValue() {
      return value;
   }

   public void setIntValue(int value) {
      if (this.value != value) {
         this.value = value;
         Composer.invalidateAll();
      }
   }
}
