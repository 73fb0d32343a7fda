/*
 * Checked exception that carries a single retryable flag fixed at construction.
 */
package unnamed;

public final class RetryException extends Exception {
   public final boolean retryable;

   public RetryException(boolean z) {
      this.retryable = z;
   }
}
