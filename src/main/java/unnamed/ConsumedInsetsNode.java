/*
 * A layout node that takes part in consumed-insets propagation under a single provider key. On
 * attach it visits its ancestors with that key and then recomputes its value. Each recompute, and
 * each detach, visits its descendants with that key. consumedInsets is the input to
 * computeConsumedInsets and currentConsumedInsets holds the result. onReset restores the input to
 * the empty value, and detaching sets the current value back to the input.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ConsumedInsetsNode extends BaseNode implements KeyedNode {
    public InsetsValue consumedInsets = CloseUtils.empty;

    public InsetsValue currentConsumedInsets = consumedInsets;

    @Override
    public void onAttach() {
        InsetsVisitor i = new InsetsVisitor((byte) 1);
        ConsumedInsetsNode node = (ConsumedInsetsNode) this;
        i.node = node;
        VarHandle.storeStoreFence();
        Shared.traverseAncestors(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", i);
        updateConsumedInsets();
    }

    @Override
    public void onDetach() {
        currentConsumedInsets = consumedInsets;

        InsetsVisitor j = new InsetsVisitor((byte) 0);
        ConsumedInsetsNode node = (ConsumedInsetsNode) this;
        j.node = node;
        VarHandle.storeStoreFence();
        Shared.traverseDescendants(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", j);
    }

    @Override
    public final void onReset() {
        consumedInsets = CloseUtils.empty;
    }

    public void updateConsumedInsets() {
        currentConsumedInsets = computeConsumedInsets(consumedInsets);

        InsetsVisitor j = new InsetsVisitor((byte) 0);
        ConsumedInsetsNode node = (ConsumedInsetsNode) this;
        j.node = node;
        VarHandle.storeStoreFence();
        Shared.traverseDescendants(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", j);
    }

    @Override
    public final Object getProviderKey() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }

    public abstract ComputedInsets computeConsumedInsets(InsetsValue insets);
}
