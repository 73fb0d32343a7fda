/*
 * Stand-in for Compose's mutableFloatStateOf: a float whose change schedules a recomposition.
 */
package unnamed;

public final class FloatStateHolder {
   private volatile float value;

   public FloatStateHolder(float value) {
      this.value = value;
   }

   public float floatValue() {
      return value;
   }

   public void setFloatValue(float value) {
      if (Float.compare(this.value, value) != 0) {
         this.value = value;
         Composer.invalidateAll();
      }
   }
}
