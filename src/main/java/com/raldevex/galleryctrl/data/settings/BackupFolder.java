package com.raldevex.galleryctrl.data.settings;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Generated;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class BackupFolder {
    public static final Companion Companion = new Companion();
    public long id;
    public String name;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BackupFolder)) return false;
        BackupFolder that = (BackupFolder) o;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.id);
        result = result * 31;
        result = result + this.name.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "BackupFolder(id=" + this.id + ", name=" + this.name + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return BackupFolder.$serializer.INSTANCE;
        }
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor elemDesc = new PluginGeneratedSerialDescriptor("com.raldevex.galleryctrl.data.settings.BackupFolder", INSTANCE, 2);
            elemDesc.addElement("id", false);
            elemDesc.addElement("name", true);
            descriptor = elemDesc;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] arr = new KSerializer[2];
            arr[0] = LongSerializer.INSTANCE;
            arr[1] = StringSerializer.INSTANCE;
            return arr;
        }

        @Override
        public final BackupFolder deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder structure = decoder.beginStructure(serialDesc);

            long id = 0L;
            String name = null;
            int mask = 0;
            decode:
            while (true) {
                int index = structure.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        break decode;
                    case 0:
                        id = structure.decodeLongElement(serialDesc, 0);
                        mask = mask | 1;
                        break;
                    case 1:
                        name = structure.decodeStringElement(serialDesc, 1);
                        mask = mask | 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            structure.endStructure(serialDesc);

            // "id" has no default value and must be present
            if (1 != (mask & 1)) {
                PluginExceptionsKt.throwMissingFieldException(mask, 1, INSTANCE.getDescriptor());
                throw null;
            }
            BackupFolder instance = new BackupFolder();
            instance.id = id;

            if ((mask & 2) == 0) {
                instance.name = "";
            } else {
                instance.name = name;
            }

            VarHandle.storeStoreFence();
            return instance;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, BackupFolder value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            long id = value.id;
            String name = value.name;

            output.encodeLongElement(serialDesc, 0, id);
            // the name is skipped when it is the default, unless defaults are encoded
            if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(name, "")) {
                output.encodeStringElement(serialDesc, 1, name);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (BackupFolder) o);
        }
    }
}
