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

/** The Bluetooth hands-free connection state of a device, with its address. */
public final class CarlifeBTHfpConnectionProto {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_com_baidu_carlife_protobuf_CarlifeBTHfpConnection_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_baidu_carlife_protobuf_CarlifeBTHfpConnection_fieldAccessorTable;

    public static final class CarlifeBTHfpConnection extends GeneratedMessage {
        public static final int STATE_FIELD_NUMBER = 1;
        public static final int ADDRESS_FIELD_NUMBER = 2;
        private static final CarlifeBTHfpConnection defaultInstance;
        private int memoizedSerializedSize;
        private boolean hasState;
        private int state_;
        private boolean hasAddress;
        private String address_;

        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private CarlifeBTHfpConnection result;

            private Builder() {
            }

            private CarlifeBTHfpConnection buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CarlifeBTHfpConnection();
                return builder;
            }

            public CarlifeBTHfpConnection internalGetResult() {
                return this.result;
            }

            public Builder clear() {
                if (this.result == null) {
                    Logger3.error("Cannot call clear() after build().");
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new CarlifeBTHfpConnection();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            public CarlifeBTHfpConnection build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(this.result);
            }

            public CarlifeBTHfpConnection buildPartial() {
                if (this.result == null) {
                    Logger3.error("build() has already been called on this Builder.");
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                CarlifeBTHfpConnection returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CarlifeBTHfpConnection.getDescriptor();
            }

            public CarlifeBTHfpConnection getDefaultInstanceForType() {
                return CarlifeBTHfpConnection.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CarlifeBTHfpConnection) {
                    return mergeFrom((CarlifeBTHfpConnection) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CarlifeBTHfpConnection other) {
                if (other == CarlifeBTHfpConnection.getDefaultInstance()) {
                    return this;
                }
                if (other.hasState()) {
                    setState(other.getState());
                }
                if (other.hasAddress()) {
                    setAddress(other.getAddress());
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
                            setState(input.readInt32());
                            break;
                        case 18:
                            setAddress(input.readString());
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

            public boolean hasState() {
                return this.result.hasState();
            }

            public int getState() {
                return this.result.getState();
            }

            public Builder setState(int value) {
                this.result.hasState = true;
                this.result.state_ = value;
                return this;
            }

            public Builder clearState() {
                this.result.hasState = false;
                this.result.state_ = 0;
                return this;
            }

            public boolean hasAddress() {
                return this.result.hasAddress();
            }

            public String getAddress() {
                return this.result.getAddress();
            }

            public Builder setAddress(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasAddress = true;
                this.result.address_ = value;
                return this;
            }

            public Builder clearAddress() {
                this.result.hasAddress = false;
                this.result.address_ = CarlifeBTHfpConnection.getDefaultInstance().getAddress();
                return this;
            }
        }

        public boolean hasState() {
            return this.hasState;
        }

        public int getState() {
            return this.state_;
        }

        public boolean hasAddress() {
            return this.hasAddress;
        }

        public String getAddress() {
            return this.address_;
        }

        private CarlifeBTHfpConnection() {
            this.state_ = 0;
            this.address_ = "";
            this.memoizedSerializedSize = -1;
        }

        static {
            defaultInstance = new CarlifeBTHfpConnection();
            CarlifeBTHfpConnectionProto.getDescriptor();
            CarlifeBTHfpConnectionProto.internalForceInit();
        }

        public static CarlifeBTHfpConnection getDefaultInstance() {
            return defaultInstance;
        }

        public CarlifeBTHfpConnection getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CarlifeBTHfpConnectionProto.internal_static_com_baidu_carlife_protobuf_CarlifeBTHfpConnection_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return CarlifeBTHfpConnectionProto.internal_static_com_baidu_carlife_protobuf_CarlifeBTHfpConnection_fieldAccessorTable;
        }

        public final boolean isInitialized() {
            if (!this.hasState) {
                return false;
            }
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (hasState()) {
                output.writeInt32(1, getState());
            }
            if (hasAddress()) {
                output.writeString(2, getAddress());
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasState()) {
                size += CodedOutputStream.computeInt32Size(1, getState());
            }
            if (hasAddress()) {
                size += CodedOutputStream.computeStringSize(2, getAddress());
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static CarlifeBTHfpConnection parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CarlifeBTHfpConnection parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CarlifeBTHfpConnection parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CarlifeBTHfpConnection parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CarlifeBTHfpConnection parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CarlifeBTHfpConnection parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static CarlifeBTHfpConnection parseDelimitedFrom(InputStream input) throws IOException {
            // mergeDelimitedFrom answers false at the end of the stream: no message then.
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static CarlifeBTHfpConnection parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static CarlifeBTHfpConnection parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CarlifeBTHfpConnection parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(CarlifeBTHfpConnection prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }
    }

    static {
        String[] descriptorData = {"\n!CarlifeBTHfpConnectionProto.proto\022\032com.baidu.carlife.protobuf\"8\n\026CarlifeBTHfpConnection\022\015\n\005state\030\001 \002(\005\022\017\n\007address\030\002 \001(\011"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                CarlifeBTHfpConnectionProto.descriptor = root;
                CarlifeBTHfpConnectionProto.internal_static_com_baidu_carlife_protobuf_CarlifeBTHfpConnection_descriptor = CarlifeBTHfpConnectionProto.getDescriptor().getMessageTypes().get(0);
                CarlifeBTHfpConnectionProto.internal_static_com_baidu_carlife_protobuf_CarlifeBTHfpConnection_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CarlifeBTHfpConnectionProto.internal_static_com_baidu_carlife_protobuf_CarlifeBTHfpConnection_descriptor, new String[]{"State", "Address"}, CarlifeBTHfpConnection.class, CarlifeBTHfpConnection.Builder.class);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private CarlifeBTHfpConnectionProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void internalForceInit() {
    }
}
