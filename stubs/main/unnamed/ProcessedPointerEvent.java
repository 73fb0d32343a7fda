/*
 * Stand-in for Compose UI's InternalPointerEvent: the changes by pointer id and the input batch.
 */
package unnamed;

public final class ProcessedPointerEvent {
   public final byte kind;
   public LongObjectMap changes;
   public PointerInputBatch input;

   public ProcessedPointerEvent(byte kind) {
      this.kind = kind;
   }
}
