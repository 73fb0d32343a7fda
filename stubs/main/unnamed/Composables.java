/*
 * Stand-in for Compose UI's node setters and alignments under the names ComposableSectionLambda
 * reads; the same objects as ComposeNodes'.
 */
package unnamed;

public final class Composables {
   public static final NodeSetter SET_MEASURE_POLICY = ComposeNodes.setMeasurePolicy;
   public static final NodeSetter SET_LOCALS = ComposeNodes.setLocalMap;
   public static final NodeSetter SET_KEY_HASH = ComposeNodes.setKeyHash;
   public static final NodeSetter SET_MODIFIER = ComposeNodes.setModifier;
   public static final VerticalAlignment ALIGN_CENTER_VERTICALLY = ComposeNodes.centerVertically;
   public static final HorizontalAlignment ALIGN_START = new HorizontalAlignment(-1f);

   private Composables() {
   }
}
