/*
 * Stand-in for Compose foundation's Modifier.padding(start, top, end, bottom) under the name
 * ComposeLambda calls.
 */
package unnamed;

public final class LayoutModifiers {

   private LayoutModifiers() {
   }

   public static ModifierChain padding(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
      return PaddingModifiers.paddingSides(modifier, start, top, end, bottom, mask);
   }
}
