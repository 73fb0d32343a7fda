/*
 * Stand-in for Compose's RecomposeScopeImpl: holds the restart block (composer, changed) -> Unit
 * that a restartable composable leaves behind. The stand-in always recomposes from the root, so
 * the block is kept but not called. Java writes updateBlock; Kotlin reads and writes block.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RecomposeScope {
   public Function2 updateBlock;

   public Function2 getBlock() {
      return updateBlock;
   }

   public void setBlock(Function2 block) {
      this.updateBlock = block;
   }
}
