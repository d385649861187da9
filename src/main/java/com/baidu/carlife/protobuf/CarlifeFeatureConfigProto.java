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

/** One feature setting the head unit reports to the phone: its key and value. */
public final class CarlifeFeatureConfigProto {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_com_baidu_carlife_protobuf_CarlifeFeatureConfig_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_baidu_carlife_protobuf_CarlifeFeatureConfig_fieldAccessorTable;

    public static final class CarlifeFeatureConfig extends GeneratedMessage {
        public static final int KEY_FIELD_NUMBER = 1;
        public static final int VALUE_FIELD_NUMBER = 2;
        private static final CarlifeFeatureConfig defaultInstance;
        private int memoizedSerializedSize;
        private boolean hasKey;
        private String key_;
        private boolean hasValue;
        private int value_;

        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private CarlifeFeatureConfig result;

            private Builder() {
            }

            private CarlifeFeatureConfig buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CarlifeFeatureConfig();
                return builder;
            }

            public CarlifeFeatureConfig internalGetResult() {
                return this.result;
            }

            public Builder clear() {
                if (this.result == null) {
                    Logger3.error("Cannot call clear() after build().");
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new CarlifeFeatureConfig();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            public CarlifeFeatureConfig build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(this.result);
            }

            public CarlifeFeatureConfig buildPartial() {
                if (this.result == null) {
                    Logger3.error("build() has already been called on this Builder.");
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                CarlifeFeatureConfig returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CarlifeFeatureConfig.getDescriptor();
            }

            public CarlifeFeatureConfig getDefaultInstanceForType() {
                return CarlifeFeatureConfig.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CarlifeFeatureConfig) {
                    return mergeFrom((CarlifeFeatureConfig) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CarlifeFeatureConfig other) {
                if (other == CarlifeFeatureConfig.getDefaultInstance()) {
                    return this;
                }
                if (other.hasKey()) {
                    setKey(other.getKey());
                }
                if (other.hasValue()) {
                    setValue(other.getValue());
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
                        case 10:
                            setKey(input.readString());
                            break;
                        case 16:
                            setValue(input.readInt32());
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

            public boolean hasKey() {
                return this.result.hasKey();
            }

            public String getKey() {
                return this.result.getKey();
            }

            public Builder setKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasKey = true;
                this.result.key_ = value;
                return this;
            }

            public Builder clearKey() {
                this.result.hasKey = false;
                this.result.key_ = CarlifeFeatureConfig.getDefaultInstance().getKey();
                return this;
            }

            public boolean hasValue() {
                return this.result.hasValue();
            }

            public int getValue() {
                return this.result.getValue();
            }

            public Builder setValue(int value) {
                this.result.hasValue = true;
                this.result.value_ = value;
                return this;
            }

            public Builder clearValue() {
                this.result.hasValue = false;
                this.result.value_ = 0;
                return this;
            }
        }

        public boolean hasKey() {
            return this.hasKey;
        }

        public String getKey() {
            return this.key_;
        }

        public boolean hasValue() {
            return this.hasValue;
        }

        public int getValue() {
            return this.value_;
        }

        private CarlifeFeatureConfig() {
            this.key_ = "";
            this.value_ = 0;
            this.memoizedSerializedSize = -1;
        }

        static {
            defaultInstance = new CarlifeFeatureConfig();
            CarlifeFeatureConfigProto.getDescriptor();
            CarlifeFeatureConfigProto.internalForceInit();
        }

        public static CarlifeFeatureConfig getDefaultInstance() {
            return defaultInstance;
        }

        public CarlifeFeatureConfig getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CarlifeFeatureConfigProto.internal_static_com_baidu_carlife_protobuf_CarlifeFeatureConfig_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return CarlifeFeatureConfigProto.internal_static_com_baidu_carlife_protobuf_CarlifeFeatureConfig_fieldAccessorTable;
        }

        public final boolean isInitialized() {
            if (!this.hasKey) {
                return false;
            }
            if (!this.hasValue) {
                return false;
            }
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (hasKey()) {
                output.writeString(1, getKey());
            }
            if (hasValue()) {
                output.writeInt32(2, getValue());
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasKey()) {
                size += CodedOutputStream.computeStringSize(1, getKey());
            }
            if (hasValue()) {
                size += CodedOutputStream.computeInt32Size(2, getValue());
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static CarlifeFeatureConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CarlifeFeatureConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CarlifeFeatureConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CarlifeFeatureConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CarlifeFeatureConfig parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CarlifeFeatureConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static CarlifeFeatureConfig parseDelimitedFrom(InputStream input) throws IOException {
            // mergeDelimitedFrom answers false at the end of the stream: no message then.
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static CarlifeFeatureConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static CarlifeFeatureConfig parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CarlifeFeatureConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(CarlifeFeatureConfig prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }
    }

    static {
        String[] descriptorData = {"\n\037CarlifeFeatureConfigProto.proto\022\032com.baidu.carlife.protobuf\"2\n\024CarlifeFeatureConfig\022\013\n\003key\030\001 \002(\011\022\015\n\005value\030\002 \002(\005"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                CarlifeFeatureConfigProto.descriptor = root;
                CarlifeFeatureConfigProto.internal_static_com_baidu_carlife_protobuf_CarlifeFeatureConfig_descriptor = CarlifeFeatureConfigProto.getDescriptor().getMessageTypes().get(0);
                CarlifeFeatureConfigProto.internal_static_com_baidu_carlife_protobuf_CarlifeFeatureConfig_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CarlifeFeatureConfigProto.internal_static_com_baidu_carlife_protobuf_CarlifeFeatureConfig_descriptor, new String[]{"Key", "Value"}, CarlifeFeatureConfig.class, CarlifeFeatureConfig.Builder.class);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private CarlifeFeatureConfigProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void internalForceInit() {
    }
}
