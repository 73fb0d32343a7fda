/*
 * Stand-in for Compose's snapshot state (mutableStateOf), also the real
 * androidx.compose.runtime.MutableState. There are no snapshots: a write of a value not equal to
 * the held one schedules a recomposition of every live composition.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MutableValue implements MutableState<Object>, StateHolder, WritableState {
   private volatile Object value;

   public MutableValue(Object value) {
      this.value = value;
   }

   @Override
   public Object getValue() {
      return value;
   }

   @Override
   public void setValue(Object value) {
      if (!Objects.equals(this.value, value)) {
         this.value = value;
         Composer.invalidateAll();
      }
   }

   @Override
   public Object component1() {
      return value;
   }

   @Override
   public Function1<Object, Unit> component2() {
      return newValue -> {
         setValue(newValue);
         return Unit.INSTANCE;
      };
   }
}
