/*
 * Stand-in for Compose's AnnotatedString: the plain text a.
 */
package unnamed;

public final class nb {
   public final String a;

   public nb(String a) {
      this.a = a;
   }
}
