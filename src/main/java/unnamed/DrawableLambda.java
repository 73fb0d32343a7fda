/*
 * The two lambdas of MediaComposables.AnimatedImage. Kind 9 is the DisposableEffect body: it
 * attaches the AnimatedImageCallback in state to the drawable and returns a disposer that stops
 * the drawable and detaches it. Kind 10 is the canvas' draw block: it reads the frame counter in
 * state (so each new frame draws again) and draws the drawable fitted and centred in the canvas.
 */
package unnamed;

import android.graphics.drawable.AnimatedImageDrawable;

import kotlin.Unit;

public final class DrawableLambda implements Lambda1 {
   public final byte kind;
   public AnimatedImageDrawable drawable;
   public Object state;

   public DrawableLambda(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object argument) {
      AnimatedImageDrawable image = drawable;
      if (kind == 9) {
         image.setCallback((AnimatedImageCallback) state);
         return (Lambda0) () -> {
            image.stop();
            image.setCallback(null);
            return Unit.INSTANCE;
         };
      }
      ((IntStateHolder) state).getIntValue();
      DrawScope scope = (DrawScope) argument;
      int width = Math.max(1, image.getIntrinsicWidth());
      int height = Math.max(1, image.getIntrinsicHeight());
      float scale = Math.min(scope.width / (float) width, scope.height / (float) height);
      int left = Math.round((scope.width - width * scale) / 2f);
      int top = Math.round((scope.height - height * scale) / 2f);
      image.setBounds(left, top, left + Math.round(width * scale), top + Math.round(height * scale));
      image.draw(scope.canvas);
      return Unit.INSTANCE;
   }
}
