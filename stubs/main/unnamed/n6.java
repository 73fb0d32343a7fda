/*
 * Stand-in for a Compose foundation suspend block (f(scope, continuation)) that
 * MultiStepSuspendLambda's opCode 1 runs. No stand-in path reaches it.
 */
package unnamed;

public interface n6 {

   Object f(Object scope, Object continuation);
}
