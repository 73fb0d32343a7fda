/*
 * What converting one legacy plaintext vault file gave: already encrypted, an interrupted run
 * finished, no file, too large for the free space, failed, or converted.
 */
package unnamed

enum class MigrationResult { ALREADY, RESUMED, MISSING, TOO_LARGE, FAILED, CONVERTED }
