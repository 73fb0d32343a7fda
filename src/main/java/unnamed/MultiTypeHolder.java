/*
 * One final class serves as many small adapters: each constructor stores a kind code and one
 * target object, and each method casts target to the type it needs, so a method only works on a
 * holder built for its purpose. Kind 8 holds fling decay state, kind 7 wraps a view, kind 21 wraps
 * an inner holder of kind 20 that carries a window insets controller, and kind 16 holds per-axis
 * velocity trackers; the byte constructor leaves target for the caller to set. Interface methods
 * forward to target, get(int) picks its read by kind, and runAndWatch may replace target.
 */
package unnamed;

import android.graphics.Region;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;

public final class MultiTypeHolder implements ScrollHandler, FlingAnimator, AnimationVectorSpec, ItemSource {
    // Selects what target holds and how get(int) reads it
    public final byte kind;
    /**
     * Its runtime type depends on kind; apart from get(int), every method casts it without looking
     * at kind, so calling a method on a holder of the wrong kind throws ClassCastException.
     */
    public Object target;

    /**
     * Builds an adapter from the callback's dispatch mode, with an empty map for running
     * animations; a null callback leaves adapter null, which removes any callback the view had.
     */
    public static void setInsetsAnimationCallback(View container, InsetsAnimationCallback callback) {
        InsetsAnimationAdapter adapter = null;
        if (callback != null) {
            adapter = new InsetsAnimationAdapter(callback.dispatchMode);
            adapter.runningAnimations = new HashMap();
            adapter.callback = callback;
            // The fence orders the adapter's field writes before the adapter is handed to the
            // view.
            VarHandle.storeStoreFence();
        }
        container.setWindowInsetsAnimationCallback(adapter);
    }

    public MultiTypeHolder(final DisplayDensity density) {
        kind = 8;
        // Friction is read from the shared defaults, so every kind-8 holder starts with the same
        // value.
        final float friction = FlingDefaults.friction;
        FlingDecayState decay = new FlingDecayState();
        decay.friction = friction;
        // 386.0878 is gravity in inches per second squared
        decay.physicalCoefficient = density.getDensity() * 386.0878F * 160.0F * 0.84F;
        VarHandle.storeStoreFence();
        target = decay;
    }

    public MultiTypeHolder(View view) {
        // The same view is stored as both the view and the container of the wrapper.
        kind = 7;
        ViewRef wrapper = new ViewRef((byte) 5);
        wrapper.view = view;
        wrapper.container = view;
        VarHandle.storeStoreFence();
        target = wrapper;
    }

    public MultiTypeHolder(Window window, View container) {
        // target becomes an inner kind-20 holder whose own target is the window's insets
        // controller; both light-bar setters read the controller through this two-level chain.
        kind = 21;
        new MultiTypeHolder(container);
        WindowInsetsController controller = window.getInsetsController();
        MultiTypeHolder sub = new MultiTypeHolder((byte) 20);
        sub.target = controller;
        VarHandle.storeStoreFence();
        target = sub;
    }

    public MultiTypeHolder() {
        // Two separate trackers let clampVelocity treat the x and y axes independently.
        kind = 16;
        VelocityTrackers state = new VelocityTrackers();
        VelocityStrategy strategy = VelocityStrategy.Lsq2;
        state.xTracker = new AxisVelocityTracker();
        state.yTracker = new AxisVelocityTracker();
        VarHandle.storeStoreFence();
        target = state;
    }

    /**
     * target stays null here; the caller assigns it, as the window constructor does for its inner
     * holder.
     */
    public MultiTypeHolder(byte dummy) {
        kind = dummy;
    }

    /**
     * Only valid when target is a Region; the region is replaced by the rectangle given by the
     * four edges of bounds.
     */
    public final void setBounds(PixelBounds bounds) {
        ((Region) target).set(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom
        );
    }

    /**
     * The getClass() call throws when target is null, so a missing delegate fails here before
     * false is returned.
     */
    @Override
    public final boolean isEnabled() {
        ((DelegateVectorSpec) target).getClass();
        return false;
    }

    @Override
    public final long calculateDuration(AnimationVector p1, AnimationVector p2, AnimationVector p3) {
        return ((DelegateVectorSpec) target).calculateDuration(p1, p2, p3);
    }

