/*
 * Stand-in for a protobuf-lite table of long values read by position. Dead.
 */
package unnamed;

public interface LongTable {

   long valueAt(int index);
}
