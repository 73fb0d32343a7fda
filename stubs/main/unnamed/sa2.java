/*
 * Stand-in for Compose's TextFieldValue: the text a and the selection b, packed as by nn1.b.
 */
package unnamed;

public final class sa2 {
   public final nb a;
   public final long b;

   public sa2(nb a, long b) {
      this.a = a;
      this.b = b;
   }
}
