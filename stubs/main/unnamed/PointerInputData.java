/*
 * Stand-in for Compose UI's PointerInputEventData: one pointer sample.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Fields are public and mutable with no constructor, unlike Compose's data class, which fixes its
 * values at construction.
 */
public final class PointerInputData {
   public long id;
   public long uptime;
   public long position;
   public long scrollDelta;
   public long originalPosition;
   public long extraOffset;
   public long screenPosition;
   public boolean down;
   public float pressure;
   public float weight;
   public byte type;
   public ArrayList historical;
}
