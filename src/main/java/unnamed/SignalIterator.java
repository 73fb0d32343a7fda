/*
 * Reads a SignalChannel for state machines that pass their own continuation: hasNext suspends
 * until a signal arrives or the channel closes (giving COROUTINE_SUSPENDED when it must wait), next
 * takes the signal. The continuation is taken as an Object so that Kotlin callers see a plain
 * function.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelIterator;

public final class SignalIterator {
   private final ChannelIterator<?> iterator;

   public SignalIterator(ChannelIterator<?> iterator) {
      this.iterator = iterator;
   }

   public Object hasNext(Object continuation) {
      return iterator.hasNext((Continuation) continuation);
   }

   public Object next() {
      return iterator.next();
   }
}
