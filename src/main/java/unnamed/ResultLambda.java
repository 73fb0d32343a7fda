/*
 * A type MediaSaveCoroutine's variant 0 casts to; nothing in the app makes one.
 */
package unnamed;

public interface ResultLambda extends LambdaBase {
}
