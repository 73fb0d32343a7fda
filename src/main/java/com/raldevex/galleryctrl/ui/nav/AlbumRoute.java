/*
 * Navigation argument for one album: a kind string, a numeric albumId and a title, with value
 * equality and a serializer in which only kind is required. The descriptor marks albumId and title
 * optional. deserialize fills them with 0 and "" when they are absent. serialize leaves them out
 * when they hold those same values, unless shouldEncodeElementDefault returns true. Because the
 * two sets of defaults match, a route with albumId 0 and title "" is written as kind alone and
 * reads back equal.
 */
package com.raldevex.galleryctrl.ui.nav;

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
import kotlinx.serialization.internal.LongSerializer;
import unnamed.Objects2;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.StringFormat;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class AlbumRoute {

    /**
     * Static access point for the serializer; it holds no state.
     */
    public static final Companion Companion = new Companion();

    public String kind;

    public long albumId;

    public String title;

    /**
     * Leaves kind and title null and albumId 0; deserialize calls it and then assigns every field.
     */
    public AlbumRoute() {

    }

    /**
     * Stores the three arguments as given, with no null check or defaulting.
     */
    public AlbumRoute(String kind, long albumId, String title) {
        this();

        this.kind = kind;
        this.albumId = albumId;
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof AlbumRoute == false) return false;
        if (Objects2.equal(this.kind, ((AlbumRoute) other).kind) == false) return false;
        if (this.albumId != ((AlbumRoute) other).albumId) return false;
        if (Objects2.equal(this.title, ((AlbumRoute) other).title) == false) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on kind and title directly, so both must be non-null. title is added
        // after the albumId mix without a further multiply by 31.
        int hash = this.kind.hashCode();
        hash *= 31;
        hash = StringFormat.mixLongHash(this.albumId, hash, 31);
        hash += this.title.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        // For example AlbumRoute(kind=album, albumId=42, title=Trips); a null string prints as
        // null.
        StringBuilder sb = new StringBuilder();
        sb.append("AlbumRoute");
        sb.append("(");
        sb.append("kind=");
        sb.append(this.kind);
        sb.append(", ");
        sb.append("albumId=");
        sb.append(this.albumId);
        sb.append(", ");
        sb.append("title=");
        sb.append(this.title);
        sb.append(")");
        return sb.toString();
    }

    @Generated
    public static final class $serializer
    implements GeneratedSerializer {

        public static final int $stable = 0;

        public static final AlbumRoute.$serializer INSTANCE = new AlbumRoute.$serializer();

        private static final SerialDescriptor descriptor;

        static {
            // kind passes false and the other two pass true, matching deserialize, which requires
            // only bit 1 and defaults the rest. This order fixes the indices 0, 1 and 2 used in
            // every method below.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.raldevex.galleryctrl.ui.nav.AlbumRoute", AlbumRoute.$serializer.INSTANCE, 3);
            generated.addElement("kind", false);
            generated.addElement("albumId", true);
            generated.addElement("title", true);
            descriptor = generated;
        }

        private $serializer() {

        }

        @Override
        public final KSerializer[] childSerializers() {
            // Index order is string, long, string; one StringSerializer reference serves both kind
            // and title.
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[] {
                stringSerializer,
                LongSerializer.INSTANCE,
                stringSerializer
            };
        }

        @Override
        public final AlbumRoute deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = AlbumRoute.$serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // seen bits: 1 is kind, 2 is albumId, 4 is title; reading becomes 0 on index -1.
            int reading = 1;
            int seen = 0;
            long albumId = 0;
            String kind = null;
            String title = null;
            while(reading != 0) {
                // Handles -1, 0, 1 and 2; any other index throws UnknownFieldException, and a
                // repeated index overwrites the earlier value.
                int index = composite.decodeElementIndex(descriptor);
                if(index == -1) {
                    reading = 0;
                }
                else if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            throw new UnknownFieldException(index);
                        }

                        title = composite.decodeStringElement(descriptor, 2);
                        seen |= 4;
                    }
                    else {
                        albumId = composite.decodeLongElement(descriptor, 1);
                        seen |= 2;
                    }
                }
                else {
                    kind = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                }
            }

            composite.endStructure(descriptor);
            // only "kind" is required; the other two have defaults
            if(1 != (seen & 1)) {
                // For example, input carrying only albumId and title gives seen = 6, and 6 & 1 =
                // 0, so it is rejected even though both optional fields arrived.
                PluginExceptionsKt.throwMissingFieldException(seen, 1, AlbumRoute.$serializer.descriptor);
                // throw null raises NullPointerException, so no route is built after a failed
                // check.
                throw null;
            }

            AlbumRoute route = new AlbumRoute();
            route.kind = kind;
            // An absent albumId ends as 0 and an absent title as "" rather than null. For example,
            // input with kind alone yields albumId 0 and title "".
            if((seen & 2) == 0) {
                albumId = 0;
            }

            route.albumId = albumId;
            if((seen & 4) == 0) {
                title = "";
            }

            route.title = title;
            // The fields are non-final, so this fence orders their stores before any later store
            // that publishes the route.
            VarHandle.storeStoreFence();
            return route;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return AlbumRoute.$serializer.descriptor;
        }

        /**
         * kind is always written. albumId and title are written when shouldEncodeElementDefault is
         * true or when they differ from 0 and "". Those literals must stay equal to the defaults
         * in deserialize, or an omitted field would read back as a different value.
         */
        public final void serialize(Encoder encoder, AlbumRoute route) {
            encoder.getClass();
            route.getClass();
            SerialDescriptor descriptor = AlbumRoute.$serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeStringElement(descriptor, 0, route.kind);
            if(composite.shouldEncodeElementDefault(descriptor, 1) || route.albumId != 0) {
                composite.encodeLongElement(descriptor, 1, route.albumId);
            }

            if(composite.shouldEncodeElementDefault(descriptor, 2) || !Objects2.equal(route.title, "")) {
                composite.encodeStringElement(descriptor, 2, route.title);
            }

            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The type has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge: a value of another type fails with ClassCastException before
            // anything is written.
            serialize(encoder, (AlbumRoute) value);
        }
    }

    public static final class Companion {

        public final KSerializer serializer() {
            // Always returns the shared $serializer.INSTANCE.
            return AlbumRoute.$serializer.INSTANCE;
        }
    }

}
