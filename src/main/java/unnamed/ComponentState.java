/*
 * Plain mutable holder behind hd0. The setters only store the given job, layer or flag, and
 * isEnabled returns the flag, with no checks or side effects. None of this class's methods writes
 * the eight kd0 fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComponentState implements hd0 {
    public boolean enabled;

    public kd0 onBlurJob;
    public kd0 onEnterLayer;
    public kd0 onExitLayer;
    public kd0 onFocusJob;
    public kd0 onLayoutJob;
    public kd0 onMeasureJob;
    public kd0 onStartJob;
    public kd0 onStopJob;

    public Function1<Object, Object> primaryJob;
    public Function1<Object, Object> secondaryJob;
    public sq1 layer;

    @Override
    public final void setPrimaryJob(wc0 wc0Var) {
        this.primaryJob = wc0Var;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void setLayer(sq1 sq1Var) {
        this.layer = sq1Var;
    }

    @Override
    public final void setSecondaryJob(wc0 wc0Var) {
        this.secondaryJob = wc0Var;
    }
}
