/*
 * Click handler of the video player's speed label: opens the speed dialog.
 */
package unnamed;

import kotlin.Unit;

public final class SpeedToggleLambda implements Lambda0 {
   public final byte kind;
   public MutableValue showSpeed;

   public SpeedToggleLambda(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      showSpeed.setValue(true);
      return Unit.INSTANCE;
   }
}
