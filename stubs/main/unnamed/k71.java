/* Stand-in for Compose's State as navigation-compose reads it (MediaSuspendLambda states 1, 8). */
package unnamed;

public interface k71 {
   Object getValue();
}
