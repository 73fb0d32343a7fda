/*
 * Stand-in for Compose UI's node setters (ComposeUiNode.SetMeasurePolicy, SetResolvedCompositionLocals,
 * SetCompositeKeyHash, SetModifier) and the alignments MediaComposables reads. The measure policy
 * goes to the LayoutNodeView, the modifier is applied to the view, locals and key hash are kept by
 * nothing.
 */
package unnamed;

public final class ComposeNodes {
   public static final NodeSetter setMeasurePolicy = (node, value) -> ((LayoutNodeView) node).setRule((MeasureRule) value);
   public static final NodeSetter setLocalMap = (node, value) -> { };
   public static final NodeSetter setKeyHash = (node, value) -> { };
   public static final NodeSetter setModifier = (node, value) -> ModifierChain.of((UiModifier) value).applyTo(node);
   public static final BoxAlignment center = new BoxAlignment(0f, 0f);
   public static final HorizontalAlignment centerHorizontally = new HorizontalAlignment(0f);
   public static final VerticalAlignment centerVertically = new VerticalAlignment(0f);

   private ComposeNodes() {
   }
}
