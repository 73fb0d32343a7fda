/* Stand-in for an unknown library object captured by lv (MediaSuspendLambda state 4). */
package unnamed;

public final class om1 {
}
