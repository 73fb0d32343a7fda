/*
 * MainActivity's companion object, which holds no members.
 */
package unnamed;

public final class MainActivityCompanion {
}
