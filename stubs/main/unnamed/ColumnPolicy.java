/*
 * Stand-in for Compose foundation's column measure policy: children stacked top to bottom, placed
 * by the vertical arrangement; weighted children share the height the others leave; each child is
 * placed across by the horizontal alignment.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public class ColumnPolicy implements MeasureRule {
   final le arrangement;
   final HorizontalAlignment alignment;

   ColumnPolicy(le arrangement, HorizontalAlignment alignment) {
      this.arrangement = arrangement;
      this.alignment = alignment;
   }

   @Override
   public void measure(LayoutNodeView node, int widthSpec, int heightSpec) {
      int availableWidth = View.MeasureSpec.getSize(widthSpec) - node.getPaddingLeft() - node.getPaddingRight();
      int availableHeight = View.MeasureSpec.getSize(heightSpec) - node.getPaddingTop() - node.getPaddingBottom();
      boolean widthBounded = View.MeasureSpec.getMode(widthSpec) != View.MeasureSpec.UNSPECIFIED;
      boolean heightBounded = View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.UNSPECIFIED;
      int used = 0;
      int widest = 0;
      float totalWeight = 0f;
      for (View child : node.visibleChildren()) {
         NodeLayoutParams params = NodeLayoutParams.of(child);
         if (params.weight > 0f) {
            totalWeight += params.weight;
            continue;
         }
         child.measure(NodeLayoutParams.childSpec(params.width, params.fillWidth, availableWidth - params.horizontalMargins(), widthBounded),
               NodeLayoutParams.childSpec(params.height, params.fillHeight, availableHeight - used - params.verticalMargins(), heightBounded));
         used += child.getMeasuredHeight() + params.verticalMargins();
         widest = Math.max(widest, child.getMeasuredWidth() + params.horizontalMargins());
      }
      if (totalWeight > 0f) {
         int remaining = heightBounded ? Math.max(0, availableHeight - used) : 0;
         for (View child : node.visibleChildren()) {
            NodeLayoutParams params = NodeLayoutParams.of(child);
            if (params.weight <= 0f) {
               continue;
            }
            // Each share is rounded on its own and the rounding leftover is never handed out,
            // unlike Compose, which gives it to weighted children: 100 pixels over three equal
            // weights gives 33 each here, leaving one pixel unused.
            int share = Math.max(0, Math.round(remaining * params.weight / totalWeight) - params.verticalMargins());
            child.measure(NodeLayoutParams.childSpec(params.width, params.fillWidth, availableWidth - params.horizontalMargins(), widthBounded),
                  View.MeasureSpec.makeMeasureSpec(share, params.weightFill ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
            used += child.getMeasuredHeight() + params.verticalMargins();
            widest = Math.max(widest, child.getMeasuredWidth() + params.horizontalMargins());
         }
         // A column with weighted children takes all the height it may.
         if (heightBounded) {
            used = Math.max(used, availableHeight);
         }
      }
      node.setMeasured(NodeLayoutParams.resolve(widthSpec, widest + node.getPaddingLeft() + node.getPaddingRight()),
            NodeLayoutParams.resolve(heightSpec, used + node.getPaddingTop() + node.getPaddingBottom()));
   }

   @Override
   public void layout(LayoutNodeView node, int width, int height) {
      View[] children = node.visibleChildren();
      int[] sizes = new int[children.length];
      int[] positions = new int[children.length];
      for (int index = 0; index < children.length; index++) {
         sizes[index] = children[index].getMeasuredHeight() + NodeLayoutParams.of(children[index]).verticalMargins();
      }
      arrangement.arrange(node, height - node.getPaddingTop() - node.getPaddingBottom(), sizes, positions);
      int space = width - node.getPaddingLeft() - node.getPaddingRight();
      boolean rtl = node.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
      for (int index = 0; index < children.length; index++) {
         View child = children[index];
         NodeLayoutParams params = NodeLayoutParams.of(child);
         int left = node.getPaddingLeft() + params.leftMargin + alignment.align(child.getMeasuredWidth() + params.horizontalMargins(), space, rtl);
         int top = node.getPaddingTop() + positions[index] + params.topMargin;
         child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
      }
   }

   @Override
   public boolean equals(Object other) {
      // Arrangement and alignment are compared by identity, unlike Compose's policy, which
      // compares them with equals, so equal but distinct alignment objects make two policies
      // unequal here.
      return other instanceof ColumnPolicy && ((ColumnPolicy) other).arrangement == arrangement && ((ColumnPolicy) other).alignment == alignment;
   }

   @Override
   public int hashCode() {
      return Objects.hash(arrangement, alignment);
   }
}
