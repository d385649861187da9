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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Logger3;

/** The head unit's feature settings and their count. */
public final class CarlifeFeatureConfigListProto {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_com_baidu_carlife_protobuf_CarlifeFeatureConfigList_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_baidu_carlife_protobuf_CarlifeFeatureConfigList_fieldAccessorTable;

    public static final class CarlifeFeatureConfigList extends GeneratedMessage {
        public static final int CNT_FIELD_NUMBER = 1;
        public static final int FEATURECONFIG_FIELD_NUMBER = 2;
        private static final CarlifeFeatureConfigList defaultInstance;
        private int memoizedSerializedSize;
        private boolean hasCnt;
        private int cnt_;
        private List<CarlifeFeatureConfigProto.CarlifeFeatureConfig> featureConfig_;

        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private CarlifeFeatureConfigList result;

            private Builder() {
            }

            private CarlifeFeatureConfigList buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CarlifeFeatureConfigList();
                return builder;
            }

            public CarlifeFeatureConfigList internalGetResult() {
                return this.result;
            }

            public Builder clear() {
                if (this.result == null) {
                    Logger3.error("Cannot call clear() after build().");
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new CarlifeFeatureConfigList();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            public CarlifeFeatureConfigList build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(this.result);
            }

            public CarlifeFeatureConfigList buildPartial() {
                if (this.result == null) {
                    Logger3.error("build() has already been called on this Builder.");
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                if (this.result.featureConfig_ != Collections.EMPTY_LIST) {
                    this.result.featureConfig_ = Collections.unmodifiableList(this.result.featureConfig_);
                }
                CarlifeFeatureConfigList returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CarlifeFeatureConfigList.getDescriptor();
            }

            public CarlifeFeatureConfigList getDefaultInstanceForType() {
                return CarlifeFeatureConfigList.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CarlifeFeatureConfigList) {
                    return mergeFrom((CarlifeFeatureConfigList) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CarlifeFeatureConfigList other) {
                if (other == CarlifeFeatureConfigList.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCnt()) {
                    setCnt(other.getCnt());
                }
                if (!other.featureConfig_.isEmpty()) {
                    if (this.result.featureConfig_.isEmpty()) {
                        this.result.featureConfig_ = new ArrayList<>();
                    }
                    this.result.featureConfig_.addAll(other.featureConfig_);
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
                            setCnt(input.readInt32());
                            break;
                        case 18: {
                            CarlifeFeatureConfigProto.CarlifeFeatureConfig.Builder subBuilder = CarlifeFeatureConfigProto.CarlifeFeatureConfig.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addFeatureConfig(subBuilder.buildPartial());
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                    }
                }
            }

            public boolean hasCnt() {
                return this.result.hasCnt();
            }

            public int getCnt() {
                return this.result.getCnt();
            }

            public Builder setCnt(int value) {
                this.result.hasCnt = true;
                this.result.cnt_ = value;
                return this;
            }

            public Builder clearCnt() {
                this.result.hasCnt = false;
                this.result.cnt_ = 0;
                return this;
            }

            public int getFeatureConfigCount() {
                return this.result.getFeatureConfigCount();
            }

            public CarlifeFeatureConfigProto.CarlifeFeatureConfig getFeatureConfig(int index) {
                return this.result.getFeatureConfig(index);
            }

            public List<CarlifeFeatureConfigProto.CarlifeFeatureConfig> getFeatureConfigList() {
                return Collections.unmodifiableList(this.result.featureConfig_);
            }

            public Builder setFeatureConfig(int index, CarlifeFeatureConfigProto.CarlifeFeatureConfig value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.featureConfig_.set(index, value);
                return this;
            }

            public Builder addAllFeatureConfig(Iterable<? extends CarlifeFeatureConfigProto.CarlifeFeatureConfig> values) {
                if (this.result.featureConfig_.isEmpty()) {
                    this.result.featureConfig_ = new ArrayList<>();
                }
                GeneratedMessage.Builder.addAll(values, this.result.featureConfig_);
                return this;
            }

            /** A null element is skipped, so callers may pass what they could not build. */
            public Builder addFeatureConfig(CarlifeFeatureConfigProto.CarlifeFeatureConfig value) {
                if (value == null) {
                    return this;
                }
                if (this.result.featureConfig_.isEmpty()) {
                    this.result.featureConfig_ = new ArrayList<>();
                }
                this.result.featureConfig_.add(value);
                return this;
            }

            public Builder clearFeatureConfig() {
                this.result.featureConfig_ = Collections.emptyList();
                return this;
            }
        }

        public boolean hasCnt() {
            return this.hasCnt;
        }

        public int getCnt() {
            return this.cnt_;
        }

        public List<CarlifeFeatureConfigProto.CarlifeFeatureConfig> getFeatureConfigList() {
            return this.featureConfig_;
        }

        public int getFeatureConfigCount() {
            return this.featureConfig_.size();
        }

        public CarlifeFeatureConfigProto.CarlifeFeatureConfig getFeatureConfig(int index) {
            return this.featureConfig_.get(index);
        }

        private CarlifeFeatureConfigList() {
            this.cnt_ = 0;
            this.featureConfig_ = Collections.emptyList();
            this.memoizedSerializedSize = -1;
        }

        static {
            defaultInstance = new CarlifeFeatureConfigList();
            CarlifeFeatureConfigListProto.getDescriptor();
            CarlifeFeatureConfigListProto.internalForceInit();
        }

        public static CarlifeFeatureConfigList getDefaultInstance() {
            return defaultInstance;
        }

        public CarlifeFeatureConfigList getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CarlifeFeatureConfigListProto.internal_static_com_baidu_carlife_protobuf_CarlifeFeatureConfigList_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return CarlifeFeatureConfigListProto.internal_static_com_baidu_carlife_protobuf_CarlifeFeatureConfigList_fieldAccessorTable;
        }

        public final boolean isInitialized() {
            if (!this.hasCnt) {
                return false;
            }
            for (CarlifeFeatureConfigProto.CarlifeFeatureConfig element : getFeatureConfigList()) {
                if (!element.isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (hasCnt()) {
                output.writeInt32(1, getCnt());
            }
            for (CarlifeFeatureConfigProto.CarlifeFeatureConfig element : getFeatureConfigList()) {
                output.writeMessage(2, element);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasCnt()) {
                size += CodedOutputStream.computeInt32Size(1, getCnt());
            }
            for (CarlifeFeatureConfigProto.CarlifeFeatureConfig element : getFeatureConfigList()) {
                size += CodedOutputStream.computeMessageSize(2, element);
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static CarlifeFeatureConfigList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CarlifeFeatureConfigList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CarlifeFeatureConfigList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CarlifeFeatureConfigList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CarlifeFeatureConfigList parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CarlifeFeatureConfigList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static CarlifeFeatureConfigList parseDelimitedFrom(InputStream input) throws IOException {
            // mergeDelimitedFrom answers false at the end of the stream: no message then.
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static CarlifeFeatureConfigList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static CarlifeFeatureConfigList parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CarlifeFeatureConfigList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(CarlifeFeatureConfigList prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }
    }

    static {
        String[] descriptorData = {"\n#CarlifeFeatureConfigListProto.proto\022\032com.baidu.carlife.protobuf\032\037CarlifeFeatureConfigProto.proto\"p\n\030CarlifeFeatureConfigList\022\013\n\003cnt\030\001 \002(\005\022G\n\015featureConfig\030\002 \003(\01320.com.baidu.carlife.protobuf.CarlifeFeatureConfig"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                CarlifeFeatureConfigListProto.descriptor = root;
                CarlifeFeatureConfigListProto.internal_static_com_baidu_carlife_protobuf_CarlifeFeatureConfigList_descriptor = CarlifeFeatureConfigListProto.getDescriptor().getMessageTypes().get(0);
                CarlifeFeatureConfigListProto.internal_static_com_baidu_carlife_protobuf_CarlifeFeatureConfigList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CarlifeFeatureConfigListProto.internal_static_com_baidu_carlife_protobuf_CarlifeFeatureConfigList_descriptor, new String[]{"Cnt", "FeatureConfig"}, CarlifeFeatureConfigList.class, CarlifeFeatureConfigList.Builder.class);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{CarlifeFeatureConfigProto.getDescriptor()}, assigner);
    }

    private CarlifeFeatureConfigListProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void internalForceInit() {
    }
}
