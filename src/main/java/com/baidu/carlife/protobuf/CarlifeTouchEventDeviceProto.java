package com.baidu.carlife.protobuf;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import unnamed.Logger3;

/**
 * One device entry of CarlifeTouchEventAllDevice. It declares no fields of its own: whatever the
 * peer sends is kept as unknown fields and written back unchanged.
 */
public final class CarlifeTouchEventDeviceProto {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor deviceDescriptor;
    private static GeneratedMessage.FieldAccessorTable deviceFieldAccessorTable;

    public static final class CarlifeTouchEventDevice extends GeneratedMessage {
        private static final CarlifeTouchEventDevice defaultInstance;
        private int memoizedSerializedSize = -1;

        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private CarlifeTouchEventDevice result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CarlifeTouchEventDevice();
                return builder;
            }

            public CarlifeTouchEventDevice internalGetResult() {
                return this.result;
            }

            public Builder clear() {
                if (this.result == null) {
                    Logger3.error("Cannot call clear() after build().");
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new CarlifeTouchEventDevice();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            public CarlifeTouchEventDevice build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(this.result);
            }

            public CarlifeTouchEventDevice buildPartial() {
                if (this.result == null) {
                    Logger3.error("build() has already been called on this Builder.");
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                CarlifeTouchEventDevice returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CarlifeTouchEventDevice.getDescriptor();
            }

            public CarlifeTouchEventDevice getDefaultInstanceForType() {
                return CarlifeTouchEventDevice.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CarlifeTouchEventDevice) {
                    return mergeFrom((CarlifeTouchEventDevice) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CarlifeTouchEventDevice other) {
                if (other != CarlifeTouchEventDevice.getDefaultInstance()) {
                    mergeUnknownFields(other.getUnknownFields());
                }
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0 || !parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        return this;
                    }
                }
            }
        }

        private CarlifeTouchEventDevice() {
        }

        static {
            defaultInstance = new CarlifeTouchEventDevice();
            CarlifeTouchEventDeviceProto.getDescriptor();
        }

        public static CarlifeTouchEventDevice getDefaultInstance() {
            return defaultInstance;
        }

        public CarlifeTouchEventDevice getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return deviceDescriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return deviceFieldAccessorTable;
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            if (this.memoizedSerializedSize == -1) {
                this.memoizedSerializedSize = getUnknownFields().getSerializedSize();
            }
            return this.memoizedSerializedSize;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }
    }

    static {
        String[] descriptorData = {"\n\"CarlifeTouchEventDeviceProto.proto\u0012\u001acom.baidu.carlife.protobuf\"\u0019\n\u0017CarlifeTouchEventDevice"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                deviceDescriptor = root.getMessageTypes().get(0);
                deviceFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(deviceDescriptor, new String[0],
                        CarlifeTouchEventDevice.class, CarlifeTouchEventDevice.Builder.class);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private CarlifeTouchEventDeviceProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
