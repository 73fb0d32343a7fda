/*
 * Stand-in for Compose UI's ComposeUiNode.Constructor: makes a LayoutNodeView.
 */
package unnamed;

public final class LayoutNodes {
   public static final NodeFactory factory = LayoutNodeView::new;
   public static final NodeFactory CONSTRUCTOR = factory;

   private LayoutNodes() {
   }
}
