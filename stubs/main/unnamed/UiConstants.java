/*
 * Stand-in for Compose UI's node setters and Alignment.TopStart under the names ComposeLambda
 * reads; the setters are ComposeNodes'.
 */
package unnamed;

public final class UiConstants {
   public static final NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
   public static final NodeSetter setLocals = ComposeNodes.setLocalMap;
   public static final NodeSetter setKeyHash = ComposeNodes.setKeyHash;
   public static final NodeSetter setModifier = ComposeNodes.setModifier;
   public static final BoxAlignment topStart = new BoxAlignment(-1f, -1f);

   private UiConstants() {
   }
}
