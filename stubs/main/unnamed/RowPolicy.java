/*
 * Stand-in for Compose foundation's row measure policy: children side by side, placed by the
 * horizontal arrangement in the layout direction; weighted children share the width the others
 * leave; each child is placed down by the vertical alignment.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

/**
 * Sizes children with Android MeasureSpecs and counts each child's margins in its width and
 * height, where Compose's Row works on constraints and has no margins.
 */
public class RowPolicy implements MeasureRule {
   final HorizontalArrangement arrangement;
   final VerticalAlignment alignment;

   RowPolicy(HorizontalArrangement arrangement, VerticalAlignment alignment) {
      this.arrangement = arrangement;
      this.alignment = alignment;
   }

   @Override
   public void measure(LayoutNodeView node, int widthSpec, int heightSpec) {
      int availableWidth = View.MeasureSpec.getSize(widthSpec) - node.getPaddingLeft() - node.getPaddingRight();
      int availableHeight = View.MeasureSpec.getSize(heightSpec) - node.getPaddingTop() - node.getPaddingBottom();
      boolean widthBounded = View.MeasureSpec.getMode(widthSpec) != View.MeasureSpec.UNSPECIFIED;
      boolean heightBounded = View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.UNSPECIFIED;
      View[] children = node.visibleChildren();
      int used = children.length > 1 ? Math.round(arrangement.spacing() * node.getDensity()) * (children.length - 1) : 0;
      int tallest = 0;
      float totalWeight = 0f;
      for (View child : children) {
         NodeLayoutParams params = NodeLayoutParams.of(child);
         if (params.weight > 0f) {
            totalWeight += params.weight;
            continue;
         }
         child.measure(NodeLayoutParams.childSpec(params.width, params.fillWidth, availableWidth - used - params.horizontalMargins(), widthBounded),
               NodeLayoutParams.childSpec(params.height, params.fillHeight, availableHeight - params.verticalMargins(), heightBounded));
         used += child.getMeasuredWidth() + params.horizontalMargins();
         tallest = Math.max(tallest, child.getMeasuredHeight() + params.verticalMargins());
      }
      if (totalWeight > 0f) {
         int remaining = widthBounded ? Math.max(0, availableWidth - used) : 0;
         for (View child : children) {
            NodeLayoutParams params = NodeLayoutParams.of(child);
            if (params.weight <= 0f) {
               continue;
            }
            // Each weighted share is rounded on its own, so the shares can miss remaining by a
            // pixel (100 px over three weights of 1 gives 33 each, 99 in all), unlike Compose,
            // which hands out the leftover pixels so the shares add up exactly.
            int share = Math.max(0, Math.round(remaining * params.weight / totalWeight) - params.horizontalMargins());
            child.measure(View.MeasureSpec.makeMeasureSpec(share, params.weightFill ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                  NodeLayoutParams.childSpec(params.height, params.fillHeight, availableHeight - params.verticalMargins(), heightBounded));
            used += child.getMeasuredWidth() + params.horizontalMargins();
            tallest = Math.max(tallest, child.getMeasuredHeight() + params.verticalMargins());
         }
         // A row with weighted children takes all the width it may.
         if (widthBounded) {
            used = Math.max(used, availableWidth);
         }
      }
      node.setMeasured(NodeLayoutParams.resolve(widthSpec, used + node.getPaddingLeft() + node.getPaddingRight()),
            NodeLayoutParams.resolve(heightSpec, tallest + node.getPaddingTop() + node.getPaddingBottom()));
   }

   @Override
   public void layout(LayoutNodeView node, int width, int height) {
      View[] children = node.visibleChildren();
      int[] sizes = new int[children.length];
      int[] positions = new int[children.length];
      for (int index = 0; index < children.length; index++) {
         sizes[index] = children[index].getMeasuredWidth() + NodeLayoutParams.of(children[index]).horizontalMargins();
      }
      WritingDirection direction = node.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? WritingDirection.Rtl : WritingDirection.Ltr;
      arrangement.placeHorizontally(node, width - node.getPaddingLeft() - node.getPaddingRight(), sizes, direction, positions);
      int space = height - node.getPaddingTop() - node.getPaddingBottom();
      for (int index = 0; index < children.length; index++) {
         View child = children[index];
         NodeLayoutParams params = NodeLayoutParams.of(child);
         int left = node.getPaddingLeft() + positions[index] + params.leftMargin;
         int top = node.getPaddingTop() + params.topMargin + alignment.align(child.getMeasuredHeight() + params.verticalMargins(), space);
         child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
      }
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof RowPolicy && ((RowPolicy) other).arrangement == arrangement && ((RowPolicy) other).alignment == alignment;
   }

   @Override
   public int hashCode() {
      return Objects.hash(arrangement, alignment);
   }
}
