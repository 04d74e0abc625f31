/*
 * Reads, writes, sizes, hashes, compares and merges messages whose content lives only in unknown
 * fields and extensions, laid out in message-set form. The unknown-field and extension schemas do
 * the per-part work. hasExtensions is fixed at construction from the message type and decides
 * whether size, hash, equality and merge include extensions. writeTo emits each extension as a
 * message-set item and then the unknown fields. mergeFrom parses raw bytes, turning each item
 * group into an unknown length-delimited field keyed by its type id.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MessageSchema<T> implements Schema<T> {
    public final MessageLite messageType;
    public final UnknownFieldSchema<?, ?> unknownFieldSchema;
    public final boolean hasExtensions;
    public final ExtensionSchema<?> extensionSchema;

    public MessageSchema(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema, MessageLite messageType) {
        this.unknownFieldSchema = unknownFieldSchema;
        // Computed once from the message type, so later calls rely on it rather than asking the
        // extension schema again.
        hasExtensions = extensionSchema.hasExtensions(messageType);
        this.extensionSchema = extensionSchema;
        this.messageType = messageType;
    }

    public static <T> MessageSchema<T> create(UnknownFieldSchema<?, ?> unknownFieldSchema,
                                              ExtensionSchema<?> extensionSchema,
                                              MessageLite defaultInstance) {
        return new MessageSchema<T>(unknownFieldSchema, extensionSchema, defaultInstance);
    }

    @Override
    public final int getSerializedSize(T message) {
        // The raw-type cast lets the wildcard-typed fields object go back into the same schema;
        // extension sizes are added only when the type has extensions.
        int size = ((UnknownFieldSchema) unknownFieldSchema).getSerializedSizeAsMessageSet(
                unknownFieldSchema.getFromMessage(message));
        if (hasExtensions) {
            size += extensionSchema.getExtensions(message).getMessageSetSerializedSize();
        }
        return size;
    }

    @Override
    public final int hashCodeOf(T message) {
        int hashCode = unknownFieldSchema.getFromMessage(message).hashCode();
        if (hasExtensions) {
            // Folds the extension hash into the unknown-field hash, for example 2 * 53 + 3 = 109.
            hashCode = hashCode * 53 + extensionSchema.getExtensions(message).hashCode();
        }
        return hashCode;
    }

    @Override
    public final void writeTo(T message, FieldWriter writer) {
        // Extensions are written before unknown fields, and each one must be a single, unpacked
        // message or the whole write fails with IllegalStateException.
        Iterator<?> extensionIt = extensionSchema.getExtensions(message).iterator();
        while (extensionIt.hasNext()) {
            Map.Entry<?, ?> extension = (Map.Entry<?, ?>) extensionIt.next();
            ExtensionDescriptor extensionItem = ((ExtensionDescriptor) extension.getKey());
            if (extensionItem.getLiteJavaType() != JavaType.MESSAGE
                    || extensionItem.isRepeated()
                    || extensionItem.isPacked()
            ) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
            // Lazy entries are written from their byte string, so their content is not parsed
            // here.
            if (extension instanceof LazyEntry) {
                writer.writeMessageSetItem(extensionItem.getNumber(), ((LazyEntry) extension).getField().toByteString());
            } else {
                writer.writeMessageSetItem(extensionItem.getNumber(), extension.getValue());
            }
        }
        UnknownFieldSchema<?, ?> unknownFieldWriter = unknownFieldSchema;
        ((UnknownFieldSchema) unknownFieldWriter).writeAsMessageSetTo(unknownFieldWriter.getFromMessage(message), writer);
    }

    @Override
    public final void makeImmutable(T message) {
        unknownFieldSchema.makeImmutable(message);
        extensionSchema.makeImmutable(message);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void mergeFrom(
            T message, byte[] data, int position, int limit, Registers registers) throws TruncatedInputException {
        // Requires a message that is both a GeneratedMessage and an ExtendableMessage, as the
        // casts throw otherwise.
        GeneratedMessage generateMessage = (GeneratedMessage) message;
        UnknownFieldSet unknownFieldSet = generateMessage.unknownFields;
        // The shared default set is swapped for a fresh one before any field is stored, so parsed
        // fields go only into this message.
        if (unknownFieldSet == UnknownFieldSet.getDefaultInstance()) {
            unknownFieldSet = UnknownFieldSet.newInstance();
            generateMessage.unknownFields = unknownFieldSet;
        }
        ((GeneratedMessage.ExtendableMessage) message).ensureExtensionsAreMutable();

        GeneratedMessage.GeneratedExtension extension = null;
        int tag;
        while (position < limit) {
            // Each decode call returns the next position and leaves the decoded value in
            // registers.int1.
            position = Decoders.decodeVarint32(data, position, registers);
            tag = registers.int1;
            // Tag 11 starts a message set item group (field 1, start group)
            if (tag == 11) {
                // typeId and rawBytes are gathered across one item, so the type id and payload may
                // come in either order before the end tag.
                int typeId = 0;
                ByteString rawBytes = null;
                while (position < limit) {
                    position = Decoders.decodeVarint32(data, position, registers);
                    final int itemTag = registers.int1;
                    // A tag holds field number times eight plus wire type: tag 16 is field 2 as a
                    // varint, tag 26 is field 3 length-delimited.
                    final int fieldNumber = itemTag >>> 3;
                    final int wireType = itemTag & 0x7;
                    switch (fieldNumber) {
                        case 2:
                            // type id, encoded as varint
                            if (wireType == 0) {
                                position = Decoders.decodeVarint32(data, position, registers);
                                typeId = registers.int1;
                                extension =
                                        (GeneratedMessage.GeneratedExtension) extensionSchema.findExtensionByNumber(
                                                registers.extensionRegistry, messageType, typeId);
                                // continue skips the end check and skipField, because the value
                                // has already been consumed.
                                continue;
                            }
                            // A field 2 with another wire type falls through to be skipped like
                            // any other field.
                            break;
                        case 3:
                            if (extension != null) {
                                SchemaRegistry.getInstance();
                                throw new NoSuchMethodError();
                            }
                            // message payload, length delimited
                            if (wireType == 2) {
                                position = Decoders.decodeBytes(data, position, registers);
                                rawBytes = (ByteString) registers.object1;
                                continue;
                            }
                            break;
                        default:
                            break;
                    }
                    // Tag 12 ends the message set item group
                    if (itemTag == 12) {
                        break;
                    }
                    // Any other field inside the item is skipped over.
                    position = Decoders.skipField(itemTag, data, position, limit, registers);
                }
                if (rawBytes != null) {
                    // Stores the payload as a length-delimited unknown field numbered by the type
                    // id: type id 5 gives 2 | 40 = 42; if no type id was seen the tag is 2.
                    int rawFieldType = 2 | (typeId << 3);
                    unknownFieldSet.storeField(rawFieldType, rawBytes);
                }
            } else {
                // Outside item groups, a length-delimited field is looked up as an extension by
                // its field number and otherwise kept as an unknown field; fields of other wire
                // types are skipped and not stored.
                if ((tag & 7) == 2) {
                    extension =
                            (GeneratedMessage.GeneratedExtension) extensionSchema.findExtensionByNumber(
                                    registers.extensionRegistry, messageType, tag >>> 3);
                    if (extension != null) {
                        SchemaRegistry.getInstance();
                        throw new NoSuchMethodError();
                    }
                    position = Decoders.decodeUnknownField(tag, data, position, limit, unknownFieldSet, registers);
                } else {
                    position = Decoders.skipField(tag, data, position, limit, registers);
                }
            }
        }
        // The loop stops once position reaches or passes limit; a field running past limit counts
        // as truncated input.
        if (position != limit) {
            throw TruncatedInputException.truncatedMessage();
        }
    }

    @Override
    public final boolean isInitialized(T message) {
        // Initialization depends on the extensions alone, whether or not hasExtensions is set.
        return extensionSchema.getExtensions(message).isInitialized();
    }

    /**
     * Compares any two messages of the same type.
     */
    @Override
    public final boolean isEqual(T first, T second) {
        // Unknown fields are compared first; extensions matter only when the type has them.
        if (!unknownFieldSchema.getFromMessage(first).equals(unknownFieldSchema.getFromMessage(second))) {
            return false;
        }
        if (hasExtensions) {
            return extensionSchema.getExtensions(first).equals(extensionSchema.getExtensions(second));
        }
        return true;
    }

    @Override
    public final void mergeFrom(T first, T second) {
        SchemaUtil.mergeUnknownFields(unknownFieldSchema, first, second);
        if (hasExtensions) {
            SchemaUtil.mergeExtensions(extensionSchema, first, second);
        }
    }

    @Override
    public final T newInstance() {
        // A new message is built from the message type's builder.
        return (T) messageType.newBuilderForType().buildPartial();
    }
}
