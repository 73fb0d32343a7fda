/*
 * How long the vault may stay in the background before it locks again. IMMEDIATELY is the
 * default. The settings store and backups keep the constant's name.
 */
package unnamed;

public enum LockTiming {
   IMMEDIATELY,
   ONE_MINUTE,
   FIVE_MINUTES
}
