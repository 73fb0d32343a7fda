/*
 * The settings and repository facade the screens hand to their rows' handlers; the screens fill
 * it in.
 */
package unnamed;

public final class DataHolder {
}
