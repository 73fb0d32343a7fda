/*
 * Restart lambda of MediaComposables.AnimatedImage: calls it again with the arguments it was given.
 */
package unnamed;

import android.graphics.drawable.AnimatedImageDrawable;

import kotlin.Unit;

public final class AnimatedImageUpdate implements BinaryFunction {
   public final byte kind;
   public AnimatedImageDrawable drawable;
   public boolean playing;
   public UiModifier modifier;
   /**
    * The changed flags of the first call, kept so that each restart passes the same argument
    * stability on.
    */
   public int changed;

   public AnimatedImageUpdate(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object composer, Object flags) {
      // Or-ing with 1 sets the force bit, so the restarted call runs its body instead of skipping;
      // the incoming flags argument is not read.
      MediaComposables.AnimatedImage(drawable, playing, modifier, (UiComposer) composer, ComposeFlags.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }
}
