/*
 * Composable lambda with two behaviours, chosen by caseId. Case 0 draws a PlaceholderBox: when
 * sizeBits holds a specified offset it emits a Box layout node padded by that offset, and
 * otherwise it renders the placeholder with the modifier as given. Any other caseId treats content
 * as an inner lambda and provides it through CompositionHelpers together with sizeBits. content
 * and sizeBits must be set before invoke is called.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeLambda implements SuspendFunction {
    public final byte caseId;
    public Object content;
    public long sizeBits;

    public ComposeLambda(byte b) {
        this.caseId = b;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        long sizeBits = this.sizeBits;
        Object content = this.content;

        switch (caseId) {
            case 0: {
                ModifierChain modifier = (ModifierChain) content;
                UiComposer composer = (UiComposer) p1;
                int changed = (Integer) p2;

                // Bit 0 of changed and the test of whether bits 0–1 differ from 2 decide whether
                // the body runs. For example, changed = 2 gives false for the second argument.
                // When the body does not run, the group is skipped whole.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A packed pair of NaN floats marks an unspecified offset
                    if (sizeBits != 9205357640488583168L) {
                        composer.startReplaceGroup(-1244013944);
                        // The high 32 bits of sizeBits become the first padding value and the low
                        // 32 bits the second; the other two are zero. For example, sizeBits =
                        // (0x41000000L << 32) | 0x40800000L yields 8.0 and 4.0.
                        ModifierChain padded = LayoutModifiers.padding(modifier, Float.intBitsToFloat((int) (sizeBits >> 32)),
                                Float.intBitsToFloat((int) (sizeBits & 4294967295L)), 0.0F, 0.0F, 12);
                        MeasureRule policy = BoxLayouts.measurePolicy(UiConstants.topStart, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        ModifierChain materialized = ModifierMaterializer.materialize(composer, padded);
                        ComposeNodeSupport.companion.getClass();
                        // An existing node is reused unless the composer is inserting, in which
                        // case a new layout node is created.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNodes.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }

                        // The measure policy, locals, key hash and modifier are written to the
                        // current node, and they must be applied between startReusableNode and
                        // end(true).
                        ComposeHelpers.applyProperty(UiConstants.setMeasurePolicy, composer, policy);
                        ComposeHelpers.applyProperty(UiConstants.setLocals, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        ComposeHelpers.applyProperty(UiConstants.setKeyHash, composer, boxedKeyHash);
                        ComposeHelpers.finishNodeSetup(composer);
                        ComposeHelpers.applyProperty(UiConstants.setModifier, composer, materialized);
                        PlaceholderBox.render(null, composer, 0, 1);
                        // end(true) closes the node opened by startReusableNode, and end(false)
                        // closes the replace group opened at the top of this branch.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        // Each branch uses its own replace-group key, so switching between a
                        // specified and an unspecified offset replaces the content instead of
                        // reusing the other branch's slots.
                        composer.startReplaceGroup(-1243644858);
                        PlaceholderBox.render(modifier, composer, 0, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                SuspendFunction inner = (SuspendFunction) content;
                UiComposer composer = (UiComposer) p1;
                ((Integer) p2).getClass();
                // The incoming change flags are not used; p2 is only unboxed, and fixed flags from
                // changedFlags(1) are passed instead.
                CompositionHelpers.provideValue(sizeBits, inner, composer, CompositionHelpers.changedFlags(1));
                return unit;
            }
        }
    }
}
