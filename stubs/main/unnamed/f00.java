/*
 * Stand-in for a Compose holder of dispatchers that j20 initialises; it holds nothing.
 */
package unnamed;

public final class f00 {
}
