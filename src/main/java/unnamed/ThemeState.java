/*
 * The main screen's state, which the drawer and toolbar handlers hold: its back stack of routes,
 * whether the drawer is open, and the selection action waiting for its dialog (a ValuePair of the
 * MenuAction kind and the items, or null).
 */
package unnamed;

public final class ThemeState {
   public NavStack nav;
   public MutableValue drawerOpen;
   public MutableValue pendingAction;
}
