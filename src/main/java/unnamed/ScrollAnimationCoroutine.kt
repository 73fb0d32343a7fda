/*
 * Animates a scroll to a target page inside a scroll scope. It records the target as the
 * programmatic scroll target, may snap close to a far target first, computes the pixel distance to
 * the target page plus offset, then animates from 0 to that distance, passing each step to a
 * scroll-by action bound to the scope. create copies the constructor values and stores the scope
 * argument. The started flag is the only resume state: after the animation suspends, a resume just
 * checks for failure and returns Unit.
 */
package unnamed

class ScrollAnimationCoroutine(val wheel: PageScrollState, val targetIndex: Int, val offset: Float, val animSpec: ScrollAnimationSpec, completion: Continuation<*>?) : SuspendLambdaBase(2, completion), Function2<ScrollScopeHandle, Continuation<*>?, Any?> {
    override fun invoke(p1: ScrollScopeHandle, p2: Continuation<*>?): Any? = (create(p2, p1) as ScrollAnimationCoroutine).invokeSuspend(Unit)
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<Unit> {
        val coroutine = ScrollAnimationCoroutine(wheel, targetIndex, offset, animSpec, completion)
        coroutine.scope = value as ScrollScopeHandle?
        return coroutine
    }

    var scope: ScrollScopeHandle? = null
    var started = false
    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            ResultChecks.throwOnFailure(result)
            return Unit
        }
        ResultChecks.throwOnFailure(result)
        val scope = scope
        val scrollByAction = ScrollByLambda(1)
        scrollByAction.scope = scope
        started = true

        val firstIndex = wheel.coercePageIndex(targetIndex)
        wheel.programmaticScrollTarget.setIntValue(firstIndex)
        // True when the target lies after the first visible page.
        val goingLeft = targetIndex > wheel.firstVisiblePage
        // Counts visible pages from the first to the last: first 4 and last 6 give 3.
        val firstIntr = (CollectionFunctions.last(wheel.layoutInfo().visiblePages) as PageInfo).index - wheel.firstVisiblePage + 1
        // A jump is considered only when the target lies outside the visible pages.
        val needJump = if (goingLeft) targetIndex > (CollectionFunctions.last(wheel.layoutInfo().visiblePages) as PageInfo).index else targetIndex < wheel.firstVisiblePage
        // Far targets are approached by first jumping close to them.
        if (needJump && Math.abs(targetIndex - wheel.firstVisiblePage) >= 3) {
            // Going forward, this lands one window width short of the target without moving
            // backward: target 20, first 2 and 3 visible gives 17. Going the other way, it lands
            // firstIntr pages past the target, but no later than the current first page.
            val newFirst = if (goingLeft) {
                (targetIndex - firstIntr).coerceAtLeast(wheel.firstVisiblePage)
            } else {
                (firstIntr + targetIndex).coerceAtMost(wheel.firstVisiblePage)
            }
            val goof = wheel.pageSizeWithSpacing()
            wheel.snapToPosition(newFirst, if (goof == 0f) 0.0f else 0.0f / goof, true)
        }

        // Turns a page index into a pixel delta from the current position and clamps it so the
        // scroll offset stays within its bounds. For example, with a page size of 100 including
        // spacing, current page 2 at fraction 0.25 and index 5: 3 × 100 − 25 = 275.
        fun getItemScrollOffset(index: Int): Int {
            val index = index - wheel.currentPage()
            val isologicalPx = index * wheel.pageSizeWithSpacing() - wheel.currentPageOffsetFraction() * wheel.pageSizeWithSpacing() + 0.0f
            val bounds = LayoutFunctions.currentScrollOffset(wheel)
            val unclamped = bounds + StdlibFunctions.roundToInt(isologicalPx)
            val min = RangeFunctions.coerceIn(unclamped, wheel.minScrollOffset, wheel.maxScrollOffset)
            return (min - bounds).toInt()
        }

        val target = getItemScrollOffset(targetIndex) + offset
        val action = { previous: FloatHolder ->
            Animations.animate(
                0.0f,
                target,
                animSpec,
                AnimationStepLambda(23).also {
                    it.previous = previous
                    it.scrollBy = scrollByAction
                },
                this@ScrollAnimationCoroutine,
                4
            )
        }
        // When the animation suspends, the resume lands in the started branch.
        if (action(FloatHolder()) === CoroutineMarkers.COROUTINE_SUSPENDED) {
            return CoroutineMarkers.COROUTINE_SUSPENDED
        }
        return Unit
    }
}
