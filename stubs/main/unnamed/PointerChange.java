/*
 * Stand-in for Compose UI's PointerInputChange, built from a sample and its previous state.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerChange {
   public final long id;
   public final long uptime;
   public final long position;
   public final boolean down;

   public PointerChange(long id, long uptime, long position, boolean down, float pressure, long previousUptime, long previousPosition, boolean previousDown, byte type, ArrayList historical, long scrollDelta, float weight, long originalPosition, long extraOffset) {
      this.id = id;
      this.uptime = uptime;
      this.position = position;
      this.down = down;
   }
}
