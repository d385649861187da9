package com.baidu.carlife.protobuf;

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

public final class CarlifeThemeChangeProto {
	public static final class CarlifeThemeChange extends GeneratedMessage {
		/**
		 * Shared empty instance. Builder.mergeFrom compares against it by identity to skip
		 * merging, so it must never be handed out for mutation.
		 */
		private static final CarlifeThemeChange defaultInstance = new CarlifeThemeChange();
		public static final int THEMEMODES_FIELD_NUMBER = 1;

		private boolean hasThemeModes;
		private int memoizedSerializedSize;
		private int themeModes_;

		static {
			// Touching the outer class runs its static block, which fills the descriptor and
			// accessor table before this message uses them.
			CarlifeThemeChangeProto.getDescriptor();
			CarlifeThemeChangeProto.internalForceInit();
		}

		private CarlifeThemeChange() {
			themeModes_ = 0;
			// -1 means "size not computed yet". Real sizes are never negative, so the sentinel
			// cannot collide with one.
			memoizedSerializedSize = -1;
		}

		/**
		 * The int argument is ignored; this only exposes the private constructor to the Builder.
		 */
		public CarlifeThemeChange(int i) {
			this();
		}

		/**
		 * Static setters let the Builder write into the instance it is filling.
		 */
		public static void setHasThemeModes(CarlifeThemeChange carlifethemechange, boolean flag) {
			carlifethemechange.hasThemeModes = flag;
		}

		public static void setThemeModesValue(CarlifeThemeChange carlifethemechange, int i) {
			carlifethemechange.themeModes_ = i;
		}

		public static CarlifeThemeChange getDefaultInstance() {
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return CarlifeThemeChangeProto.getMessageDescriptor();
		}

		public static com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder newBuilder(CarlifeThemeChange base) {
			return newBuilder().mergeFrom(base);
		}

		public static CarlifeThemeChange parseDelimitedFrom(InputStream in) throws IOException {
			// mergeDelimitedFrom answers false at the end of the stream: no message then.
			Builder builder = newBuilder();
			return builder.mergeDelimitedFrom(in) ? CarlifeThemeChange.Builder.buildParsedOrThrow(builder) : null;
		}

		public static CarlifeThemeChange parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return CarlifeThemeChange.Builder.buildParsedOrThrow(newBuilder().mergeFrom(data));
		}

		public int getSerializedSize() {
			int i = memoizedSerializedSize;
			// The cached size is never reset. It reflects the field values at the first call.
			if (i != -1) {
				return i;
			}
			int i1 = 0;
			if (hasThemeModes()) {
				// Tag byte plus varint. For example, value 1 gives 1 + 1 = 2 bytes, and any
				// negative value gives 1 + 10 = 11 bytes.
				i1 = 0 + CodedOutputStream.computeInt32Size(1, getThemeModes());
			}
			// Unknown fields are re-emitted by writeTo, so they count toward the size.
			i1 += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = i1;
			return i1;
		}

		public int getThemeModes() {
			return themeModes_;
		}

		public boolean hasThemeModes() {
			return hasThemeModes;
		}

