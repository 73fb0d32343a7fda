/*
 * Field-less navigation target offered as INSTANCE. Because the implicit public constructor
 * permits more instances, equals accepts any StorageRoute and hashCode is a single constant
 * matching that rule. serializer() returns the KSerializer stored in lazySerializer.
 */
package com.raldevex.galleryctrl.ui.nav;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.ServiceFactory;
import kotlinx.serialization.Serializable;

@Serializable
public final class StorageRoute {

    public static final StorageRoute INSTANCE = new StorageRoute();

    /**
     * A ServiceFactory with this class's own byte feeds the holder at class initialization;
     * serializer() casts its value each time.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory((byte) 18));

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        return other instanceof StorageRoute;
    }

    @Override
    public final int hashCode() {
        return 808452746;
    }

    public final KSerializer serializer() {
        return (KSerializer)StorageRoute.lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "StorageRoute";
    }
}
