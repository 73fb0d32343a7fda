/*
 * Stand-in for Compose foundation's verticalScroll column (and the lazy lists the screens would
 * use): a ScrollView node holding one column node; what the caller emits between begin and end
 * goes into the column.
 */
package unnamed;

import android.widget.ScrollView;

public final class ScrollColumn {
   private static final int SCROLL_KEY = 0x7363726c;

   private ScrollColumn() {
   }

   public static void begin(UiModifier modifier, Composer composer) {
      ScrollView view = (ScrollView) composer.startLeaf(SCROLL_KEY, ScrollView::new);
      ModifierChain.of(modifier).applyTo(view);
      composer.startReusableNode();
      if (composer.inserting) {
         composer.createNode(LayoutNodes.factory);
      }
      ComposeSupport.set(ComposeNodes.setMeasurePolicy, composer, ColumnPolicies.create(CoroutineLaunchers.verticalTop, Composables.ALIGN_START, composer, 0));
   }

   public static void end(Composer composer) {
      composer.end(true);
      composer.end(true);
   }
}