		public com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return CarlifeThemeChangeProto.getFieldAccessorTable();
		}

		/**
		 * themeModes is required, so a message without it fails build() and every parse method.
		 */
		public final boolean isInitialized() {
			return hasThemeModes;
		}

		/**
		 * Field 1 is written before the unknown fields, in the same order getSerializedSize counts
		 * them.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			if (hasThemeModes()) {
				output.writeInt32(1, getThemeModes());
			}
			getUnknownFields().writeTo(output);
		}

		public CarlifeThemeChange getDefaultInstanceForType() {
			return defaultInstance;
		}

		public com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder newBuilderForType() {
			return newBuilder();
		}

		public com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder toBuilder() {
			return newBuilder(this);
		}

		public static com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder newBuilder() {
			return com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder.newEmptyBuilder();
		}

		public static CarlifeThemeChange parseDelimitedFrom(InputStream in, ExtensionRegistryLite extensionregistrylite)
				throws IOException {
			Builder builder = newBuilder();
			return builder.mergeDelimitedFrom(in, extensionregistrylite) ? CarlifeThemeChange.Builder.buildParsedOrThrow(builder) : null;
		}

		public static CarlifeThemeChange parseFrom(ByteString data, ExtensionRegistryLite extensionregistrylite)
				throws InvalidProtocolBufferException {
			return CarlifeThemeChange.Builder.buildParsedOrThrow(newBuilder().mergeFrom(data, extensionregistrylite));
		}

		public static CarlifeThemeChange parseFrom(byte data[]) throws InvalidProtocolBufferException {
			return CarlifeThemeChange.Builder.buildParsedOrThrow(newBuilder().mergeFrom(data));
		}

		public static CarlifeThemeChange parseFrom(byte data[], ExtensionRegistryLite extensionregistrylite)
				throws InvalidProtocolBufferException {
			return CarlifeThemeChange.Builder.buildParsedOrThrow(newBuilder().mergeFrom(data, extensionregistrylite));
		}

		public static CarlifeThemeChange parseFrom(InputStream in) throws IOException {
			return CarlifeThemeChange.Builder.buildParsedOrThrow(newBuilder().mergeFrom(in));
		}

		public static CarlifeThemeChange parseFrom(InputStream in, ExtensionRegistryLite extensionregistrylite)
				throws IOException {
			return CarlifeThemeChange.Builder.buildParsedOrThrow(newBuilder().mergeFrom(in, extensionregistrylite));
		}

		public static CarlifeThemeChange parseFrom(CodedInputStream input) throws IOException {
			return CarlifeThemeChange.Builder.buildParsedOrThrow(newBuilder().mergeFrom(input));
		}

		public static CarlifeThemeChange parseFrom(CodedInputStream input, ExtensionRegistryLite extensionregistrylite)
				throws IOException {
			return CarlifeThemeChange.Builder.buildParsedOrThrow(newBuilder().mergeFrom(input, extensionregistrylite));
		}

		public static final class Builder
				extends com.google.protobuf.GeneratedMessage.Builder<com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder> {

			private CarlifeThemeChange result;

			private Builder() {
			}

			/**
			 * Parse entry points route through here so a missing required field surfaces as
			 * InvalidProtocolBufferException.
			 */
			public static CarlifeThemeChange buildParsedOrThrow(com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder builder)
					throws InvalidProtocolBufferException {
				return builder.buildParsed();
			}

			public static com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder newEmptyBuilder() {
				return create();
			}

			private CarlifeThemeChange buildParsed() throws InvalidProtocolBufferException {
				if (!isInitialized()) {
					// Converted because parse callers declare InvalidProtocolBufferException, not
					// UninitializedMessageException.
					throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				} else {
					return buildPartial();
				}
			}

			private static com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder create() {
				com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder builder = new com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder();
				builder.result = new CarlifeThemeChange(0);
				return builder;
			}

			public CarlifeThemeChange build() {
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				} else {
					return buildPartial();
				}
			}

			public CarlifeThemeChange buildPartial() {
				if (result == null) {
					Logger3.error("build() has already been called on this Builder.");
					throw new IllegalStateException("build() has already been called on this Builder.");
				}
				// The builder hands over its instance and drops it, so later builder calls cannot
				// change the returned message.
				CarlifeThemeChange carlifethemechange = result;
				result = null;
				return carlifethemechange;
			}

			public CarlifeThemeChange internalGetResult() {
				return result;
			}

			public com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder clear() {
				if (result == null) {
					Logger3.error("Cannot call clear() after build().");
					throw new IllegalStateException("Cannot call clear() after build().");
				}
				// A fresh instance resets both the flag and the value to the constructor defaults.
				result = new CarlifeThemeChange(0);
				return this;
			}

			public com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder clearThemeModes() {
				// Both the flag and the value are reset, matching a newly constructed message.
				CarlifeThemeChange.setHasThemeModes(result, false);
				CarlifeThemeChange.setThemeModesValue(result, 0);
				return this;
			}

			public com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder clone() {
				// Copies only set fields and unknown fields into a new builder; the two builders
				// share no instance.
				return create().mergeFrom(result);
			}

			public CarlifeThemeChange getDefaultInstanceForType() {
				return CarlifeThemeChange.getDefaultInstance();
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return CarlifeThemeChange.getDescriptor();
			}

			public int getThemeModes() {
				return result.getThemeModes();
			}

			public boolean hasThemeModes() {
				return result.hasThemeModes();
			}

			public boolean isInitialized() {
				return result.isInitialized();
			}

			public com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionregistrylite)
					throws IOException {
				// Starts from the current unknown fields so ones merged earlier are kept.
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
				do {
					// Tag 0 means the input is exhausted.
					int tag = input.readTag();
					switch (tag) {
					default:
						// parseUnknownField returns false on an end-group tag, which also ends
						// this message.
						if (!parseUnknownField(
									input,
									unknownFields,
									extensionregistrylite,
									tag)) {
							setUnknownFields(unknownFields.build());
							return this;
						}
						break;
					// Tag 8 = (1 << 3) | 0.
					case 0:
						setUnknownFields(unknownFields.build());
						return this;
					// field 1 (themeModes), varint
					case 8:
						// A repeated occurrence overwrites the earlier one, so the last value
						// wins.
						setThemeModes(input.readInt32());
						break;
					}
				} while (true);
			}

			public com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder mergeFrom(CarlifeThemeChange other) {
				// The default instance has no set fields or unknown fields, so there is nothing to
				// merge.
				if (other == CarlifeThemeChange.getDefaultInstance()) {
					return this;
				}
				if (other.hasThemeModes()) {
					// Copied only when set, so an unset field in other never clears this one.
					setThemeModes(other.getThemeModes());
				}
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder mergeFrom(Message other) {
				if (other instanceof CarlifeThemeChange) {
					return mergeFrom((CarlifeThemeChange) other);
				} else {
					// Other message types are merged field by field through descriptors in the
					// superclass.
					super.mergeFrom(other);
					return this;
				}
			}

			public com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder setThemeModes(int value) {
				CarlifeThemeChange.setHasThemeModes(result, true);
				CarlifeThemeChange.setThemeModesValue(result, value);
				return this;
			}
		}

	}

	private static Descriptors.FileDescriptor descriptor;
	private static com.google.protobuf.Descriptors.Descriptor internal_static_com_baidu_carlife_protobuf_CarlifeThemeChange_descriptor;
	private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_baidu_carlife_protobuf_CarlifeThemeChange_fieldAccessorTable;

	static {
		// Serialized file descriptor, parsed by the protobuf runtime into the descriptor for this
		// file.
		String descriptorData[] = {
			"\n\035CarlifeThemeChangeProto.proto\022\032com.baid"
					+ "u.carlife.protobuf\"(\n\022CarlifeThemeChange"
					+ "\022\022\n\nthemeModes\030\001 \002(\005"
		};
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fd) {
				// Runs once the file descriptor is built and stores the static lookups used by
				// getDescriptor and internalGetFieldAccessorTable.
				setDescriptor(fd);
				// Index 0 is the only message type in this file.
				setMessageDescriptor(getDescriptor().getMessageTypes().get(0));
				setFieldAccessorTable(new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
						getMessageDescriptor(),
						new String[] {
							"ThemeModes"
						},
						CarlifeThemeChange.class,
						com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange.Builder.class));
				// null means no extension registry is needed for this file.
				return null;
			}
		};
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				descriptorData,
				new Descriptors.FileDescriptor[0],
				assigner);
	}

	public static Descriptors.Descriptor getMessageDescriptor() {
		return internal_static_com_baidu_carlife_protobuf_CarlifeThemeChange_descriptor;
	}

	public static com.google.protobuf.GeneratedMessage.FieldAccessorTable getFieldAccessorTable() {
		return internal_static_com_baidu_carlife_protobuf_CarlifeThemeChange_fieldAccessorTable;
	}

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * Empty on purpose: calling it is enough to run this class's static initializer.
	 */
	public static void internalForceInit() {
	}

	public static void registerAllExtensions(ExtensionRegistry extensionregistry) {
	}

	public static void setDescriptor(Descriptors.FileDescriptor descriptor2) {
		descriptor = descriptor2;
	}

	public static void setMessageDescriptor(Descriptors.Descriptor descriptor1) {
		internal_static_com_baidu_carlife_protobuf_CarlifeThemeChange_descriptor = descriptor1;
	}

	public static void setFieldAccessorTable(com.google.protobuf.GeneratedMessage.FieldAccessorTable fieldaccessortable) {
		internal_static_com_baidu_carlife_protobuf_CarlifeThemeChange_fieldAccessorTable = fieldaccessortable;
	}

	private CarlifeThemeChangeProto() {
	}

}
