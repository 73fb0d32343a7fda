/*
 * The duplicates screen's state; that screen fills it in.
 */
package unnamed;

public final class DuplicateState {
}
