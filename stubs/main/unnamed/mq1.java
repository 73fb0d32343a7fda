/*
 * Stand-in for Compose's Recomposer, whose u state flow MultiStepSuspendLambda's opCode 8 waits on.
 * The stand-in has no recomposer, so nothing makes one.
 */
package unnamed;

public final class mq1 {
   public Object u;
}
