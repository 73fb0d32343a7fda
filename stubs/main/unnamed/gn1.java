/*
 * Stand-in for Compose's getSelectedText: the part of a text field's text its selection covers.
 */
package unnamed;

public final class gn1 {

   private gn1() {
   }

   public static nb m(sa2 value) {
      int start = (int) (value.b >> 32);
      int end = (int) value.b;
      return new nb(value.a.e.substring(Math.min(start, end), Math.max(start, end)));
   }
}
