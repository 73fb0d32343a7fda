/*
 * A function of two arguments that serves both as a composable (composer, changed) and as a
 * suspend block (receiver, continuation).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction extends Function2<Object, Object, Object> {
}
