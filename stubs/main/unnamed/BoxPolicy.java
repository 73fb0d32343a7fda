/*
 * Stand-in for Compose foundation's box measure policy: children laid over each other, each placed
 * by the alignment; the box is as large as its largest child.
 */
package unnamed;

import android.view.View;

public final class BoxPolicy implements MeasureRule {
   final BoxAlignment alignment;

   BoxPolicy(BoxAlignment alignment) {
      this.alignment = alignment;
   }

   @Override
   public void measure(LayoutNodeView node, int widthSpec, int heightSpec) {
      int availableWidth = View.MeasureSpec.getSize(widthSpec) - node.getPaddingLeft() - node.getPaddingRight();
      int availableHeight = View.MeasureSpec.getSize(heightSpec) - node.getPaddingTop() - node.getPaddingBottom();
      boolean widthBounded = View.MeasureSpec.getMode(widthSpec) != View.MeasureSpec.UNSPECIFIED;
      boolean heightBounded = View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.UNSPECIFIED;
      int widest = 0;
      int tallest = 0;
      for (View child : node.visibleChildren()) {
         NodeLayoutParams params = NodeLayoutParams.of(child);
         child.measure(NodeLayoutParams.childSpec(params.width, params.fillWidth, availableWidth - params.horizontalMargins(), widthBounded),
               NodeLayoutParams.childSpec(params.height, params.fillHeight, availableHeight - params.verticalMargins(), heightBounded));
         widest = Math.max(widest, child.getMeasuredWidth() + params.horizontalMargins());
         tallest = Math.max(tallest, child.getMeasuredHeight() + params.verticalMargins());
      }
      node.setMeasured(NodeLayoutParams.resolve(widthSpec, widest + node.getPaddingLeft() + node.getPaddingRight()),
            NodeLayoutParams.resolve(heightSpec, tallest + node.getPaddingTop() + node.getPaddingBottom()));
   }

   @Override
   public void layout(LayoutNodeView node, int width, int height) {
      int horizontalSpace = width - node.getPaddingLeft() - node.getPaddingRight();
      int verticalSpace = height - node.getPaddingTop() - node.getPaddingBottom();
      boolean rtl = node.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
      for (View child : node.visibleChildren()) {
         NodeLayoutParams params = NodeLayoutParams.of(child);
         int left = node.getPaddingLeft() + params.leftMargin + alignment.horizontal.align(child.getMeasuredWidth() + params.horizontalMargins(), horizontalSpace, rtl);
         int top = node.getPaddingTop() + params.topMargin + alignment.vertical.align(child.getMeasuredHeight() + params.verticalMargins(), verticalSpace);
         child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
      }
   }

   @Override
   public boolean equals(Object other) {
      // Alignments are compared by reference here, so two BoxAlignment objects with equal biases
      // give unequal policies. Compose's box policy is a data class and compares its alignment by
      // value.
      return other instanceof BoxPolicy && ((BoxPolicy) other).alignment == alignment;
   }

   @Override
   public int hashCode() {
      return alignment.hashCode();
   }
}
