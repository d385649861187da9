package com.baidu.carlife.protobuf;

import com.baidu.carlife.protobuf.CarlifeTouchEventDeviceProto.CarlifeTouchEventDevice;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.Logger3;

public final class CarlifeTouchEventAllDeviceProto {

    private CarlifeTouchEventAllDeviceProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptor getAllDeviceDescriptor() {
        return allDeviceDescriptor;
    }

    public static FieldAccessorTable getAllDeviceFieldAccessorTable() {
        return allDeviceFieldAccessorTable;
    }

    public static void setDescriptor(FileDescriptor descriptor2) {
        descriptor = descriptor2;
    }

    public static void setAllDeviceDescriptor(Descriptor allDeviceDescriptor2) {
        allDeviceDescriptor = allDeviceDescriptor2;
    }

    public static void setAllDeviceFieldAccessorTable(FieldAccessorTable allDeviceFieldAccessorTable2) {
        allDeviceFieldAccessorTable = allDeviceFieldAccessorTable2;
    }

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void internalForceInit() {
    }

    private static Descriptor allDeviceDescriptor;
    private static FieldAccessorTable allDeviceFieldAccessorTable;
    private static FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n%CarlifeTouchEventAllDeviceProto.proto\u0012\u001acom.baidu.carlife.protobuf\u001a\"CarlifeTouchEventDeviceProto.proto\"\u0080\u0001\n\u001aCarlifeTouchEventAllDevice\u0012\u000f\n\u0007version\u0018\u0001 \u0002(\u0005\u0012\u000b\n\u0003cnt\u0018\u0002 \u0002(\u0005\u0012D\n\u0007devices\u0018\u0003 \u0003(\u000b23.com.baidu.carlife.protobuf.CarlifeTouchEventDevice"};
        FileDescriptor.InternalDescriptorAssigner assigner = new FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(FileDescriptor root) {
                setDescriptor(root);
                setAllDeviceDescriptor(getDescriptor().getMessageTypes().get(0));
                setAllDeviceFieldAccessorTable(new FieldAccessorTable(getAllDeviceDescriptor(),
                        new String[]{"Version", "Cnt", "Devices"}, CarlifeTouchEventAllDevice.class,
                        CarlifeTouchEventAllDevice.Builder.class));
                return null;
            }
        };
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new FileDescriptor[]{CarlifeTouchEventDeviceProto.getDescriptor()}, assigner);
    }

    public static final class CarlifeTouchEventAllDevice extends GeneratedMessage {
        public static final int CNT_FIELD_NUMBER = 2;
        public static final int DEVICES_FIELD_NUMBER = 3;
        public static final int VERSION_FIELD_NUMBER = 1;
        private static final CarlifeTouchEventAllDevice defaultInstance = new CarlifeTouchEventAllDevice();
        private boolean hasCnt;
        private boolean hasVersion;
        private int cnt_ = 0;
        private List<CarlifeTouchEventDevice> devices_ = Collections.emptyList();
        private int memoizedSerializedSize = -1;
        private int version_ = 0;

        static {
            CarlifeTouchEventAllDeviceProto.getDescriptor();
            internalForceInit();
        }

        private CarlifeTouchEventAllDevice() {
        }

        public CarlifeTouchEventAllDevice(int i) {
            this();
        }

        public static void setDevicesInternal(CarlifeTouchEventAllDevice device, List devices) {
            device.devices_ = devices;
        }

        public static void setHasVersionInternal(CarlifeTouchEventAllDevice device, boolean hasVersion) {
            device.hasVersion = hasVersion;
        }

        public static void setVersionInternal(CarlifeTouchEventAllDevice device, int version) {
            device.version_ = version;
        }

        public static void setHasCntInternal(CarlifeTouchEventAllDevice device, boolean hasCnt) {
            device.hasCnt = hasCnt;
        }

        public static void setCntInternal(CarlifeTouchEventAllDevice device, int cnt) {
            device.cnt_ = cnt;
        }

        public static List getDevicesInternal(CarlifeTouchEventAllDevice device) {
            return device.devices_;
        }

        public static final Descriptor getDescriptor() {
            return getAllDeviceDescriptor();
        }

        public static CarlifeTouchEventAllDevice getDefaultInstance() {
            return defaultInstance;
        }

        public CarlifeTouchEventAllDevice getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasVersion() {
            return this.hasVersion;
        }

        public int getVersion() {
            return this.version_;
        }

        public boolean hasCnt() {
            return this.hasCnt;
        }

        public int getCnt() {
            return this.cnt_;
        }

        public List<CarlifeTouchEventDevice> getDevicesList() {
            return this.devices_;
        }

        public int getDevicesCount() {
            return this.devices_.size();
        }

        public CarlifeTouchEventDevice getDevices(int index) {
            return this.devices_.get(index);
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return getAllDeviceFieldAccessorTable();
        }

        public final boolean isInitialized() {
            if (!this.hasVersion) {
                return false;
            }
            if (!this.hasCnt) {
                return false;
            }
            Iterator it = getDevicesList().iterator();
            while (it.hasNext()) {
                if (!((CarlifeTouchEventDevice) it.next()).isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (hasVersion()) {
                output.writeInt32(1, getVersion());
            }
            if (hasCnt()) {
                output.writeInt32(2, getCnt());
            }
            for (CarlifeTouchEventDevice element : getDevicesList()) {
                output.writeMessage(3, element);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int i = 0;
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = hasVersion() ? 0 + CodedOutputStream.computeInt32Size(1, getVersion()) : 0;
            if (hasCnt()) {
                size += CodedOutputStream.computeInt32Size(2, getCnt());
            }
            Iterator iterator = getDevicesList().iterator();
            while (iterator.hasNext()) {
                i += CodedOutputStream.computeMessageSize(3, (CarlifeTouchEventDevice) iterator.next());
            }
            size += i;
            int size2 = getUnknownFields().getSerializedSize() + size;
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static CarlifeTouchEventAllDevice parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CarlifeTouchEventAllDevice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CarlifeTouchEventAllDevice parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CarlifeTouchEventAllDevice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CarlifeTouchEventAllDevice parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CarlifeTouchEventAllDevice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static CarlifeTouchEventAllDevice parseDelimitedFrom(InputStream input) throws IOException {
            // mergeDelimitedFrom answers false at the end of the stream: no message then.
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static CarlifeTouchEventAllDevice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static CarlifeTouchEventAllDevice parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CarlifeTouchEventAllDevice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(CarlifeTouchEventAllDevice prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> {
            private CarlifeTouchEventAllDevice result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CarlifeTouchEventAllDevice();
                return builder;
            }

            public CarlifeTouchEventAllDevice internalGetResult() {
                return this.result;
            }

            public Builder clear() {
                if (this.result != null) {
                    this.result = new CarlifeTouchEventAllDevice();
                    return this;
                }
                Logger3.error("Cannot call clear() after build().");
                throw new IllegalStateException("Cannot call clear() after build().");
            }

            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            public Descriptor getDescriptorForType() {
                return CarlifeTouchEventAllDevice.getDescriptor();
            }

            public CarlifeTouchEventAllDevice getDefaultInstanceForType() {
                return CarlifeTouchEventAllDevice.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public CarlifeTouchEventAllDevice build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            private CarlifeTouchEventAllDevice buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            public CarlifeTouchEventAllDevice buildPartial() {
                if (this.result != null) {
                    if (!(CarlifeTouchEventAllDevice.getDevicesInternal(this.result) == Collections.emptyList())) {
                        CarlifeTouchEventAllDevice.setDevicesInternal(this.result, Collections.unmodifiableList(CarlifeTouchEventAllDevice.getDevicesInternal(this.result)));
                    }
                    CarlifeTouchEventAllDevice returnMe = this.result;
                    this.result = null;
                    return returnMe;
                }
                Logger3.error("build() has already been called on this Builder.");
                throw new IllegalStateException("build() has already been called on this Builder.");
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CarlifeTouchEventAllDevice) {
                    return mergeFrom((CarlifeTouchEventAllDevice) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CarlifeTouchEventAllDevice other) {
                if (other == CarlifeTouchEventAllDevice.getDefaultInstance()) {
                    return this;
                }
                if (other.hasVersion()) {
                    setVersion(other.getVersion());
                }
                if (other.hasCnt()) {
                    setCnt(other.getCnt());
                }
                if (!other.devices_.isEmpty()) {
                    if (CarlifeTouchEventAllDevice.getDevicesInternal(this.result).isEmpty()) {
                        CarlifeTouchEventAllDevice.setDevicesInternal(this.result, new ArrayList());
                    }
                    CarlifeTouchEventAllDevice.getDevicesInternal(this.result).addAll(other.devices_);
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CarlifeTouchEventDevice.Builder builder;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        case 8:
                            setVersion(input.readInt32());
                            break;
                        case 16:
                            setCnt(input.readInt32());
                            break;
                        case 26:
                            builder = com.baidu.carlife.protobuf.CarlifeTouchEventDeviceProto.CarlifeTouchEventDevice.newBuilder();
                            input.readMessage(builder, extensionRegistry);
                            addDevices(builder.buildPartial());
                            break;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            } else {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                    }
                }
            }

            public boolean hasVersion() {
                return this.result.hasVersion();
            }

            public int getVersion() {
                return this.result.getVersion();
            }

            public Builder setVersion(int value) {
                CarlifeTouchEventAllDevice.setHasVersionInternal(this.result, true);
                CarlifeTouchEventAllDevice.setVersionInternal(this.result, value);
                return this;
            }

            public Builder clearVersion() {
                CarlifeTouchEventAllDevice.setHasVersionInternal(this.result, false);
                CarlifeTouchEventAllDevice.setVersionInternal(this.result, 0);
                return this;
            }

            public boolean hasCnt() {
                return this.result.hasCnt();
            }

            public int getCnt() {
                return this.result.getCnt();
            }

            public Builder setCnt(int value) {
                CarlifeTouchEventAllDevice.setHasCntInternal(this.result, true);
                CarlifeTouchEventAllDevice.setCntInternal(this.result, value);
                return this;
            }

            public Builder clearCnt() {
                CarlifeTouchEventAllDevice.setHasCntInternal(this.result, false);
                CarlifeTouchEventAllDevice.setCntInternal(this.result, 0);
                return this;
            }

            public List<CarlifeTouchEventDevice> getDevicesList() {
                return Collections.unmodifiableList(this.result.devices_);
            }

            public int getDevicesCount() {
                return this.result.getDevicesCount();
            }

            public CarlifeTouchEventDevice getDevices(int index) {
                return this.result.getDevices(index);
            }

            public Builder setDevices(int index, CarlifeTouchEventDevice value) {
                if (value != null) {
                    this.result.devices_.set(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setDevices(int index, CarlifeTouchEventDevice.Builder builderForValue) {
                this.result.devices_.set(index, builderForValue.build());
                return this;
            }

            public Builder addDevices(CarlifeTouchEventDevice value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (this.result.devices_.isEmpty()) {
                    CarlifeTouchEventAllDevice.setDevicesInternal(this.result, new ArrayList());
                }
                this.result.devices_.add(value);
                return this;
            }

            public Builder addDevices(CarlifeTouchEventDevice.Builder builderForValue) {
                if (this.result.devices_.isEmpty()) {
                    CarlifeTouchEventAllDevice.setDevicesInternal(this.result, new ArrayList());
                }
                this.result.devices_.add(builderForValue.build());
                return this;
            }

            public Builder clearDevices() {
                CarlifeTouchEventAllDevice.setDevicesInternal(this.result, Collections.EMPTY_LIST);
                return this;
            }

            public Builder addAllDevices(Iterable<? extends CarlifeTouchEventDevice> values) {
                if (this.result.devices_.isEmpty()) {
                    CarlifeTouchEventAllDevice.setDevicesInternal(this.result, new ArrayList());
                }
                com.google.protobuf.GeneratedMessage.Builder.addAll(values, this.result.devices_);
                return this;
            }
        }
    }
}
