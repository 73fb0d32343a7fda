/*
 * Field-less navigation target with a shared INSTANCE. Any DuplicatesRoute equals any other, since
 * the implicit constructor can create more than one, so hashCode is a single constant to agree
 * with equals. serializer() returns whatever KSerializer lazySerializer holds.
 */
package com.raldevex.galleryctrl.ui.nav;

import kotlinx.serialization.KSerializer;

import unnamed.DuplicatesSerializerFactory;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public final class DuplicatesRoute {

    public static final DuplicatesRoute INSTANCE = new DuplicatesRoute();

    /**
     * A Lazy over DuplicatesSerializerFactory, set up once at class initialization;
     * serializer() reads and casts its value on every call.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DuplicatesSerializerFactory((byte) 25));

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        return other instanceof DuplicatesRoute;
    }

    @Override
    public final int hashCode() {
        return 1005087461;
    }

    public final KSerializer serializer() {
        return (KSerializer)DuplicatesRoute.lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "DuplicatesRoute";
    }
}
