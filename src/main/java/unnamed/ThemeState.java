/*
 * The main screen's state (navigation, drawer), which its screen fills in; the drawer and toolbar
 * handlers hold it.
 */
package unnamed;

public final class ThemeState {
}
