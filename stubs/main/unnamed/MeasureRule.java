/*
 * Stand-in for Compose's MeasurePolicy: measures a layout node's children and the node itself,
 * then places the children.
 */
package unnamed;

public interface MeasureRule {

   void measure(LayoutNodeView node, int widthSpec, int heightSpec);

   void layout(LayoutNodeView node, int width, int height);
}
