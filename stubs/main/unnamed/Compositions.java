/*
 * Stand-in for Compose's Composer.Empty under the name MediaComposables reads; the same object as
 * ComposerConstants.EMPTY.
 */
package unnamed;

public final class Compositions {
   public static final Object empty = ComposerConstants.EMPTY;

   private Compositions() {
   }
}
