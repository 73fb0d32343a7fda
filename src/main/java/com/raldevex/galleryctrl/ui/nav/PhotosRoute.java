/*
 * Field-less navigation target shared as INSTANCE. equals treats every PhotosRoute as equal, since
 * the implicit constructor can make more than one, and hashCode is a fixed constant to match.
 * serializer() returns the KSerializer held by lazySerializer.
 */
package com.raldevex.galleryctrl.ui.nav;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.ServiceFactory;
import kotlinx.serialization.Serializable;

@Serializable
public final class PhotosRoute {

    public static final PhotosRoute INSTANCE = new PhotosRoute();

    /**
     * Wraps a ServiceFactory built with this class's own byte argument; serializer() casts the
     * holder's value to KSerializer.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory((byte) 3));

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        return other instanceof PhotosRoute;
    }

    @Override
    public final int hashCode() {
        return -233143092;
    }

    public final KSerializer serializer() {
        return (KSerializer)PhotosRoute.lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "PhotosRoute";
    }
}
