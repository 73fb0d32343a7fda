/*
 * Stand-in for Compose UI's ComposeUiNode.Companion, which ComposeLambda only null-checks.
 */
package unnamed;

public final class ComposeNodeSupport {
   public static final Object companion = new Object();

   private ComposeNodeSupport() {
   }
}
