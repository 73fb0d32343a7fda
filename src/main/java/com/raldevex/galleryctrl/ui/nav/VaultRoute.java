/*
 * Field-less navigation target shared through INSTANCE. equals treats all VaultRoute objects as
 * equal, since the implicit constructor allows more than one, and hashCode is a fixed constant
 * accordingly. serializer() returns the KSerializer that lazySerializer holds.
 */
package com.raldevex.galleryctrl.ui.nav;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.ServiceFactory;
import kotlinx.serialization.Serializable;

@Serializable
public final class VaultRoute {

    public static final VaultRoute INSTANCE = new VaultRoute();

    /**
     * The holder wraps a ServiceFactory given this class's byte, created once at class
     * initialization; serializer() casts its getValue() result.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory((byte) 28));

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        return other instanceof VaultRoute;
    }

    @Override
    public final int hashCode() {
        return -996991949;
    }

    public final KSerializer serializer() {
        return (KSerializer)VaultRoute.lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "VaultRoute";
    }
}
