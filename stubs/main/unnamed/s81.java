/* Stand-in for navigation's NavDestination: e.b is its id. */
package unnamed;

public final class s81 {
   public Ids e;

   public static final class Ids {
      public int b;
   }
}
