/*
 * The main screen's state, which the drawer and toolbar handlers hold: its back stack of routes
 * and whether the drawer is open.
 */
package unnamed;

public final class ThemeState {
   public NavStack nav;
   public MutableValue drawerOpen;
}
