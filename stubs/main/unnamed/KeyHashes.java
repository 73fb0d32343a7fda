/*
 * Stand-in for Compose's Updater.set for the int key hash.
 */
package unnamed;

public final class KeyHashes {

   private KeyHashes() {
   }

   public static void setCompositeKeyHash(int hash, Composer composer, NodeSetter setter, Composer target) {
      composer.applyNodeValue(setter, hash);
   }
}
