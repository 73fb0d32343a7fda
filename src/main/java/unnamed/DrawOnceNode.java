/*
 * Node that, unless disabled, lets its callback write semantics into the receiver. It always
 * merges descendants' semantics and reports a fixed traversal key.
 */
package unnamed;

public final class DrawOnceNode extends BaseNode implements TraversableKeyed, SemanticsProvider {
      public CallbackLambda callback;
      public boolean disabled;

      @Override
      public final void applySemantics(SemanticsReceiver receiver) {
            if (!this.disabled) {
                  this.callback.invoke(receiver);
            }
      }

      @Override
      public final boolean mergesDescendants() {
            return true;
      }

      @Override
      public final Object traverseKey() {
            return AppConstants.TRAVERSE_KEY;
      }
}
