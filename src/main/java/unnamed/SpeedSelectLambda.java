/*
 * Choice handler of the video player's speed dialog: keeps the chosen speed, applies it to the
 * MediaPlayer when there is one, and closes the dialog.
 */
package unnamed;

import android.media.MediaPlayer;

import kotlin.Unit;

public final class SpeedSelectLambda implements Lambda1 {
   public final byte kind;
   public MutableValue showSpeed;
   public FloatStateHolder speed;
   public MutableValue playerState;

   public SpeedSelectLambda(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object value) {
      float chosen = ((Number) value).floatValue();
      speed.setFloatValue(chosen);
      MediaPlayer player = (MediaPlayer) playerState.getValue();
      if (player != null) {
         VideoEffectLambda.applySpeed(player, chosen);
      }
      showSpeed.setValue(false);
      return Unit.INSTANCE;
   }
}
