/*
 * Holds the state of a suspended RestartableCall.call; on resume it stores the result, sets the
 * sign bit of label and calls it again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class RestartingContinuation extends ContinuationImpl {
  public int index;
  public Job job;
  public Object result;
  public int label;
  public final RestartableCall owner;

  public RestartingContinuation(RestartableCall owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.call(0, null, this);
  }
}
