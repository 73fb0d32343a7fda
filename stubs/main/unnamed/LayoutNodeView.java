/*
 * Stand-in for Compose UI's LayoutNode: a ViewGroup whose children the composer orders and whose
 * measuring and placing its MeasureRule does (box by default). It is also the Density its rule
 * hands to arrangements.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutNodeView extends ViewGroup implements f10 {
   private MeasureRule rule = BoxPolicies.create(UiConstants.topStart, false);

   public LayoutNodeView(Context context) {
      super(context);
      setClipToPadding(false);
   }

   public void setRule(MeasureRule rule) {
      if (!rule.equals(this.rule)) {
         this.rule = rule;
         requestLayout();
      }
   }

   @Override
   public float getDensity() {
      return getResources().getDisplayMetrics().density;
   }

   /** Records the size a rule measured, never below the view's minimum size. */
   public void setMeasured(int width, int height) {
      setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()), Math.max(height, getSuggestedMinimumHeight()));
   }

   @Override
   protected void onMeasure(int widthSpec, int heightSpec) {
      rule.measure(this, widthSpec, heightSpec);
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      rule.layout(this, right - left, bottom - top);
   }

   @Override
   protected LayoutParams generateDefaultLayoutParams() {
      return new NodeLayoutParams();
   }

   @Override
   protected boolean checkLayoutParams(LayoutParams params) {
      return params instanceof NodeLayoutParams;
   }

   @Override
   protected LayoutParams generateLayoutParams(LayoutParams params) {
      return new NodeLayoutParams();
   }

   @Override
   public LayoutParams generateLayoutParams(android.util.AttributeSet attributes) {
      return new NodeLayoutParams();
   }

   @Override
   public boolean shouldDelayChildPressedState() {
      return false;
   }

   /** Children that take part in layout, in order. */
   View[] visibleChildren() {
      int count = 0;
      for (int index = 0; index < getChildCount(); index++) {
         if (getChildAt(index).getVisibility() != GONE) {
            count++;
         }
      }
      View[] children = new View[count];
      count = 0;
      for (int index = 0; index < getChildCount(); index++) {
         if (getChildAt(index).getVisibility() != GONE) {
            children[count++] = getChildAt(index);
         }
      }
      return children;
   }
}
