/*
 * The LaunchedEffect body that follows the playing flag: kind 11 starts or pauses the VideoView,
 * kind 10 starts or stops the AnimatedImageDrawable. The body never suspends.
 */
package unnamed;

import android.graphics.drawable.AnimatedImageDrawable;
import android.widget.VideoView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Applies the captured playing flag to target when the effect starts: invoke makes a fresh copy
 * through create with the given continuation and runs its invokeSuspend at once, which ends with
 * Unit. Any kind other than 11 takes the drawable branch.
 */
public final class EffectLambda extends SuspendLambda implements SuspendFunction {
   public final boolean playing;
   public final Object target;
   public final byte kind;

   public EffectLambda(boolean playing, Object target, Continuation completion, byte kind) {
      // Arity 2 matches invoke's two arguments, the receiver and the continuation.
      super(2, completion);
      this.playing = playing;
      this.target = target;
      this.kind = kind;
   }

   @Override
   public Continuation create(Continuation completion, Object value) {
      // The receiver value is dropped; the copy carries only the captured fields.
      return new EffectLambda(playing, target, completion, kind);
   }

   @Override
   public Object invoke(Object receiver, Object continuation) {
      return ((EffectLambda) create((Continuation) continuation, receiver)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      // Rethrows a failure held in the resumed result before the target is touched.
      ResultUtils.throwOnFailure(result);
      if (kind == 11) {
         VideoView view = (VideoView) target;
         if (playing) {
            view.start();
         } else {
            view.pause();
         }
      } else {
         AnimatedImageDrawable drawable = (AnimatedImageDrawable) target;
         if (playing) {
            drawable.start();
         } else {
            drawable.stop();
         }
      }
      return Unit.INSTANCE;
   }
}
