/*
 * The callback types MediaSaveCoroutine takes: the copy's progress callback, and variant 0's result.
 */
package unnamed;

public interface LambdaBase {
}
