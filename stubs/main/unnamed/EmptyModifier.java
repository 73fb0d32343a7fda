/*
 * Stand-in for Compose's empty Modifier (the Modifier companion).
 */
package unnamed;

import java.util.Collections;

public final class EmptyModifier extends ModifierChain {
   public static final EmptyModifier INSTANCE = new EmptyModifier();

   private EmptyModifier() {
      super(Collections.emptyList());
   }
}
