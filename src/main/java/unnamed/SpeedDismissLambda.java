/*
 * Dismiss handler of the video player's speed dialog: closes it.
 */
package unnamed;

import kotlin.Unit;

public final class SpeedDismissLambda implements Lambda0 {
   public final byte kind;
   public MutableValue showSpeed;

   public SpeedDismissLambda(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      showSpeed.setValue(false);
      return Unit.INSTANCE;
   }
}
