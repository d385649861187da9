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

/** The phone's media stream format: sample rate, channel config and sample format. */
public final class CarlifeMusicInitProto {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_com_baidu_carlife_protobuf_CarlifeMusicInit_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_baidu_carlife_protobuf_CarlifeMusicInit_fieldAccessorTable;

    public static final class CarlifeMusicInit extends GeneratedMessage {
        public static final int SAMPLERATE_FIELD_NUMBER = 1;
        public static final int CHANNELCONFIG_FIELD_NUMBER = 2;
        public static final int SAMPLEFORMAT_FIELD_NUMBER = 3;
        private static final CarlifeMusicInit defaultInstance;
        private int memoizedSerializedSize;
        private boolean hasSampleRate;
        private int sampleRate_;
        private boolean hasChannelConfig;
        private int channelConfig_;
        private boolean hasSampleFormat;
        private int sampleFormat_;

        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private CarlifeMusicInit result;

            private Builder() {
            }

            private CarlifeMusicInit buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CarlifeMusicInit();
                return builder;
            }

            public CarlifeMusicInit internalGetResult() {
                return this.result;
            }

            public Builder clear() {
                if (this.result == null) {
                    Logger3.error("Cannot call clear() after build().");
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new CarlifeMusicInit();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            public CarlifeMusicInit build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(this.result);
            }

            public CarlifeMusicInit buildPartial() {
                if (this.result == null) {
                    Logger3.error("build() has already been called on this Builder.");
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                CarlifeMusicInit returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CarlifeMusicInit.getDescriptor();
            }

            public CarlifeMusicInit getDefaultInstanceForType() {
                return CarlifeMusicInit.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CarlifeMusicInit) {
                    return mergeFrom((CarlifeMusicInit) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CarlifeMusicInit other) {
                if (other == CarlifeMusicInit.getDefaultInstance()) {
                    return this;
                }
                if (other.hasSampleRate()) {
                    setSampleRate(other.getSampleRate());
                }
                if (other.hasChannelConfig()) {
                    setChannelConfig(other.getChannelConfig());
                }
                if (other.hasSampleFormat()) {
                    setSampleFormat(other.getSampleFormat());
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
                            setSampleRate(input.readInt32());
                            break;
                        case 16:
                            setChannelConfig(input.readInt32());
                            break;
                        case 24:
                            setSampleFormat(input.readInt32());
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

            public boolean hasSampleRate() {
                return this.result.hasSampleRate();
            }

            public int getSampleRate() {
                return this.result.getSampleRate();
            }

            public Builder setSampleRate(int value) {
                this.result.hasSampleRate = true;
                this.result.sampleRate_ = value;
                return this;
            }

            public Builder clearSampleRate() {
                this.result.hasSampleRate = false;
                this.result.sampleRate_ = 0;
                return this;
            }

            public boolean hasChannelConfig() {
                return this.result.hasChannelConfig();
            }

            public int getChannelConfig() {
                return this.result.getChannelConfig();
            }

            public Builder setChannelConfig(int value) {
                this.result.hasChannelConfig = true;
                this.result.channelConfig_ = value;
                return this;
            }

            public Builder clearChannelConfig() {
                this.result.hasChannelConfig = false;
                this.result.channelConfig_ = 0;
                return this;
            }

            public boolean hasSampleFormat() {
                return this.result.hasSampleFormat();
            }

            public int getSampleFormat() {
                return this.result.getSampleFormat();
            }

            public Builder setSampleFormat(int value) {
                this.result.hasSampleFormat = true;
                this.result.sampleFormat_ = value;
                return this;
            }

            public Builder clearSampleFormat() {
                this.result.hasSampleFormat = false;
                this.result.sampleFormat_ = 0;
                return this;
            }
        }

        public boolean hasSampleRate() {
            return this.hasSampleRate;
        }

        public int getSampleRate() {
            return this.sampleRate_;
        }

        public boolean hasChannelConfig() {
            return this.hasChannelConfig;
        }

        public int getChannelConfig() {
            return this.channelConfig_;
        }

        public boolean hasSampleFormat() {
            return this.hasSampleFormat;
        }

        public int getSampleFormat() {
            return this.sampleFormat_;
        }

        private CarlifeMusicInit() {
            this.sampleRate_ = 0;
            this.channelConfig_ = 0;
            this.sampleFormat_ = 0;
            this.memoizedSerializedSize = -1;
        }

        static {
            defaultInstance = new CarlifeMusicInit();
            CarlifeMusicInitProto.getDescriptor();
            CarlifeMusicInitProto.internalForceInit();
        }

        public static CarlifeMusicInit getDefaultInstance() {
            return defaultInstance;
        }

        public CarlifeMusicInit getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CarlifeMusicInitProto.internal_static_com_baidu_carlife_protobuf_CarlifeMusicInit_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return CarlifeMusicInitProto.internal_static_com_baidu_carlife_protobuf_CarlifeMusicInit_fieldAccessorTable;
        }

        public final boolean isInitialized() {
            if (!this.hasSampleRate) {
                return false;
            }
            if (!this.hasChannelConfig) {
                return false;
            }
            if (!this.hasSampleFormat) {
                return false;
            }
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (hasSampleRate()) {
                output.writeInt32(1, getSampleRate());
            }
            if (hasChannelConfig()) {
                output.writeInt32(2, getChannelConfig());
            }
            if (hasSampleFormat()) {
                output.writeInt32(3, getSampleFormat());
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasSampleRate()) {
                size += CodedOutputStream.computeInt32Size(1, getSampleRate());
            }
            if (hasChannelConfig()) {
                size += CodedOutputStream.computeInt32Size(2, getChannelConfig());
            }
            if (hasSampleFormat()) {
                size += CodedOutputStream.computeInt32Size(3, getSampleFormat());
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static CarlifeMusicInit parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CarlifeMusicInit parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CarlifeMusicInit parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CarlifeMusicInit parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CarlifeMusicInit parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CarlifeMusicInit parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static CarlifeMusicInit parseDelimitedFrom(InputStream input) throws IOException {
            // mergeDelimitedFrom answers false at the end of the stream: no message then.
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static CarlifeMusicInit parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static CarlifeMusicInit parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CarlifeMusicInit parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(CarlifeMusicInit prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }
    }

    static {
        String[] descriptorData = {"\n\033CarlifeMusicInitProto.proto\022\032com.baidu.carlife.protobuf\"S\n\020CarlifeMusicInit\022\022\n\nsampleRate\030\001 \002(\005\022\025\n\015channelConfig\030\002 \002(\005\022\024\n\014sampleFormat\030\003 \002(\005"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                CarlifeMusicInitProto.descriptor = root;
                CarlifeMusicInitProto.internal_static_com_baidu_carlife_protobuf_CarlifeMusicInit_descriptor = CarlifeMusicInitProto.getDescriptor().getMessageTypes().get(0);
                CarlifeMusicInitProto.internal_static_com_baidu_carlife_protobuf_CarlifeMusicInit_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CarlifeMusicInitProto.internal_static_com_baidu_carlife_protobuf_CarlifeMusicInit_descriptor, new String[]{"SampleRate", "ChannelConfig", "SampleFormat"}, CarlifeMusicInit.class, CarlifeMusicInit.Builder.class);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private CarlifeMusicInitProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void internalForceInit() {
    }
}
