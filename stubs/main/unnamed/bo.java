/*
 * Stand-in for Compose's clipboard interface.
 */
package unnamed;

public interface bo {
}
