/*
 * Stand-in for AndroidX core's ProtectionLayout: one view per protection along its side of the
 * window, painted with the protection's drawable and as deep as that side's system bar (the smaller
 * of the bar and tappable-element insets, so gesture navigation gets no bottom scrim); a side with
 * no inset is hidden. The views take no touches and the insets pass on unconsumed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Insets;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class ScrimLayout extends FrameLayout {
   public ArrayList<BarProtection> layers;

   public ScrimLayout(Context context) {
      super(context);
   }

   public void setProtections(List protections) {
      for (Object item : protections) {
         BarProtection protection = (BarProtection) item;
         View view = new View(getContext());
         view.setBackground(protection.target.drawable);
         ViewRef holder = new ViewRef((byte) 5);
         holder.view = view;
         holder.container = this;
         protection.target.holder = holder;
         layers.add(protection);
         addView(view, new LayoutParams(0, 0, gravity(protection.side)));
      }
   }

   private static int gravity(byte side) {
      switch (side) {
         case 1:
            return Gravity.LEFT | Gravity.FILL_VERTICAL;
         case 2:
            return Gravity.TOP | Gravity.FILL_HORIZONTAL;
         case 4:
            return Gravity.RIGHT | Gravity.FILL_VERTICAL;
         default:
            return Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
      }
   }

   @Override
   public WindowInsets onApplyWindowInsets(WindowInsets insets) {
      Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
      Insets tappable = insets.getInsets(WindowInsets.Type.tappableElement());
      for (BarProtection protection : layers) {
         View view = (View) protection.target.holder.view;
         LayoutParams params = (LayoutParams) view.getLayoutParams();
         int depth;
         switch (protection.side) {
            case 1:
               depth = Math.min(bars.left, tappable.left);
               params.width = depth;
               params.height = LayoutParams.MATCH_PARENT;
               break;
            case 2:
               depth = Math.min(bars.top, tappable.top);
               params.width = LayoutParams.MATCH_PARENT;
               params.height = depth;
               break;
            case 4:
               depth = Math.min(bars.right, tappable.right);
               params.width = depth;
               params.height = LayoutParams.MATCH_PARENT;
               break;
            default:
               depth = Math.min(bars.bottom, tappable.bottom);
               params.width = LayoutParams.MATCH_PARENT;
               params.height = depth;
               break;
         }
         view.setVisibility(depth > 0 ? VISIBLE : GONE);
         view.setLayoutParams(params);
      }
      return insets;
   }
}
