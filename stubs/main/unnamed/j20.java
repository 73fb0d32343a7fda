/*
 * Stand-in for the Compose holder whose one f00 value is read before tz.f.
 */
package unnamed;

public final class j20 {
   public static final f00 a = new f00();

   private j20() {
   }
}
