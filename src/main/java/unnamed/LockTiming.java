/*
 * How long the vault may stay in the background before it locks again. IMMEDIATELY is the
 * default. The settings store and backups keep the constant's name.
 */
package unnamed;

public enum LockTiming {
   IMMEDIATELY(0L),
   ONE_MINUTE(60_000L),
   FIVE_MINUTES(300_000L);

   /** The time in the background, in milliseconds, after which the vault locks. */
   public final long delayMillis;

   LockTiming(long delayMillis) {
      this.delayMillis = delayMillis;
   }
}
