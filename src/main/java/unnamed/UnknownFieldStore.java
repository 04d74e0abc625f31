/*
 * Stores fields as parallel tag and value arrays in insertion order, and writes, sizes, prints,
 * compares and merges them. A store accepts storeField only while it is mutable, and makeImmutable
 * ends that. EMPTY is a shared immutable instance with zero-length arrays. Writing and sizing
 * split each tag into a field number and a wire type, then dispatch on the type, recursing into
 * nested stores for groups. Both size methods cache their result in memoizedSize.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldStore {
    /**
     * storeField on this shared instance throws UnsupportedOperationException, because it is
     * created immutable.
     */
    public static final UnknownFieldStore EMPTY = new UnknownFieldStore(0, new int[0], new Object[0], false);
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;
    /**
     * -1 means not yet computed; getSerializedSize and computeSerializedSize share this cache, so
     * whichever runs first fixes the value both return.
     */
    public int memoizedSize;

    public UnknownFieldStore() {
        // Starts mutable with room for eight fields.
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldStore(int count, int[] tags, Object[] values, boolean mutable) {
        this.memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldStore getDefaultInstance() {
        return EMPTY;
    }

    public static UnknownFieldStore mergeFrom(UnknownFieldStore first, UnknownFieldStore second) {
        // Example: counts of 2 and 3 give a size of 5, with the second store's fields at indices 2
        // to 4; only the first count entries of each store are used, and the result is mutable.
        int size = first.count + second.count;
        int[] mergedTags = Arrays.copyOf(first.tags, size);
        System.arraycopy(second.tags, 0, mergedTags, first.count, second.count);
        Object[] mergedValues = Arrays.copyOf(first.values, size);
        System.arraycopy(second.values, 0, mergedValues, first.count, second.count);
        return new UnknownFieldStore(size, mergedTags, mergedValues, true);
    }

    public static void writeField(int tag, Object value, FieldWriter fieldWriter) {
        // The tag holds the field number above the three wire type bits.
        int fieldNumber = tag >>> 3;
        // Type 0 takes a Long written with writeInt64, 1 a Long as fixed64, 2 a ByteSequence, 3 a
        // nested store as a group and 5 an Integer as fixed32; types 4, 6 and 7 throw.
        switch (tag & 7) {
            case 0:
                fieldWriter.writeInt64(fieldNumber, ((Long) value).longValue());
                return;
            case 1:
                fieldWriter.writeFixed64(fieldNumber, ((Long) value).longValue());
                return;
            case 2:
                fieldWriter.writeBytes(fieldNumber, (ByteSequence) value);
                return;
            case 3:
                // In ascending order a group is written as start, fields, end; in descending order
                // the calls are mirrored to end, fields, start.
                if (fieldWriter.fieldOrder() == MessageBase.WriteOrder.ASCENDING) {
                    fieldWriter.writeStartGroup(fieldNumber);
                    ((UnknownFieldStore) value).writeFieldsTo(fieldWriter);
                    fieldWriter.writeEndGroup(fieldNumber);
                    return;
                }
                fieldWriter.writeEndGroup(fieldNumber);
                ((UnknownFieldStore) value).writeFieldsTo(fieldWriter);
                fieldWriter.writeStartGroup(fieldNumber);
                return;
            case 5:
                fieldWriter.writeFixed32(fieldNumber, ((Integer) value).intValue());
                return;
            default:
                throw new RuntimeException(TruncatedInputException.invalidWireType());
        }
    }

    public static UnknownFieldStore newInstance() {
        return new UnknownFieldStore();
    }

    /**
     * Appends at index count and throws UnsupportedOperationException once the store is immutable.
     */
    public final void storeField(int tag, Object value) {
        if (this.mutable) {
            int i2 = this.count;
            if (i2 == this.tags.length) {
                // Growth adds 8 slots while fewer than 4 entries are held, otherwise half the
                // current count; for example, a full array of 8 grows to 12.
                i2 = i2 < 4 ? 8 : i2 >> 1;
                int i3 = i2 + this.count;
                this.tags = Arrays.copyOf(this.tags, i3);
                this.values = Arrays.copyOf(this.values, i3);
            }
            int[] currentTags = this.tags;
            i2 = this.count;
            currentTags[i2] = tag;
            this.values[i2] = value;
            this.count = i2 + 1;
            return;
        }
        throw new UnsupportedOperationException();
    }

    public final void writeTo(FieldWriter fieldWriter) {
        int i;
        // Each value goes to writeMessageSetItem with its field number, in reverse for descending
        // order.
        if (fieldWriter.fieldOrder() == MessageBase.WriteOrder.DESCENDING) {
            for (i = this.count - 1; i >= 0; i--) {
                fieldWriter.writeMessageSetItem(this.tags[i] >>> 3, this.values[i]);
            }
        } else {
            for (i = 0; i < this.count; i++) {
                fieldWriter.writeMessageSetItem(this.tags[i] >>> 3, this.values[i]);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same = true;
        if (this != obj) {
            if (obj == null || !(obj instanceof UnknownFieldStore)) {
                return false;
            }
            UnknownFieldStore other = (UnknownFieldStore) obj;
            // Only the first count entries are compared, so spare array capacity never affects
            // equality.
            if (this.count != other.count) {
                return false;
            }
            int[] ownTags = this.tags;
            int[] otherTags = other.tags;
            int i = this.count;
            for (int i2 = 0; i2 < i; i2++) {
                if (ownTags[i2] != otherTags[i2]) {
                    same = false;
                    break;
                }
            }
            if (!same) {
                return false;
            }
            Object[] ownValues = this.values;
            Object[] otherValues = other.values;
            int i3 = this.count;
            for (int i4 = 0; i4 < i3; i4++) {
                // Values are compared with the stored objects' own equals.
                if (!ownValues[i4].equals(otherValues[i4])) {
                    same = false;
                    break;
                }
            }
            if (!same) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i2 = this.count;
        // Folds the count, tags and values with multipliers of 31; an empty store hashes to
        // 506991.
        int i3 = (i2 + 527) * 31;
        int[] currentTags = this.tags;
        int i4 = 17;
        for (int i5 = 0; i5 < i2; i5++) {
            i4 = (i4 * 31) + currentTags[i5];
        }
        i3 = (i3 + i4) * 31;
        Object[] currentValues = this.values;
        int i = 17;
        for (int i6 = 0; i6 < i2; i6++) {
            i = (i * 31) + currentValues[i6].hashCode();
        }
        return i3 + i;
    }

    public final void makeImmutable() {
        // This only blocks storeField; the arrays are kept as they are.
        this.mutable = false;
    }

    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i3 = 0;
        for (i = 0; i < this.count; i++) {
            // Every value is treated as a ByteSequence and sized as a message set item.
            i3 += CodedSizes.messageSetFieldSize(this.tags[i] >>> 3, (ByteSequence) this.values[i]);
        }
        this.memoizedSize = i3;
        return i3;
    }

    public final int computeSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2;
        int fieldNumber;
        int i3 = 0;
        for (i = 0; i < this.count; i++) {
            i2 = this.tags[i];
            fieldNumber = i2 >>> 3;
            switch (i2 & 7) {
                case 0:
                    i2 = CodedSizes.int64FieldSize(fieldNumber, ((Long) this.values[i]).longValue());
                    break;
                case 1:
                    i2 = CodedSizes.fixed64FieldSize(fieldNumber, ((Long) this.values[i]).longValue());
                    break;
                case 2:
                    i2 = CodedSizes.bytesFieldSize(fieldNumber, (ByteSequence) this.values[i]);
                    break;
                case 3:
                    // A group costs its tag twice, once for the start and once for the end, plus
                    // the size of the nested store.
                    i2 = (CodedSizes.tagSize(fieldNumber) << 1) + ((UnknownFieldStore) this.values[i]).computeSerializedSize();
                    break;
                case 5:
                    i2 = CodedSizes.fixed32FieldSize(fieldNumber, ((Integer) this.values[i]).intValue());
                    break;
                default:
                    // Unknown wire types throw IllegalStateException here, while writeField throws
                    // RuntimeException for them.
                    throw new IllegalStateException(TruncatedInputException.invalidWireType());
            }
            i3 += i2;
        }
        this.memoizedSize = i3;
        return i3;
    }

    public final void printWithIndent(StringBuilder stringBuilder, int i) {
        for (int i2 = 0; i2 < this.count; i2++) {
            // Each field is printed under its field number at indent i.
            FieldPrinter.printField(stringBuilder, i, String.valueOf(this.tags[i2] >>> 3), this.values[i2]);
        }
    }

    public final void writeFieldsTo(FieldWriter fieldWriter) {
        // An empty store writes nothing; otherwise the order follows the writer's fieldOrder, as
        // in writeTo.
        if (this.count != 0) {
            int i;
            if (fieldWriter.fieldOrder() == MessageBase.WriteOrder.ASCENDING) {
                for (i = 0; i < this.count; i++) {
                    writeField(this.tags[i], this.values[i], fieldWriter);
                }
                return;
            }
            for (i = this.count - 1; i >= 0; i--) {
                writeField(this.tags[i], this.values[i], fieldWriter);
            }
        }
    }
}
