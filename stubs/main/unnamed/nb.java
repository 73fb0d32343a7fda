/*
 * Stand-in for Compose's AnnotatedString: the plain text e.
 */
package unnamed;

public final class nb {
   public final String e;

   public nb(String e) {
      this.e = e;
   }
}
