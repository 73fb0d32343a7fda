/*
 * Field-less navigation target with a shared INSTANCE. equals accepts any ViewerRoute, as the
 * implicit public constructor can create others, and hashCode returns a single constant to stay
 * consistent. serializer() returns the KSerializer kept in lazySerializer.
 */
package com.raldevex.galleryctrl.ui.nav;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import unnamed.ViewerSerializerFactory;

@Serializable
public final class ViewerRoute {

    public static final ViewerRoute INSTANCE = new ViewerRoute();

    /**
     * Unlike the ServiceFactory-backed routes, this holder wraps ViewerSerializerFactory; it is
     * created at class initialization and its value is cast in serializer().
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ViewerSerializerFactory((byte) 0));

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        return other instanceof ViewerRoute;
    }

    @Override
    public final int hashCode() {
        return -1107022373;
    }

    public final KSerializer serializer() {
        return (KSerializer)ViewerRoute.lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "ViewerRoute";
    }
}
