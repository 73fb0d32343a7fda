/*
 * Stand-in for androidx.collection's marker of a deleted slot.
 */
package unnamed;

public final class Sentinels {
   public static final Object DELETED = new Object();

   private Sentinels() {
   }
}
