/*
 * Holds the observable state of one swipe: two flags starting true and false, a progress of 0, a
 * scale of 1, and a last-event time of 0. It also holds trace labels named from s plus " source"
 * and " target", and four indices that all start at -1.
 */
package unnamed;

public final class SwipeAnchorState {
    public final MutableValue startFlag;
    public final MutableValue endFlag;
    public final FloatStateHolder progress;
    public final LongState lastEventTime;
    public final FloatStateHolder scaleFactor;
    public final TraceLabel sourceName;
    public final TraceLabel targetName;
    public long startIndex;
    public long endIndex;
    public long fromIndex;
    public long toIndex;

    public SwipeAnchorState(String s) {
        startFlag = StateFactory.mutableStateOf(Boolean.TRUE);
        endFlag = StateFactory.mutableStateOf(Boolean.FALSE);
        progress = new FloatStateHolder(0.0f);
        lastEventTime = new LongState(0L);
        scaleFactor = new FloatStateHolder(1.0f);
        sourceName = TraceLabels.named(s.concat(" source"));
        targetName = TraceLabels.named(s.concat(" target"));
        startIndex = -1L;
        endIndex = -1L;
        fromIndex = -1L;
        toIndex = -1L;
    }
}
