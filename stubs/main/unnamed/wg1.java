/*
 * Stand-in for Compose's PaddingValues: the four paddings of a box, in dp.
 */
package unnamed;

public final class wg1 {
   public final float start;
   public final float top;
   public final float end;
   public final float bottom;

   public wg1(float start, float top, float end, float bottom) {
      this.start = start;
      this.top = top;
      this.end = end;
      this.bottom = bottom;
   }
}
