/* Stand-in for navigation-compose's holder of the NavController: a.b is the controller. */
package unnamed;

public final class ta1 {
   public Holder a;

   public static final class Holder {
      public k81 b;
   }
}
