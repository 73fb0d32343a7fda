/*
 * Stand-in for Compose's text selection handle state.
 */
package unnamed;

public enum dj0 {
   None,
   Selection,
   Cursor
}
