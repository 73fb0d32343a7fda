/*
 * Stand-in for the restart block of VariantDispatcher.drawDrawable (kind 24): composes it again
 * with the captured dispatcher and Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoubleCaptureLambda implements Function2<Object, Object, Unit> {
   public final byte kind;
   public Object first;
   public Object second;

   public DoubleCaptureLambda(byte kind) {
      this.kind = kind;
   }

   @Override
   public Unit invoke(Object composer, Object changed) {
      ((VariantDispatcher) first).drawDrawable((Drawable) second, (UiComposer) composer, ComposeFlags.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
