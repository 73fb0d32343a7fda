/*
 * Stand-ins for the Compose ui/foundation/runtime/material3 internals that only the dead library
 * fragments use (each line names the piece). Only the members those fragments call; no behaviour.
 */
package unnamed

import android.graphics.BlendMode
import android.graphics.ColorFilter
import android.text.Layout

/* Modifier.Node (a51, NodeBase): node/isAttached, onAttach/onDetach twice named, onReset */
open class BaseNode : t00 {
    @JvmField var d: BaseNode = this
    @JvmField var q = false
    open fun H0() {}
    open fun I0() {}
    open fun onAttach() {}
    open fun onDetach() {}
    open fun onReset() {}
}
/* DelegatableNode */
interface t00
/* DelegatingNode: delegate / undelegate */
abstract class u00 : BaseNode() {
    fun P0(node: t00): t00 = node
    fun Q0(node: t00) {}
}
/* ModifierNodeElement: create / update */
abstract class g51 {
    abstract fun f(): BaseNode
    abstract fun g(node: BaseNode)
}
/* BorderModifierNode */
class mi : u00() {
    @JvmField var u = 0f
    @JvmField var v: PaintBrush? = null
    @JvmField var w: ShapeValue? = null
    @JvmField var x: zk? = null
}
/* CacheDrawModifierNodeImpl: invalidateDrawCache */
class zk(scope: al, block: m) : BaseNode() {
    fun P0() {}
}
/* CacheDrawScope */
class al
/* the border's onBuildDrawCache lambda */
class m(kind: Byte) {
    @JvmField var e: Any? = null
}
/* invalidateDraw/outline after a shape change */
object ln1 {
    @JvmStatic fun l(node: BaseNode) {}
}
/* FocusProperties; FocusRequester (kd0); Rect (sq1); onEnter/onExit lambda (wc0) */
interface hd0 {
    fun setPrimaryJob(job: wc0)
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
    fun setLayer(rect: sq1)
    fun setSecondaryJob(job: wc0)
}
class kd0
class sq1
interface wc0 : Function1<Any?, Any?>
/* TraversableNode keys (two names) */
interface KeyedNode { fun getProviderKey(): Any? }
interface TraversableKeyed { fun traverseKey(): Any? }
/* SemanticsModifierNode and its receiver */
interface SemanticsProvider {
    fun applySemantics(receiver: SemanticsReceiver)
    fun mergesDescendants(): Boolean
}
class SemanticsReceiver
/* WindowInsets value (also core Insets); consumed insets; the insets-provider traversal visitor */
open class InsetsValue {
    companion object {
        @JvmStatic fun of(insets: android.graphics.Insets): InsetsValue = InsetsValue()
    }
}
class ComputedInsets : InsetsValue()
class InsetsVisitor(kind: Byte) {
    @JvmField var node: ConsumedInsetsNode? = null
}
/* WindowInsetsRulers' RectRulersImpl(name) */
class TraceLabel
object TraceLabels {
    @JvmStatic fun named(name: String): TraceLabel = TraceLabel()
}
/* CacheDrawScope with its size, and the drawWithCache pieces: Path, BlendMode ids, BlendModeColorFilter, onDraw block */
abstract class DrawCache {
    @JvmField var drawParams: DrawSize? = null
    abstract fun onDraw(block: DrawContentBlock): Any?
}
interface DrawSize { fun packedSize(): Long }
class OutlinePath
object BlendModes {
    @JvmStatic fun fromId(id: Int): BlendMode = BlendMode.values()[id]
}
class ColorFilterSpec {
    @JvmField var nativeFilter: ColorFilter? = null
    @JvmField var color = 0L
    @JvmField var blendMode = 0
}
class DrawContentBlock(kind: Byte) {
    @JvmField var shape: LazyValue? = null
    @JvmField var enabled = false
    @JvmField var path: OutlinePath? = null
    @JvmField var filter: ColorFilterSpec? = null
}
/* legacy text field: UndoManager entry (pu1), NullableInputConnectionWrapper (hc1), RecordingInputConnection (pq1), onConnectionClosed (mi0) */
class pu1(@JvmField var b: Any?, @JvmField var c: Any?, kind: Byte)
interface hc1 : android.view.inputmethod.InputConnection
abstract class pq1 : android.view.inputmethod.InputConnection {
    abstract fun b(): Boolean
}
interface mi0 { fun i(value: Any?): Any? }
/* ui-text TextLayout, LayoutCompat, and a scroll-delta consumer */
abstract class TextLayoutHolder {
    abstract val layout: Layout
    abstract fun lineEnd(line: Int): Int
    abstract fun primaryHorizontal(offset: Int, upstream: Boolean): Float
    abstract fun secondaryHorizontal(offset: Int, upstream: Boolean): Float
}
interface DeltaConsumer { fun invoke(delta: Float): Any? }
object LayoutFunctions {
    fun lineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int = layout.getLineForOffset(offset)
    fun currentScrollOffset(state: PageScrollState): Long = throw UnsupportedOperationException()
}
/* PagerState and its page layout info, the animation spec, the scroll scope, and animateScrollToPage's lambdas */
abstract class PageScrollState {
    abstract val programmaticScrollTarget: IntStateHolder
    abstract val firstVisiblePage: Int
    abstract val minScrollOffset: Long
    abstract val maxScrollOffset: Long
    abstract fun coercePageIndex(page: Int): Int
    abstract fun layoutInfo(): PageLayoutInfo
    abstract fun pageSizeWithSpacing(): Float
    abstract fun snapToPosition(page: Int, offsetFraction: Float, forced: Boolean)
    abstract fun currentPage(): Int
    abstract fun currentPageOffsetFraction(): Float
}
interface PageLayoutInfo { val visiblePages: List<*> }
interface PageInfo { val index: Int }
interface ScrollAnimationSpec
interface ScrollScopeHandle
class ScrollByLambda(kind: Int) { var scope: ScrollScopeHandle? = null }
typealias FloatHolder = kotlin.jvm.internal.Ref.FloatRef
class AnimationStepLambda(kind: Int) {
    var previous: FloatHolder? = null
    var scrollBy: ScrollByLambda? = null
}
object Animations {
    fun animate(initial: Float, target: Float, spec: ScrollAnimationSpec, block: AnimationStepLambda,
        continuation: kotlin.coroutines.Continuation<*>, mask: Int): Any? = throw UnsupportedOperationException()
}
/* slider/press interaction: the press handler base, its animation and controller, the press and its launch blocks */
abstract class PressHandlerBase(enabled: Boolean) {
    abstract fun start()
    abstract fun stop()
    abstract fun onPress(event: PressEvent)
    abstract fun onRelease(event: PressEvent)
}
class AnimationState
abstract class Controller { abstract fun reset() }
class PressEvent
class SliderAnimationJob(owner: StateLauncher, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
class PressJob(owner: StateLauncher, event: PressEvent, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
/* SnapshotStateList and its state record, the snapshot calls, the persistent list, and SubList's iterator */
abstract class ObservableStateList {
    @JvmField var firstRecord: StateListRecord? = null
    abstract fun add(index: Int, element: Any?)
    abstract fun addAll(index: Int, elements: Collection<*>): Boolean
    abstract fun removeRange(from: Int, to: Int)
    abstract fun get(index: Int): Any?
    abstract fun remove(index: Int): Any?
    abstract fun set(index: Int, element: Any?): Any?
    abstract fun size(): Int
}
class StateListRecord {
    @JvmField var modification = 0
    @JvmField var list: PersistentListBase? = null
}
object StateListSupport {
    @JvmField val lock = Any()
    @JvmStatic fun modificationOf(list: ObservableStateList): Int = throw UnsupportedOperationException()
    @JvmStatic fun checkIndex(index: Int, size: Int) {}
    @JvmStatic fun tryCommit(record: StateListRecord, modification: Int, list: PersistentListBase, structural: Boolean): Boolean =
        throw UnsupportedOperationException()
}
class SnapshotHandle
object SnapshotSupport {
    @JvmField val lock = Any()
    @JvmStatic fun readable(record: StateListRecord): Any? = throw UnsupportedOperationException()
    @JvmStatic fun currentSnapshot(): SnapshotHandle = throw UnsupportedOperationException()
    @JvmStatic fun writableRecord(record: StateListRecord, list: ObservableStateList, snapshot: SnapshotHandle): Any? =
        throw UnsupportedOperationException()
    @JvmStatic fun notifyWrite(snapshot: SnapshotHandle, list: ObservableStateList) {}
}
abstract class PersistentListBase { abstract fun builder(): PersistentListBuilder }
abstract class PersistentListBuilder {
    abstract fun subList(from: Int, to: Int): MutableList<Any?>
    abstract fun build(): PersistentListBase
}
object Ranges {
    @JvmStatic fun until(from: Int, to: Int): Iterable<Int> = throw UnsupportedOperationException()
}
abstract class IntIteratorBase { abstract fun nextInt(): Int }
abstract class IntRangeIterator : IntIteratorBase() { @JvmField var hasMore = false }
class KindedListIterator(kind: Byte) : ListIterator<Any?> by emptyList<Any?>().listIterator() {
    @JvmField var indexHolder: kotlin.jvm.internal.Ref.IntRef? = null
    @JvmField var owner: SubListView? = null
}
/* Compose runtime retain: the frame-end scheduler, FunctionAdapter, CompositionContext */
interface FrameEndScheduler
interface FunctionDelegate { fun toFunctionReference(): kotlin.Function<*> }
class FrameCallbackHost
/* AndroidComposeView's accessibility delegate (AccessibilityDelegateCompat and its bridge) */
class PagerView { @JvmField var accessibilityDelegate: android.view.View.AccessibilityDelegate? = null }
/* R8 leftovers without a known identity: a MeasurePolicy-like base and its parameters, a listener, element/marker bases */
open class bf1(a: Int, b: Int, c: Int) {
    open fun measure(context: lo, measurables: ce, layout: g22, layoutDirection: hr1, constraints: cf1) {}
}
class lo
class ce
interface g22 { fun k(value: Int): Any? }
class hr1
class cf1
abstract class x91 { abstract fun onChanged(changed: Boolean) }
class vg
interface BaseElement
/* material3 key tokens: ColorSchemeKeyTokens, ShapeKeyTokens, TypographyKeyTokens */
enum class dp { Primary, OnSurface, Error, OnSurfaceVariant, Outline }
enum class p02 { CornerExtraSmall }
enum class cf2 { BodyMedium }
