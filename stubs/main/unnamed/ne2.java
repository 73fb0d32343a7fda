/*
 * Stand-in for the Compose animation listener that MultiStepSuspendLambda's opCode 6 passes on. No
 * stand-in path reaches it.
 */
package unnamed;

public interface ne2 {
}
