/*
 * Stand-in for Material's Button: a row node with the shape's rounded background in the
 * container colour, clickable while enabled, padded by the content padding, whose content is
 * composed with the content colour provided. The defaults mask is honoured (enabled true, a
 * fully rounded shape, the accent colours, 24 x 8 dp padding).
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ButtonComposables {
   private static final int BUTTON_KEY = 0x6275746e;
   private static final int CONTENT_KEY = 0x62636e74;

   private ButtonComposables() {
   }

   public static void button(Function0 onClick, ModifierChain modifier, boolean enabled, ShapeValue shape, ButtonColorSet colors, ButtonElevationSet elevation, PaddingSpec contentPadding, Function3 content, ComposeHost host, int changed, int defaults) {
      Composer composer = (Composer) host;
      if ((defaults & 2) != 0) {
         modifier = EmptyModifier.INSTANCE;
      }
      if ((defaults & 4) != 0) {
         enabled = true;
      }
      if ((defaults & 8) != 0) {
         shape = RoundedShapes.rounded(20f);
      }
      if ((defaults & 16) != 0) {
         long accent = ((ColorSet) composer.consume(ColorLocals.LOCAL)).accent;
         colors = new ButtonColorSet(accent, Colors.white, Colors.withAlpha(0.12f, Colors.black), Colors.withAlpha(0.38f, Colors.black));
      }
      if ((defaults & 64) != 0) {
         contentPadding = new PaddingSpec(24f, 8f, 24f, 8f);
      }
      View node = composer.startLeaf(BUTTON_KEY, LayoutNodes.factory);
      composer.applyNodeValue(ComposeNodes.setMeasurePolicy, RowPolicies.create(CoroutineLaunchers.horizontalStart, ComposeNodes.centerVertically, composer, 0));
      ModifierChain chain = ModifierChain.of(modifier).with(new ModifierChain.Size(58f, 40f, true))
            .with(new ModifierChain.Background(enabled ? colors.containerColor : colors.disabledContainerColor, shape))
            .with(new ModifierChain.Clip(shape)).with(new ModifierChain.Clickable(enabled, onClick))
            .with(new ModifierChain.Padding(contentPadding.start, contentPadding.top, contentPadding.end, contentPadding.bottom));
      chain.applyTo(node);
      composer.startProviding(CONTENT_KEY, ColorLocals.CONTENT, enabled ? colors.contentColor : colors.disabledContentColor);
      content.invoke(node, composer, 0);
      composer.end(false);
      composer.end(true);
   }
}
