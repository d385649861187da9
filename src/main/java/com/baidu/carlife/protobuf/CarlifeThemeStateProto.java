package com.baidu.carlife.protobuf;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

import unnamed.Logger3;

public final class CarlifeThemeStateProto {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_com_baidu_carlife_protobuf_CarlifeThemeState_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_baidu_carlife_protobuf_CarlifeThemeState_fieldAccessorTable;

    public static final class CarlifeThemeState extends GeneratedMessage {
        public static final int THEMEMODES_FIELD_NUMBER = 1;
        private static final CarlifeThemeState defaultInstance;
        private boolean hasThemeModes;
        private int memoizedSerializedSize;
        private int themeModes_;

        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private CarlifeThemeState result;

            private Builder() {
            }

            public static CarlifeThemeState buildParsedFrom(Builder builder) throws InvalidProtocolBufferException {
                return builder.buildParsed();
            }

            public static Builder newInstance() {
                return create();
            }

            private CarlifeThemeState buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CarlifeThemeState();
                return builder;
            }

            public CarlifeThemeState internalGetResult() {
                return this.result;
            }

            public Builder clear() {
                if (this.result == null) {
                    Logger3.error("Cannot call clear() after build().");
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new CarlifeThemeState();
                return this;
            }

            public Builder clearThemeModes() {
                this.result.hasThemeModes = false;
                this.result.themeModes_ = 0;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            public CarlifeThemeState build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(this.result);
            }

            public CarlifeThemeState buildPartial() {
                if (this.result == null) {
                    Logger3.error("build() has already been called on this Builder.");
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                CarlifeThemeState returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CarlifeThemeState.getDescriptor();
            }

            public CarlifeThemeState getDefaultInstanceForType() {
                return CarlifeThemeState.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CarlifeThemeState) {
                    return mergeFrom((CarlifeThemeState) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CarlifeThemeState other) {
                if (other == CarlifeThemeState.getDefaultInstance()) {
                    return this;
                }
                if (other.hasThemeModes()) {
                    setThemeModes(other.getThemeModes());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            setUnknownFields(unknownFields.build());
                            return this;
                        case 8:
                            setThemeModes(input.readInt32());
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                    }
                }
            }

            public boolean hasThemeModes() {
                return this.result.hasThemeModes();
            }

            public int getThemeModes() {
                return this.result.getThemeModes();
            }

            public Builder setThemeModes(int value) {
                this.result.hasThemeModes = true;
                this.result.themeModes_ = value;
                return this;
            }
        }

        public static void setHasThemeModes(CarlifeThemeState state, boolean hasThemeModes) {
            state.hasThemeModes = hasThemeModes;
        }

        public static void setThemeModesValue(CarlifeThemeState state, int themeModes) {
            state.themeModes_ = themeModes;
        }

        public int getThemeModes() {
            return this.themeModes_;
        }

        public boolean hasThemeModes() {
            return this.hasThemeModes;
        }

        private CarlifeThemeState() {
            this.themeModes_ = 0;
            this.memoizedSerializedSize = -1;
        }

        public CarlifeThemeState(int i) {
            this();
        }

        static {
            defaultInstance = new CarlifeThemeState();
            CarlifeThemeStateProto.getDescriptor();
            CarlifeThemeStateProto.internalForceInit();
        }

        public static CarlifeThemeState getDefaultInstance() {
            return defaultInstance;
        }

        public CarlifeThemeState getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CarlifeThemeStateProto.internal_static_com_baidu_carlife_protobuf_CarlifeThemeState_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return CarlifeThemeStateProto.internal_static_com_baidu_carlife_protobuf_CarlifeThemeState_fieldAccessorTable;
        }

        public final boolean isInitialized() {
            if (this.hasThemeModes) {
                return true;
            }
            return false;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (hasThemeModes()) {
                output.writeInt32(1, getThemeModes());
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasThemeModes()) {
                size = 0 + CodedOutputStream.computeInt32Size(1, getThemeModes());
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static CarlifeThemeState parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CarlifeThemeState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CarlifeThemeState parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CarlifeThemeState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CarlifeThemeState parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CarlifeThemeState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static CarlifeThemeState parseDelimitedFrom(InputStream input) throws IOException {
            // mergeDelimitedFrom answers false at the end of the stream: no message then.
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static CarlifeThemeState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static CarlifeThemeState parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CarlifeThemeState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(CarlifeThemeState prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }
    }

    static {
        String[] descriptorData = {"\n\u001cCarlifeThemeStateProto.proto\u0012\u001acom.baidu.carlife.protobuf\"'\n\u0011CarlifeThemeState\u0012\u0012\n\nthemeModes\u0018\u0001 \u0002(\u0005"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                CarlifeThemeStateProto.descriptor = root;
                CarlifeThemeStateProto.internal_static_com_baidu_carlife_protobuf_CarlifeThemeState_descriptor = CarlifeThemeStateProto.getDescriptor().getMessageTypes().get(0);
                CarlifeThemeStateProto.internal_static_com_baidu_carlife_protobuf_CarlifeThemeState_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CarlifeThemeStateProto.internal_static_com_baidu_carlife_protobuf_CarlifeThemeState_descriptor, new String[]{"ThemeModes"}, CarlifeThemeState.class, CarlifeThemeState.Builder.class);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private CarlifeThemeStateProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.Descriptor getThemeStateDescriptor() {
        return internal_static_com_baidu_carlife_protobuf_CarlifeThemeState_descriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getThemeStateFieldAccessorTable() {
        return internal_static_com_baidu_carlife_protobuf_CarlifeThemeState_fieldAccessorTable;
    }

    public static void setDescriptor(Descriptors.FileDescriptor fileDescriptor) {
        descriptor = fileDescriptor;
    }

    public static void setThemeStateDescriptor(Descriptors.Descriptor themeStateDescriptor) {
        internal_static_com_baidu_carlife_protobuf_CarlifeThemeState_descriptor = themeStateDescriptor;
    }

    public static void setThemeStateFieldAccessorTable(GeneratedMessage.FieldAccessorTable themeStateFieldAccessorTable) {
        internal_static_com_baidu_carlife_protobuf_CarlifeThemeState_fieldAccessorTable = themeStateFieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void internalForceInit() {
    }
}
