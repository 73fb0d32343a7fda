/*
 * Field-less navigation target exposed as a shared INSTANCE. equals uses instanceof because the
 * implicit public constructor allows other instances, and all of them count as equal. hashCode
 * therefore returns one fixed constant. serializer() returns the KSerializer held in
 * lazySerializer.
 */
package com.raldevex.galleryctrl.ui.nav;

import kotlinx.serialization.KSerializer;

import unnamed.AlbumsSerializerFactory;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public final class AlbumsRoute {

    public static final AlbumsRoute INSTANCE = new AlbumsRoute();

    /**
     * Created at class initialization from AlbumsSerializerFactory with the byte passed as is;
     * serializer() casts its getValue() result.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new AlbumsSerializerFactory((byte) 2));

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        return other instanceof AlbumsRoute;
    }

    @Override
    public final int hashCode() {
        return -2139823287;
    }

    public final KSerializer serializer() {
        return (KSerializer)AlbumsRoute.lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "AlbumsRoute";
    }
}