    /**
     * The decay starts from 0 at the given velocity and is run by the shared decay routine, with
     * target acting as the decay spec.
     */
    @Override
    public final Object animateWithSpring(FlingScope scope, Float value, Float velocity, AnimationCallback animationSpec, Completion onStart) {
        float targetValue = value;
        float v = velocity;
        FloatAnimationState animationVector = Objects2.createState(0.0F, v, 28);
        float absValue = Math.abs(targetValue);
        float sign = Math.signum(v);
        // The magnitude of value takes the sign of velocity, so value 30 with velocity -500 gives
        // -30, and a zero velocity gives 0.
        float signedValue = absValue * sign;

        Object result = ResultUtils.animateDecay(
                scope,
                signedValue,
                targetValue,
                animationVector,
                (DecaySpec) target,
                animationSpec,
                onStart
        );

        // The suspended marker is passed back unchanged so the caller can resume later; any other
        // result is cast to AnimationResult.
        if (result == CoroutineSuspended.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return (AnimationResult) result;
        }
    }

    /**
     * The handler in target runs a suspend lambda that wraps block, not block itself.
     */
    @Override
    public final Object dispatchScroll(SuspendFunction block, Continuation continuation) {
        return ((ScrollHandler) target).dispatchScroll(
                new MultiStepSuspendLambda(block, null, (byte) 0),
                continuation
        );
    }

    @Override
    public final StateSnapshot getCurrentState() {
        return ((ScrollHandler) target).getCurrentState();
    }

    /**
     * Both packed components must be strictly greater than 0; zero, negative or NaN values make
     * the check fail and are reported through Checks.illegalArgument. Each tracker then computes
     * its velocity using the maximum for its own axis, and the two results are packed again.
     */
    public final long clampVelocity(long packedVelocity) {
        VelocityTrackers trackers = (VelocityTrackers) target;
        if (!(PackedVelocity.getX(packedVelocity) > 0.0f) || !(PackedVelocity.getY(packedVelocity) > 0.0f)) {
            StringBuilder sb = new StringBuilder();
            sb.append("maximumVelocity should be a positive value. You specified=");
            sb.append(PackedVelocity.toText(packedVelocity));
            Checks.illegalArgument(sb.toString());
        }
        float x = trackers.xTracker.calculateVelocity(PackedVelocity.getX(packedVelocity));
        float y = trackers.yTracker.calculateVelocity(PackedVelocity.getY(packedVelocity));
        return Shared.packVelocity(x, y);
    }

    /**
     * Turns a batch of pointer samples into a map of changes keyed by pointer id. Each sample is
     * paired with the uptime, screen position and down flag that target remembered for that id
     * from the previous batch, and target is then updated for the next batch.
     */
    public final ProcessedPointerEvent computeVelocityEstimate(PointerInputBatch samples, PositionMapper density) {
        LongObjectMap estimator = (LongObjectMap) target;
        ArrayList<PointerInputData> list = (ArrayList<PointerInputData>) samples.pointers;
        int size = list.size();
        LongObjectMap v21Estimator = new LongObjectMap(size);

        int i = 0;
        int count = list.size();
        while (i < count) {
            PointerInputData s = (PointerInputData) list.get(i);
            long time = s.id;
            long sampleValue = s.uptime;

            PointerState estimate;
            long previous;
            // A binary search over the sorted keys; a slot that holds the deleted marker counts as
            // having no entry.
            int index = ArrayUtils.binarySearch(estimator.keys, estimator.size, time);
            if (index < 0 || estimator.values[index] == Sentinels.DELETED) {
                estimate = null;
            } else {
                estimate = (PointerState) estimator.values[index];
            }

            long previousEst;
            boolean responded;
            // A pointer seen for the first time uses its own uptime and position as its previous
            // values and is reported as not down before, so its previous and current positions are
            // equal.
            if (estimate == null) {
                previousEst = sampleValue;
                previous = s.position;
                responded = false;
            } else {
                previousEst = estimate.uptime;
                responded = estimate.down;
                // Remembered positions are kept in screen space and mapped to local space through
                // density each time they are used.
                previous = density.screenToLocal(estimate.screenPosition);
            }

            // Go by the fields each local reads, not by its name: for example, nowMillis holds the
            // id and pos holds the uptime.
            long nowMillis = s.id;
            long pos = s.uptime;
            long rawAcceleration = s.position;
            boolean b = s.down;
            float acceleration = s.pressure;
            byte act = s.type;
            ArrayList chain = s.historical;
            long prev = s.scrollDelta;
            float curr = s.weight;
            long counts = s.originalPosition;
            long offset = s.extraOffset;

            PointerChange newImpl = new PointerChange(
                    nowMillis,
                    pos,
                    rawAcceleration,
                    b,
                    acceleration,
                    previousEst,
                    previous,
                    responded,
                    act,
                    chain,
                    prev,
                    curr,
                    counts,
                    offset
            );
            v21Estimator.put(s.id, newImpl);

            // Remember pointers that are still down for the next batch
            if (s.down) {
                // Only the screen position is stored, so the next batch maps it again through that
                // batch's density.
                long prevTotalVelocity = s.screenPosition;
                PointerState prevEstimate = new PointerState();
                prevEstimate.uptime = sampleValue;
                prevEstimate.screenPosition = prevTotalVelocity;
                prevEstimate.down = b;
                VarHandle.storeStoreFence();
                estimator.put(time, prevEstimate);
            } else {
                // A released pointer is forgotten, so its next appearance is treated as a new
                // pointer.
                estimator.remove(time);
            }

            i++;
        }

        ProcessedPointerEvent estimate = new ProcessedPointerEvent((byte) 0);
        estimate.changes = v21Estimator;
        estimate.input = samples;
        VarHandle.storeStoreFence();
        return estimate;
    }

