/*
 * Stand-in for Material's type-scale tokens: body, display, headline, label and title styles, each
 * large, medium and small (a to o in that order). The stand-in has no text styles, so they are
 * null.
 */
package unnamed;

public final class ef2 {
   public static Object a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

   private ef2() {
   }
}
