/*
 * Stand-in for Compose UI's ComposeUiNode.Constructor under the name ComposableSectionLambda reads.
 */
package unnamed;

public final class NodeFactories {
   public static final NodeFactory LAYOUT_NODE = LayoutNodes.factory;

   private NodeFactories() {
   }
}
