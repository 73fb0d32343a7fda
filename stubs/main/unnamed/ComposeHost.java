/*
 * Stand-in for the composer type that Material's Button takes; the stand-in Composer implements it.
 */
package unnamed;

public interface ComposeHost {
}
