/*
 * Stand-in for Material's shape set: the five shapes from extra small to extra large.
 */
package unnamed;

public final class r02 {
   public final nt1 a;
   public final nt1 b;
   public final nt1 c;
   public final nt1 d;
   public final nt1 e;

   public r02(nt1 a, nt1 b, nt1 c, nt1 d, nt1 e) {
      this.a = a;
      this.b = b;
      this.c = c;
      this.d = d;
      this.e = e;
   }
}
