/*
 * Stand-in for the draw block of VariantDispatcher.drawDrawable (kind 18): draws the captured
 * Drawable over the whole DrawScope.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleCaptureLambda implements Function1<Object, Unit> {
   public final byte kind;
   public Object captured;

   public SingleCaptureLambda(byte kind) {
      this.kind = kind;
   }

   @Override
   public Unit invoke(Object scope) {
      DrawScope drawScope = (DrawScope) scope;
      Drawable drawable = (Drawable) captured;
      drawable.setBounds(0, 0, drawScope.width, drawScope.height);
      drawable.draw(drawScope.canvas);
      return Unit.INSTANCE;
   }
}
