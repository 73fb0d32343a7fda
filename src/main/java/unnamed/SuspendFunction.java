/*
 * A function of two arguments that serves both as a composable (composer, changed) and as a
 * suspend block (receiver, continuation). It is a zf0 too, so code that takes zf0 accepts it; an
 * implementation declares invoke and f falls back to it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction extends Function2<Object, Object, Object>, zf0 {
}
