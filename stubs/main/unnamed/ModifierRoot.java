/*
 * Stand-in for Compose's empty Modifier under the name MediaComposables reads.
 */
package unnamed;

public final class ModifierRoot {
   public static final UiModifier instance = EmptyModifier.INSTANCE;

   private ModifierRoot() {
   }
}
