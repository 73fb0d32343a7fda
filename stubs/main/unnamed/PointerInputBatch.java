/*
 * Stand-in for Compose UI's PointerInputEvent: its pointer samples.
 */
package unnamed;

import java.util.List;

public final class PointerInputBatch {
   public List pointers;
}
