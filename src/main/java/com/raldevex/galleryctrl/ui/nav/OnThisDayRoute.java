/*
 * Field-less navigation target exposed through INSTANCE. equals accepts any OnThisDayRoute,
 * because the implicit public constructor permits extra instances, and hashCode returns one
 * constant so equal objects hash alike. serializer() returns the KSerializer kept in
 * lazySerializer.
 */
package com.raldevex.galleryctrl.ui.nav;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.OnThisDaySerializerFactory;
import kotlinx.serialization.Serializable;

@Serializable
public final class OnThisDayRoute {

    public static final OnThisDayRoute INSTANCE = new OnThisDayRoute();

    /**
     * A Lazy over OnThisDaySerializerFactory, created once when the class initializes; its
     * getValue() result is cast in serializer().
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new OnThisDaySerializerFactory((byte) 28));

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        return other instanceof OnThisDayRoute;
    }

    @Override
    public final int hashCode() {
        return 2132639558;
    }

    public final KSerializer serializer() {
        return (KSerializer)OnThisDayRoute.lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "OnThisDayRoute";
    }
}
