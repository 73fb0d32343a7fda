/* Stand-in for navigation-compose's DialogNavigator. */
package unnamed;

public abstract class u10 implements ua1 {
}
