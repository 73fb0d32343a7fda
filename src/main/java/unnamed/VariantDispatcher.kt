/*
 * Bundles several unrelated behaviors behind one class whose single byte, kind, picks the branch
 * each method takes: placing children along a row or column, merging packed float pairs, and
 * choosing toString labels. It also reads and stores protocol-buffer unknown fields, draws a
 * Drawable inside a restartable composition group, and runs cleanup actions after a data update.
 * The companion adds a routine that migrates a plaintext cache file to an encrypted one. Because
 * kind is fixed at construction and the class holds no other state, the preset instances in the
 * companion can be shared; each method works only on the composer, reader or files it is handed.
 */
package unnamed

import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.SecureRandom
import unnamed.f10 as ScreenDensity
import unnamed.t21 as HorizontalAlignmentModifier

/**
 * Each method reads kind in a when, and any value it does not list goes to that method's else
 * branch, so every instance answers every interface it implements.
 */
public class VariantDispatcher(@JvmField public val kind: Byte) :
    HorizontalArrangement,
    le, EquivalencePolicy, FieldValueReader, StateMergePolicy
{

    public companion object {

        @JvmField
        public val ZERO_INSTANCE =
            VariantDispatcher(0.toByte())

        @JvmField
        public val DRAWABLE_FACTORY: ErrorLogger =
            ErrorLogger(29.toByte())

        @JvmField
        public val MIN_FLOAT_PAIR: MinFloatPair =
            MinFloatPair(0.toByte())

        @JvmField
        public val MAX_FLOAT_PAIR: MinFloatPair =
            MinFloatPair(1.toByte())

        @JvmField
        public val FLOAT_ZERO_PAIR: MinFloatPair =
            MinFloatPair(2.toByte())

        @JvmField
        public val HORIZONTAL_LTR: VariantDispatcher =
            VariantDispatcher(2.toByte())

        @JvmField
        public val HORIZONTAL_RTL: VariantDispatcher =
            VariantDispatcher(3.toByte())

        @JvmField
        public val CENTER_ALIGNED: VariantDispatcher =
            VariantDispatcher(4.toByte())

        @JvmField
        public val SPACE_BETWEEN_PAIR: MinFloatPair =
            MinFloatPair(5.toByte())

        @JvmField
        public val SPACE_EVENLY_PAIR: MinFloatPair =
            MinFloatPair(6.toByte())

        @JvmField
        public val SPACE_BETWEEN_ALIGN: VariantDispatcher =
            VariantDispatcher(6.toByte())

        @JvmField
        public val EMPTY_ALIGN: VariantDispatcher =
            VariantDispatcher(8.toByte())

        @JvmField
        public val ERROR_CONTEXT: MinFloatPair =
            MinFloatPair(9.toByte())

        @JvmField
        public val sharedState: SharedState =
            SharedState()

        // Encrypts "<name>.bin" into "<name>.gcv" through a temporary file, verifying the result by digest.
        @JvmStatic
        public fun migrateCacheFile(
            dir: File,
            name: String,
            key: CryptoParams,
            root: StreamOpener,
            maxPlainBytes: Long
        ): MigrationResult {
            val random = SecureRandom()

            val plain = File(dir, "$name.bin")
            val enc = File(dir, "$name.gcv")
            val tmp = File(dir, "$name.gcv.tmp")

            // A leftover temporary file comes from an interrupted run, so it is removed before
            // anything else is checked.
            if (tmp.exists()) {
                tmp.delete()
            }

            // When enc and plain both exist, an earlier run may have renamed but not yet deleted
            // the plaintext. Reading the whole encrypted file back to its digest is the
            // completeness test: on success plain is deleted and RESUMED is returned, and on
            // failure enc is discarded and conversion starts over.
            if (enc.exists()) {
                if (!plain.exists()) return MigrationResult.ALREADY
                val ok = runCatching {
                    VaultFileReader.Companion.open(enc, key).use { file: VaultFileReader -> file.digest() }
                }.isSuccess
                if (ok) {
                    plain.delete()
                    return MigrationResult.RESUMED
                }
                enc.delete()
            }

            if (!plain.exists()) return MigrationResult.MISSING
            // With maxPlainBytes = 1048576, a 1048577-byte file returns TOO_LARGE before any byte
            // is read, while a file of exactly 1048576 bytes proceeds.
            if (plain.length() > maxPlainBytes) return MigrationResult.TOO_LARGE

            return runCatching {
                val digest = MessageDigest.getInstance("SHA-256")

                // Plaintext is hashed with SHA-256 in the same pass that feeds the writer, in
                // 65536-byte chunks (8*8*1024), so the expected digest needs no second read of
                // plain.
                FileOutputStream(tmp).use { fos ->
                    val writer = VaultFileWriter(fos, key, random)
                    (root.invoke(plain) as InputStream).use { stream ->
                        val buf = ByteArray(8 * 8 * 1024)
                        while (true) {
                            val r = stream.read(buf)
                            if (r < 0) break
                            // A zero-length read adds nothing to the digest or the output, so the
                            // loop simply reads again.
                            if (r == 0) continue
                            digest.update(buf, 0, r)
                            writer.write(buf, 0, r)
                        }
                    }
                    // The writer is finished and the descriptor synced while the stream is still
                    // open, so tmp is complete on disk before it is verified and renamed.
                    writer.finish()
                    fos.fd.sync()
                }

                // Verification decrypts tmp on its own and compares its digest with the one taken
                // while writing; on a mismatch tmp is deleted and plain is left untouched.
                val expected = digest.digest()
                val verified = VaultFileReader.Companion.open(tmp, key).use { reader: VaultFileReader ->
                    reader.digest()
                }

                if (!verified.contentEquals(expected)) {
                    tmp.delete()
                    return@runCatching MigrationResult.FAILED
                }
                if (!tmp.renameTo(enc)) {
                    tmp.delete()
                    return@runCatching MigrationResult.FAILED
                }
                // Plain is deleted last, so at every step a readable copy exists: plain until the
                // rename succeeds, and enc after it.
                plain.delete()
                MigrationResult.CONVERTED
            }.getOrElse {
                tmp.delete()
                MigrationResult.FAILED
            }
        }
    }

    // Always returns 0.0f; kind is read but has no effect on the result.
    public override fun spacing(): Float {
        val alignment: Byte = this.kind
        return 0.0f
    }

    public override fun areEqual(a: Any?, b: Any?): Boolean =
        a == b

    public override fun placeHorizontally(
        horizontalAlignment: ScreenDensity,
        totalSize: Int,
        vertical: IntArray,
        direction: WritingDirection,
        outPosition: IntArray
    ) {
        // Kind 0x0F places children centered, 0x10 uses space-between, and any other kind uses
        // space-evenly; the last flag is true exactly when direction is not Ltr.
        when (this.kind) {
            0x0F.toByte() -> {
                if (direction == WritingDirection.Ltr) {
                    HorizontalAlignmentModifier.placeCenter(totalSize, vertical, outPosition, false)
                } else {
                    HorizontalAlignmentModifier.placeCenter(totalSize, vertical, outPosition, true)
                }
            }
            0x10.toByte() -> {
                if (direction == WritingDirection.Ltr) {
                    HorizontalAlignmentModifier.placeSpaceBetween(totalSize, vertical, outPosition, false)
                } else {
                    HorizontalAlignmentModifier.placeSpaceBetween(totalSize, vertical, outPosition, true)
                }
            }
            else -> {
                if (direction == WritingDirection.Ltr) {
                    HorizontalAlignmentModifier.placeSpaceEvenly(totalSize, vertical, outPosition, false)
                } else {
                    HorizontalAlignmentModifier.placeSpaceEvenly(totalSize, vertical, outPosition, true)
                }
            }
        }
    }

    public override fun arrange(
        density: ScreenDensity,
        totalSize: Int,
        sizes: IntArray,
        outPosition: IntArray
    ) {
        // Uses the same kind mapping as horizontal placement, but no direction is involved, so the
        // flag is always false.
        when (this.kind) {
            0x0F.toByte() -> HorizontalAlignmentModifier.placeCenter(totalSize, sizes, outPosition, false)
            0x10.toByte() -> HorizontalAlignmentModifier.placeSpaceBetween(totalSize, sizes, outPosition, false)
            else -> HorizontalAlignmentModifier.placeSpaceEvenly(totalSize, sizes, outPosition, false)
        }
    }

    public fun drawDrawable(d: Drawable, content: UiComposer, i: Int) {
        // The group key must pair with endRestartGroup below. total ors in 4 if d changed and 2
        // otherwise, so with i = 0 and d unchanged total is 2 and the second argument is false,
        // which lets the composer skip to skipToGroupEnd.
        content.startRestartGroup(257732500)
        val total = i or (if (content.changed(d)) 4 else 2)
        if (content.shouldExecute(total and 0x1, (total and 0x3) != 2)) {
            val modifier = SizeModifiers.fillMaxSize
            val changed = content.changed(d)
            var remembered = content.rememberedValue()
            // The draw block is rebuilt only when d changed or the slot still holds the empty
            // sentinel; otherwise the remembered lambda is reused.
            if (changed || remembered === ComposerConstants.EMPTY) {
                val block = SingleCaptureLambda(18.toByte())
                remembered = block
                block.captured = d
                content.updateRememberedValue(remembered)
            }
            ComposeUtils.spacer(content, UiExtensions.drawWith(modifier, remembered as (Any?) -> Unit))
        } else {
            content.skipToGroupEnd()
        }
        // A non-null scope gets a restart lambda that captures this and d, so the group can rerun
        // with the same arguments.
        val gq = content.endRestartGroup()
        if (gq != null) {
            val restart = DoubleCaptureLambda(24.toByte())
            restart.first = this
            restart.second = d
            gq.block = restart
        }
    }

    // Each Long packs two floats, one in the high 32 bits and one in the low 32 bits, and every
    // branch returns the same float in both halves.
    public fun mergeFloatPairs(first: Long, second: Long): Long {
        when (this.kind) {
            0x1A.toByte() -> {
                val ratio =
                    SizeRatios.fillMinDimension(first, second)
                return java.lang.Float.floatToRawIntBits(ratio).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(ratio).toLong() and 0xFFFFFFFFL)
            }
            0x19.toByte() -> {
                val srcWidth = java.lang.Float.intBitsToFloat((first shr 32).toInt())
                val dstWidth = java.lang.Float.intBitsToFloat((second shr 32).toInt())
                // Example: first = (100, 50) and second = (200, 200) give widthScale = 2.0 and
                // heightScale = 4.0, so 4.0 is packed into both halves.
                val widthScale = dstWidth / srcWidth
                val srcHeight = java.lang.Float.intBitsToFloat((first and 0xFFFFFFFFL).toInt())
                val dstHeight = java.lang.Float.intBitsToFloat((second and 0xFFFFFFFFL).toInt())
                val heightScale = dstHeight / srcHeight
                val w =
                    Math.max(widthScale, heightScale)
                return java.lang.Float.floatToRawIntBits(w).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(w).toLong() and 0xFFFFFFFFL)
            }
            else -> {
                val srcWidth =
                    java.lang.Float.intBitsToFloat((first shr 32).toInt())
                val dstWidth =
                    java.lang.Float.intBitsToFloat((second shr 32).toInt())
                // The high halves are compared first, then the low halves, and the constant is
                // returned only when first is at most second on both. For example, first = (10,
                // 20) with second = (30, 20) returns it, while first = (40, 20) goes on to
                // fillMinDimension.
                if (srcWidth <= dstWidth) {
                    val srcHeight =
                        java.lang.Float.intBitsToFloat((first and 0xFFFFFFFFL).toInt())
                    val dstHeight =
                        java.lang.Float.intBitsToFloat((second and 0xFFFFFFFFL).toInt())
                    if (srcHeight <= dstHeight) {
                        // both halves packed as 1.0f
                        return 4575657222473777152L
                    }
                }
                val w =
                    SizeRatios.fillMinDimension(first, second)
                return java.lang.Float.floatToRawIntBits(w).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(w).toLong() and 0xFFFFFFFFL)
            }
        }
    }

    public fun getOrCreateUnknownFields(message: Any): UnknownFields {
        val it = message as LiteMessage
        val u = it.unknownFields
        val unk = UnknownFields.DEFAULT_INSTANCE
        val result: UnknownFields
        // The shared DEFAULT_INSTANCE is detected by identity and replaced with a fresh mutable
        // instance of capacity 8, written back onto the message so later stores never touch the
        // shared default; an existing instance is returned as is.
        if (u === unk) {
            result = UnknownFields(0, IntArray(8), arrayOfNulls<Any?>(8), true)
            it.unknownFields = result
        } else {
            result = u
        }
        return result
    }

    public fun parseUnknownField(fieldNumber: Int, reader: FieldReader, message: Any): Boolean {
        val bytes = reader.input as CodedInput
        val b = reader.tag
        // Following protobuf encoding, the tag's low three bits are the wire type and the rest is
        // the field number, and each stored key is rebuilt from both. The first parameter serves
        // as the group nesting depth: 0 at top level, raised by one per start-group, with a limit
        // of 100.
        val fieldNum = b ushr 3
        when (b and 7) {
            0 -> {
                reader.requireWireType(0)
                val v = bytes.readInt64()
                (message as UnknownFields).storeField(
                    fieldNum shl 3,
                    v
                )
                return true
            }
            1 -> {
                reader.requireWireType(1)
                val v = bytes.readFixed64()
                (message as UnknownFields).storeField(
                    fieldNum shl 3 or 1,
                    v
                )
                return true
            }
            2 -> {
                val v = reader.readBytes()
                (message as UnknownFields).storeField(
                    fieldNum shl 3 or 2,
                    v
                )
                return true
            }
            // Nested fields are collected into a new instance until the recursive call meets an
            // end-group and returns false, or getFieldNumber gives Int.MAX_VALUE. After that,
            // reader.tag must equal fieldNum shl 3 or 4, so field 5 expects tag 44.
            3 -> {
                val unkSub = UnknownFields(0, IntArray(8), arrayOfNulls<Any?>(8), true)
                val endTag = fieldNum shl 3 or 4
                val next = fieldNumber + 1
                if (next >= 100) {
                    throw InvalidMessageException(
                        "Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit."
                    )
                }
                while (true) {
                    val readTag = reader.getFieldNumber()
                    if (readTag == Int.MAX_VALUE || !parseUnknownField(next, reader, unkSub)) {
                        break
                    }
                }
                if (endTag != reader.tag) {
                    throw InvalidMessageException(
                        "Protocol message end-group tag did not match expected tag."
                    )
                }
                // The nested instance is marked immutable before it is stored in the parent.
                if (unkSub.isMutable) {
                    unkSub.isMutable = false
                }
                (message as UnknownFields).storeField(
                    fieldNum shl 3 or 3,
                    unkSub
                )
                return true
            }
            4 -> {
                // An end-group at depth above zero returns false to stop the enclosing group loop;
                // at depth zero it has no matching start and throws.
                if (fieldNumber != 0) {
                    return false
                }
                throw InvalidMessageException(
                    "Protocol message end-group tag did not match expected tag."
                )
            }
            5 -> {
                reader.requireWireType(5)
                val v = bytes.readFixed32()
                (message as UnknownFields).storeField(
                    fieldNum shl 3 or 5,
                    v
                )
                return true
            }
            else -> {
                // Wire types 6 and 7 are rejected.
                throw InvalidMessageException.invalidWireType()
            }
        }
    }

    public override fun readFieldValue(reader: FieldReader, tag: Int): Long =
        (reader.input as LongTable).valueAt(tag)

    // Runs the update, then every collected cleanup; the first failure is rethrown with the rest suppressed.
    public suspend fun collectAll(p: List<Any>, handler: DataUpdater) {
        // The list is passed into the update block, so any cleanups added during the update run
        // afterward in insertion order; if update itself throws, none of them run.
        val cleanUps = ArrayList<suspend () -> Unit>()
        handler.update(MigrationUpdateBlock(p, cleanUps, null))
        var signal: Throwable? = null
        // Every cleanup runs even when an earlier one has failed.
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (e: Throwable) {
                if (signal == null) {
                    signal = e
                } else {
                    signal.addSuppressed(e)
                }
            }
        }
        val fail = signal
        if (fail != null) {
            throw fail
        }
    }

    public override fun toString(): String {
        // Kinds not listed here fall back to the default toString.
        return when (this.kind) {
            0x0F.toByte() -> "Arrangement#Center"
            0x17.toByte() -> "Empty"
            0x10.toByte() -> "Arrangement#SpaceBetween"
            0x11.toByte() -> "Arrangement#SpaceEvenly"
            0x02.toByte() -> "Start"
            0x18.toByte() -> "CompositionErrorContext"
            0x03.toByte() -> "StructuralEqualityPolicy"
            else -> super.toString()
        }
    }
}
