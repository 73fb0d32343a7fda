/*
 * Turns press-handler callbacks into coroutine launches on scope. start launches a
 * SliderAnimationJob, and press and release each launch a PressJob that carries the event, tagged
 * 0 and 1. stop instead resets controller directly, without launching anything. scope and
 * controller must be assigned before any callback arrives.
 */
package unnamed;

public final class StateLauncher extends PressHandlerBase {
    public AnimationState viewModel;
    public Controller controller;
    public kotlinx.coroutines.CoroutineScope scope;

    public StateLauncher(boolean z) {
        super(z);
    }

    @Override
    public final void start() {
        CoroutineLaunchers.launch(this.scope, null, new SliderAnimationJob(this, null, (byte) 6), 3);
    }

    @Override
    public final void stop() {
        this.controller.reset();
    }

    @Override
    public final void onPress(PressEvent event) {
        CoroutineLaunchers.launch(this.scope, null, new PressJob(this, event, null, (byte) 0), 3);
    }

    @Override
    public final void onRelease(PressEvent event) {
        CoroutineLaunchers.launch(this.scope, null, new PressJob(this, event, null, (byte) 1), 3);
    }
}
