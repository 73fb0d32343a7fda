/*
 * Stand-in for Compose's rememberComposableLambda and Modifier.clickable.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComposeLambdas {

   private ComposeLambdas() {
   }

   public static ContentLambda composableLambda(int key, Object block, Composer composer) {
      return new ContentLambda(key, true, block);
   }

   /** label and role are not used; mask marks defaulted arguments, none of which matter here. */
   public static ModifierChain clickable(UiModifier modifier, boolean enabled, Object label, Object role, Function0 onClick, int mask) {
      return ModifierChain.of(modifier).with(new ModifierChain.Clickable(enabled, onClick));
   }
}
