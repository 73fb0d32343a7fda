/*
 * Stand-in for Compose's materializeModifier: the stand-in's modifiers are plain values already.
 */
package unnamed;

public final class ModifierMaterializer {

   private ModifierMaterializer() {
   }

   public static <M> M materialize(Composer composer, M modifier) {
      return modifier;
   }
}
