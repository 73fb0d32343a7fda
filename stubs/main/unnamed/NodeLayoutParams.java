/*
 * Stand-in for the layout part of Compose modifiers on a node's child: fixed size (px, or
 * WRAP_CONTENT), fill fractions, weight and margins (outer padding), as ModifierChain sets them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class NodeLayoutParams extends ViewGroup.MarginLayoutParams {
   public float fillWidth;
   public float fillHeight;
   public float weight;
   public boolean weightFill;

   public NodeLayoutParams() {
      super(WRAP_CONTENT, WRAP_CONTENT);
   }

   static NodeLayoutParams of(View child) {
      ViewGroup.LayoutParams params = child.getLayoutParams();
      return params instanceof NodeLayoutParams ? (NodeLayoutParams) params : new NodeLayoutParams();
   }

   int horizontalMargins() {
      return leftMargin + rightMargin;
   }

   int verticalMargins() {
      return topMargin + bottomMargin;
   }

   /** The measure spec for one axis: a fill fraction of a bounded space, a fixed size, or up to the space. */
   static int childSpec(int size, float fill, int available, boolean bounded) {
      available = Math.max(0, available);
      if (fill > 0f && bounded) {
         return View.MeasureSpec.makeMeasureSpec(Math.round(available * fill), View.MeasureSpec.EXACTLY);
      }
      if (size >= 0) {
         return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
      }
      return bounded ? View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.AT_MOST) : View.MeasureSpec.UNSPECIFIED;
   }

   /** The size a node takes on one axis: exact when asked, else its content within the bound. */
   static int resolve(int spec, int content) {
      int size = View.MeasureSpec.getSize(spec);
      switch (View.MeasureSpec.getMode(spec)) {
         case View.MeasureSpec.EXACTLY:
            return size;
         case View.MeasureSpec.AT_MOST:
            return Math.min(size, content);
         default:
            return content;
      }
   }
}
