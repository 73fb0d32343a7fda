/*
 * Stand-in for the Compose foundation listener that MultiStepSuspendLambda's opCode 4 wraps in an
 * xm1 collector. No stand-in path reaches it.
 */
package unnamed;

public interface l01 {
}
