/*
 * Field-less navigation target shared as INSTANCE. Every SearchRoute equals every other, because
 * the implicit public constructor allows extra instances, and hashCode is one constant that stays
 * consistent with that. serializer() returns lazySerializer's KSerializer.
 */
package com.raldevex.galleryctrl.ui.nav;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.ServiceFactory;
import kotlinx.serialization.Serializable;

@Serializable
public final class SearchRoute {

    public static final SearchRoute INSTANCE = new SearchRoute();

    /**
     * ServiceFactory receives a byte distinct from PhotosRoute's, set once at class
     * initialization; serializer() casts the holder's value.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory((byte) 11));

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        return other instanceof SearchRoute;
    }

    @Override
    public final int hashCode() {
        return 1524353029;
    }

    public final KSerializer serializer() {
        return (KSerializer)SearchRoute.lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "SearchRoute";
    }
}
