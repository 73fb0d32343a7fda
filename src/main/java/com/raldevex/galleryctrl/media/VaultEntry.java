/*
 * Holds the metadata for one vault item: id, name, MIME type, date, size and pixel dimensions. It
 * is a mutable record with value equality, plus a serializer that maps it to and from seven named
 * elements. The $serializer singleton owns a descriptor built once in its static block.
 * deserialize accepts elements in any order, records each arrival in a bit mask and rejects input
 * that lacks any of the seven. serialize always writes all seven in index order.
 * Companion.serializer() hands out that same singleton.
 */
package com.raldevex.galleryctrl.media;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Generated;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.Objects2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.StringFormat;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class VaultEntry {

    /**
     * Static access point for the serializer; it holds no state of its own.
     */
    public static final Companion Companion = new Companion();

    /**
     * id is the key VaultStreamProvider compares against the second URI path segment when it looks
     * up an entry.
     */
    public String id;

    public String name;

    public String mime;

    /**
     * date and size are serialized as longs, and width and height as ints; this class fixes no
     * units for them.
     */
    public long date;

    public long size;

    public int width;

    public int height;

    /**
     * Compares all seven fields: the strings through Objects2.equal and the numbers with !=. Two
     * distinct objects with the same field values are therefore equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof VaultEntry == false) return false;
        if (Objects2.equal(this.id, ((VaultEntry) other).id) == false) return false;
        if (Objects2.equal(this.name, ((VaultEntry) other).name) == false) return false;
        if (Objects2.equal(this.mime, ((VaultEntry) other).mime) == false) return false;
        if (this.date != ((VaultEntry) other).date) return false;
        if (this.size != ((VaultEntry) other).size) return false;
        if (this.width != ((VaultEntry) other).width) return false;
        if (this.height != ((VaultEntry) other).height) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the multiplier 31. The strings are combined
        // inline; date, size and width go through the StringFormat mix helpers with the running
        // hash; height is added last. It calls hashCode on id, name and mime directly, so hashing
        // an entry with any of them null throws NullPointerException.
        int hash = this.id.hashCode();
        hash *= 31;
        hash += this.name.hashCode();
        hash *= 31;
        hash += this.mime.hashCode();
        hash *= 31;
        hash = StringFormat.mixLongHash(this.date, hash, 31);
        hash = StringFormat.mixLongHash(this.size, hash, 31);
        hash = StringFormat.mixIntHash(this.width, hash, 31);
        hash += Integer.hashCode(this.height);
        return hash;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order, e.g. VaultEntry(id=a1, name=b.jpg,
        // mime=image/jpeg, date=5, size=9, width=3, height=4); a null string prints as null.
        StringBuilder sb = new StringBuilder();
        sb.append("VaultEntry");
        sb.append("(");
        sb.append("id=");
        sb.append(this.id);
        sb.append(", ");
        sb.append("name=");
        sb.append(this.name);
        sb.append(", ");
        sb.append("mime=");
        sb.append(this.mime);
        sb.append(", ");
        sb.append("date=");
        sb.append(this.date);
        sb.append(", ");
        sb.append("size=");
        sb.append(this.size);
        sb.append(", ");
        sb.append("width=");
        sb.append(this.width);
        sb.append(", ");
        sb.append("height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Leaves the strings null and the numbers zero; deserialize assigns every field right after
     * calling it.
     */
    public VaultEntry() {

    }

    @Generated
    public static final class $serializer
    implements GeneratedSerializer {

        public static final int $stable = 0;

        /**
         * Declared before the static block so that INSTANCE is already set when the block passes
         * it to PluginGeneratedSerialDescriptor, since Java runs static initializers in textual order.
         */
        public static final VaultEntry.$serializer INSTANCE = new VaultEntry.$serializer();

        private static final SerialDescriptor descriptor;

        static {
            // The addElement order matches the indices 0 to 6 used in childSerializers,
            // deserialize and serialize, so adding or moving an element means changing all four.
            // Every element passes false, which fits deserialize requiring all seven; AlbumRoute
            // passes true for its defaulted fields.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.raldevex.galleryctrl.media.VaultEntry", VaultEntry.$serializer.INSTANCE, 7);
            generated.addElement("id", false);
            generated.addElement("name", false);
            generated.addElement("mime", false);
            generated.addElement("date", false);
            generated.addElement("size", false);
            generated.addElement("width", false);
            generated.addElement("height", false);
            descriptor = generated;
        }

        private $serializer() {

        }

        @Override
        public final KSerializer[] childSerializers() {
            // Per-index serializers: three strings, two longs, then two ints. A single
            // StringSerializer reference fills all three string slots.
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[] {
                stringSerializer,
                stringSerializer,
                stringSerializer,
                LongSerializer.INSTANCE,
                LongSerializer.INSTANCE,
                IntSerializer.INSTANCE,
                IntSerializer.INSTANCE
            };
        }

        @Override
        public final VaultEntry deserialize(Decoder decoder) {
            // Fails with NullPointerException at once if decoder is null.
            decoder.getClass();
            SerialDescriptor descriptor = VaultEntry.$serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // reading drops to 0 when the index -1 arrives. seen sets bit 1 << i for each element
            // index i so that absent fields can be detected after the loop.
            int reading = 1;
            int seen = 0;
            // Placeholder defaults only: every element is required, so none of these values can
            // reach a returned entry.
            long date = 0;
            String id = null;
            String name = null;
            long size = 0;
            int width = 0;
            int height = 0;
            String mime = null;
            while(reading != 0) {
                // Indices may come in any order; a repeated index overwrites the value read
                // earlier.
                int index = composite.decodeElementIndex(descriptor);
                switch(index) {
                    case 0: {
                        id = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    case 1: {
                        name = composite.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    case 2: {
                        mime = composite.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    }
                    case 3: {
                        date = composite.decodeLongElement(descriptor, 3);
                        seen |= 8;
                        continue;
                    }
                    case 4: {
                        size = composite.decodeLongElement(descriptor, 4);
                        seen |= 16;
                        continue;
                    }
                    case 5: {
                        width = composite.decodeIntElement(descriptor, 5);
                        seen |= 32;
                        continue;
                    }
                    case 6: {
                        height = composite.decodeIntElement(descriptor, 6);
                        seen |= 64;
                        continue;
                    }
                    case -1: {
                        reading = 0;
                        continue;
                    }
                    // Any index outside -1 to 6 aborts with UnknownFieldException carrying that
                    // index.
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }

            composite.endStructure(descriptor);
            // every one of the seven fields is required
            if(127 != (seen & 127)) {
                // 127 is the seven low bits. For example, input without height leaves seen = 63,
                // and 63 & 127 is not 127, so throwMissingFieldException gets seen, 127 and the descriptor.
                PluginExceptionsKt.throwMissingFieldException(seen, 127, VaultEntry.$serializer.descriptor);
                // throw null raises NullPointerException, so a failed check never falls through to
                // building an entry.
                throw null;
            }

            VaultEntry entry = new VaultEntry();
            entry.id = id;
            entry.name = name;
            entry.mime = mime;
            entry.date = date;
            entry.size = size;
            entry.width = width;
            entry.height = height;
            // The fields are plain non-final ones, so this fence keeps their stores from being
            // reordered after later stores such as publishing the returned reference.
            VarHandle.storeStoreFence();
            return entry;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return VaultEntry.$serializer.descriptor;
        }

        /**
         * Writes all seven elements in index order with no default skipping, unlike AlbumRoute. A
         * null encoder or entry fails at the getClass calls before anything is written.
         */
        public final void serialize(Encoder encoder, VaultEntry entry) {
            encoder.getClass();
            entry.getClass();
            SerialDescriptor descriptor = VaultEntry.$serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeStringElement(descriptor, 0, entry.id);
            composite.encodeStringElement(descriptor, 1, entry.name);
            composite.encodeStringElement(descriptor, 2, entry.mime);
            composite.encodeLongElement(descriptor, 3, entry.date);
            composite.encodeLongElement(descriptor, 4, entry.size);
            composite.encodeIntElement(descriptor, 5, entry.width);
            composite.encodeIntElement(descriptor, 6, entry.height);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The type has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Untyped bridge: the cast makes a non-VaultEntry value fail with ClassCastException
         * before any output.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (VaultEntry) value);
        }
    }

    public static final class Companion {

        /**
         * Always returns the shared $serializer.INSTANCE, never a new serializer.
         */
        public final KSerializer serializer() {
            return VaultEntry.$serializer.INSTANCE;
        }
    }

}
