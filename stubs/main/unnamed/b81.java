/* Stand-in for navigation's NavBackStackEntry. */
package unnamed;

public final class b81 {
}
