/*
 * Stand-in for Compose UI's Modifier.drawBehind: block gets a DrawScope over the view's size.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class UiExtensions {

   private UiExtensions() {
   }

   public static ModifierChain drawWith(UiModifier modifier, Function1 block) {
      return ModifierChain.of(modifier).with(new ModifierChain.DrawBehind(block));
   }
}
