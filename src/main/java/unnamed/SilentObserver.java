/*
 * An x91 whose onChanged ignores every boolean change it receives.
 */
package unnamed;

public final class SilentObserver extends x91 {

    public vg observerHandle;

    @Override
    public final void onChanged(boolean z) {}
}
