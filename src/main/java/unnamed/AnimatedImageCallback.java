/*
 * The Drawable.Callback of an animated image: each frame the drawable asks to redraw bumps
 * counter, which makes the canvas draw again; frame scheduling goes through handler.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class AnimatedImageCallback implements Drawable.Callback {
   public IntStateHolder counter;
   public Handler handler;

   @Override
   public void invalidateDrawable(Drawable who) {
      counter.setIntValue(counter.getIntValue() + 1);
   }

   @Override
   public void scheduleDrawable(Drawable who, Runnable what, long when) {
      handler.postAtTime(what, who, when);
   }

   @Override
   public void unscheduleDrawable(Drawable who, Runnable what) {
      handler.removeCallbacks(what, who);
   }
}