    /**
     * Kind 12 indexes an array of groups, kind 13 returns the same group for any index, and every
     * other kind returns target itself as a single item.
     */
    @Override
    public final LayoutItem get(int index) {
        switch (kind) {
            case 12:
                LayoutItemGroup[] array = (LayoutItemGroup[]) target;
                return array[index];
            case 13:
                LayoutItemGroup container = (LayoutItemGroup) target;
                return container;
            default:
                LayoutItem simple = (LayoutItem) target;
                return simple;
        }
    }

    /**
     * Events are added only while the set holds fewer than three, so any further event passed here
     * is dropped.
     */
    public final void addPointerEvent(QueuedEvent pointerEvent) {
        HashSlotSet queue = (HashSlotSet) target;
        if (queue.size < 3) {
            queue.add(pointerEvent);
        }
    }

    /**
     * Runs block under a read observer for key, with the manager's beginRun and endRun around it.
     * If a single-channel manager already tracks a different key, it is first promoted: a new
     * multi-channel manager is registered as an apply observer, given every value the single
     * manager held, and then replaces target.
     */
    public final Object runAndWatch(WatchKey key, Computation block) {
        if ((ChannelManager) target == null) {
            Errors.illegalState("Called runAndWatch on a manager that has been disposed of");
        }
        ChannelManager current = (ChannelManager) target;
        if (current instanceof SingleChannelManager) {
            SingleChannelManager single = (SingleChannelManager) current;
            WatchKey subscribed = single.channel;
            if (subscribed != null && !subscribed.equals(key)) {
                MultiChannelManager manager = new MultiChannelManager((byte) 2);
                manager.store = ResultUtils.newStore();
                manager.pending = new ArrayList();
                manager.tracked = new TrackedSet();
                ApplyObserverEntry observerEntry = new ApplyObserverEntry((byte) 22);
                observerEntry.owner = manager;
                VarHandle.storeStoreFence();

                // The global snapshot is advanced before the observer is added, and the observer
                // list is swapped for a new one while holding the global lock.
                SnapshotGlobals.advance(SnapshotGlobals.noOpAction);

                synchronized (SnapshotGlobals.lock) {
                    SnapshotGlobals.applyObservers = ListOps.plus(SnapshotGlobals.applyObservers, observerEntry);
                }

                ObserverRegistration registration = new ObserverRegistration();
                registration.entry = observerEntry;
                VarHandle.storeStoreFence();
                manager.registration = registration;
                VarHandle.storeStoreFence();

                // The channel is read again and was already found non-null above; this check
                // enforces the promote precondition.
                WatchKey newKey = single.channel;
                if (newKey == null) {
                    Errors.illegalState("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }

                // The single manager holds either one value or a hash set of values, and each one
                // is subscribed again under the old key in the new manager.
                HashSlotSet oldGlobals = single.values;
                if (oldGlobals == null) {
                    Object value = single.value;
                    value.getClass();
                    manager.subscribe(newKey, value);
                } else {
                    Object[] values = oldGlobals.elements;
                    long[] ctrl = oldGlobals.metadata;
                    int limit = ctrl.length - 2;
                    if (limit >= 0) {
                        int index = 0;
                        // Each control word covers eight slots; a byte below 0x80 marks a full slot
                        while (true) {
                            long entry = ctrl[index];
                            if ((~entry << 7 & entry & 0x8080808080808080L) != -9187201950435737472L) {
                                // diff is 1 only when index equals limit. So the last group scans
                                // seven slots and every earlier group scans eight; for example,
                                // with limit 3, index 3 gives ~0 >>> 31 = 1.
                                int diff = ~(index - limit) >>> 31;
                                int visibleSize = 8 - diff;
                                int slot = 0;

                                while (slot < visibleSize) {
                                    if ((entry & 0xffL) < 128L) {
                                        manager.subscribe(newKey, values[(index << 3) + slot]);
                                    }
                                    entry >>= 8;
                                    slot++;
                                }

                                // A scan of fewer than eight slots happens only in the last group,
                                // so the loop stops there.
                                boolean same = visibleSize != 8;
                                if (same) {
                                    break;
                                }
                            }
                            // This also ends the loop at the last group when its mask test skipped
                            // the inner scan.
                            if (index == limit) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                // The new manager's run is ended and the single manager released before the new
                // one is published as target.
                manager.endRun();
                single.release();
                target = manager;
            }
        }
        ChannelManager activeManager = (ChannelManager) target;
        activeManager.getClass();
        // The observer and the nested snapshot are built before beginRun. The scope and the
        // snapshot are closed in finally blocks, but endRun is reached only when block returns
        // normally.
        ReadObserver channelKey = activeManager.readObserverFor(key);
        SnapshotScope parent = SnapshotGlobals.current().nested(channelKey);
        activeManager.beginRun(key);
        Object result;

        try {
            SnapshotScope scope = parent.enter();
            try {
                result = block.compute();
            } finally {
                SnapshotScope.leave(scope);
            }
        } finally {
            parent.dispose();
        }

        activeManager.endRun();
        return result;
    }

    /**
     * Passing APPEARANCE_LIGHT_STATUS_BARS as both value and mask sets or clears only that
     * appearance bit and leaves the other bits unchanged.
     */
    public final void setLightStatusBars(boolean light) {
        MultiTypeHolder inner = (MultiTypeHolder) target;
        WindowInsetsController controller = (WindowInsetsController) inner.target;
        int appearance = light ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0;
        controller.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    /**
     * Forwards to target, which must be a DelegateVectorSpec.
     */
    @Override
    public final AnimationVector mapOffset(long p1, AnimationVector p2, AnimationVector p3, AnimationVector p4) {
        return ((DelegateVectorSpec) target).mapOffset(p1, p2, p3, p4);
    }

    /**
     * Passing APPEARANCE_LIGHT_NAVIGATION_BARS as both value and mask changes only that appearance
     * bit.
     */
    public final void setLightNavigationBars(boolean light) {
        MultiTypeHolder inner = (MultiTypeHolder) target;
        WindowInsetsController controller = (WindowInsetsController) inner.target;
        int appearance = light ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0;
        controller.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    /**
     * Forwards to target, which must be a DelegateVectorSpec.
     */
    @Override
    public final AnimationVector transformOffset(long p1, AnimationVector p2, AnimationVector p3, AnimationVector p4) {
        return ((DelegateVectorSpec) target).transformOffset(p1, p2, p3, p4);
    }

    /**
     * Forwards to target, which must be a DelegateVectorSpec.
     */
    @Override
    public final AnimationVector transform(AnimationVector p1, AnimationVector p2, AnimationVector p3) {
        return ((DelegateVectorSpec) target).transform(p1, p2, p3);
    }
}
