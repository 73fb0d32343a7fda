/*
 * Stand-in for Compose foundation's Canvas: a view that calls the draw block with a DrawScope over
 * its size, and draws again on every composition pass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class Canvases {
   private static final int CANVAS_KEY = 0x63616e76;

   private Canvases() {
   }

   static final class CanvasView extends View {
      Function1 onDraw;

      CanvasView(Context context) {
         super(context);
      }

      @Override
      protected void onDraw(Canvas canvas) {
         if (onDraw != null) {
            onDraw.invoke(new DrawScope(canvas, getWidth(), getHeight()));
         }
      }
   }

   public static void canvas(UiModifier modifier, Function1 onDraw, Composer composer) {
      CanvasView view = (CanvasView) composer.startLeaf(CANVAS_KEY, CanvasView::new);
      view.onDraw = onDraw;
      ModifierChain.of(modifier).applyTo(view);
      view.invalidate();
      composer.end(true);
   }
}
