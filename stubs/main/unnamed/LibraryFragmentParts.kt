/*
 * Stand-ins for the AndroidX core/lifecycle and Kotlin/kotlinx internals that only the dead library
 * fragments use (each line names the piece). Only the members those fragments call.
 */
package unnamed

import android.view.View
import android.view.WindowInsets
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/* core SystemBarStateMonitor and its Callback */
class ProtectionColorState {
    @JvmField var listeners = ArrayList<Any?>()
    @JvmField var color = 0
}
interface ColorListener { fun onColorChanged(color: Int) }
/* core WindowInsetsCompat.Impl28 and WindowInsetsCompat */
abstract class BaseInsetsImpl(host: WindowInsetsWrapper?, @JvmField val platformInsets: WindowInsets?) {
    constructor(host: WindowInsetsWrapper?, other: GestureInsetsImpl) : this(host, other.platformInsets)
    abstract fun getMandatorySystemGestureInsets(): InsetsValue
    abstract fun getSystemGestureInsets(): InsetsValue
    abstract fun getTappableElementInsets(): InsetsValue
    abstract fun inset(left: Int, top: Int, right: Int, bottom: Int): WindowInsetsWrapper
}
class WindowInsetsWrapper private constructor() {
    companion object {
        @JvmStatic fun wrap(view: View?, insets: WindowInsets): WindowInsetsWrapper = throw UnsupportedOperationException()
    }
}
/* lifecycle CreationExtras, CreationExtras.Empty, CreationExtras.Key */
abstract class KeyedExtras {
    @JvmField var map: MutableMap<Any?, Any?> = LinkedHashMap()
    abstract fun get(key: ExtrasKey): Any?
}
object EmptyExtras : KeyedExtras() {
    override fun get(key: ExtrasKey): Any? = null
}
interface ExtrasKey
/* Function0 (two names) and Function1 in the forms the fragments call */
interface LazyValue { fun getDescriptors(): Any? }
interface OneArgFunction { fun applyEffect(value: Any?): Any? }
/* kotlinx.serialization: PrimitiveArrayBuilder, boxed UByteArray, buildSerialDescriptor, StructureKind.OBJECT */
abstract class mo1 {
    abstract fun toByteArray(): Any?
    abstract fun ensureCapacity(minCapacity: Int)
    abstract fun size(): Int
}
class hf2 { @JvmField var d: ByteArray? = null }
object DescriptorBuilders {
    @OptIn(InternalSerializationApi::class)
    @JvmStatic fun build(name: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(name, kind, *typeParameters)
}
object KindConstants { @JvmField val defaultKind: SerialKind = StructureKind.OBJECT }
/* kotlinx.collections.immutable TrieNode.EMPTY and its buffer */
class he2 {
    @JvmField val d = arrayOfNulls<Any>(0)
    companion object { @JvmField val e = he2() }
}
/* stdlib coerceIn */
object RangeFunctions {
    fun coerceIn(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
}
/* R8 grab-bag base; m is kotlin.uuid's formatBytesInto (two lowercase hex digits per byte) */
open class wm1 {
    companion object {
        @JvmStatic fun m(value: Long, dst: ByteArray, dstOffset: Int, startByte: Int, endByte: Int) {
            for (i in startByte until endByte) {
                val b = (value ushr (56 - 8 * i)).toInt() and 0xFF
                val at = dstOffset + 2 * (i - startByte)
                dst[at] = "0123456789abcdef"[b shr 4].code.toByte()
                dst[at + 1] = "0123456789abcdef"[b and 15].code.toByte()
            }
        }
    }
}
