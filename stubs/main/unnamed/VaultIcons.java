/*
 * Stand-in for the Material lock icon the vault entry shows, drawn with simple shapes of the
 * stand-in's own.
 */
package unnamed;

public final class VaultIcons {
   private static ImageVector vault;

   private VaultIcons() {
   }

   public static ImageVector vaultIcon() {
      if (vault == null) {
         vault = SimpleIcons.polygons("Vault", new float[]{5, 11, 19, 11, 19, 21, 5, 21},
               new float[]{8, 11, 8, 6, 10, 4, 14, 4, 16, 6, 16, 11, 14, 11, 14, 7, 13, 6, 11, 6, 10, 7, 10, 11});
      }
      return vault;
   }
}
