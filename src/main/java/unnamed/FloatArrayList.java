/*
 * Growable list of primitive floats backed by an array and a count of used slots, so only the
 * first count entries hold meaningful data. Every mutator calls checkMutable before changing
 * anything. removeRange, add at an index, addAll and both remove methods also increment modCount.
 * The List methods box and unbox Float values, while addFloat appends a raw float. When the array
 * is full it grows to count*3/2+1.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends GuardedList implements CopyableList, PrimitiveList, RandomAccess {
    /**
     * Backing storage; its length is the capacity and may exceed count.
     */
    public float[] array;
    /**
     * Number of leading slots in array that are in use.
     */
    public int count;

    static {
        new FloatArrayList(new float[0], 0).makeImmutable();
    }

    public FloatArrayList() {
        // Starts with capacity 10 and no elements.
        this(new float[10], 0);
    }

    /**
     * Adopts the given array without copying it; i must not exceed fArr.length.
     */
    public FloatArrayList(float[] fArr, int i) {
        this.array = fArr;
        this.count = i;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        checkMutable();
        // Only the order of the bounds is checked here; arraycopy throws for indices out of range.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        float[] fArr = this.array;
        // Slides the tail down over the removed range: with count 5, removing [1,3) moves elements
        // 3..4 to slots 1..2 and leaves count 3.
        System.arraycopy(fArr, toIndex, fArr, fromIndex, this.count - toIndex);
        this.count -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FloatArrayList)) {
            // For any other list, the superclass does the element-wise comparison.
            return super.equals(o);
        }
        FloatArrayList floatArrayList = (FloatArrayList) o;
        if (this.count != floatArrayList.count) {
            return false;
        }
        float[] fArr = floatArrayList.array;
        for (int i = 0; i < this.count; i++) {
            // Compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f, which keeps
            // equals consistent with hashCode.
            if (Float.floatToIntBits(this.array[i]) != Float.floatToIntBits(fArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.count; i2++) {
            // Follows the List.hashCode formula, since Float.hashCode is floatToIntBits of the
            // value.
            i = (i * 31) + Float.floatToIntBits(this.array[i2]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) o).floatValue();
        int size = size();
        for (int i = 0; i < size; i++) {
            // Uses == rather than bit equality, so a NaN is never found and 0.0f matches -0.0f.
            if (this.array[i] == floatValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public final int size() {
        return this.count;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        int i2 = this.count;
        StringBuilder stringBuilder = new StringBuilder(35);
        stringBuilder.append("Index:");
        stringBuilder.append(i);
        stringBuilder.append(", Size:");
        stringBuilder.append(i2);
        return stringBuilder.toString();
    }

    @Override
    public final void add(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        checkMutable();
        // i may equal count, which appends at the end.
        if (i >= 0) {
            int i2 = this.count;
            if (i <= i2) {
                // If spare capacity remains, the tail shifts right by one in place.
                if (i2 < this.array.length) {
                    System.arraycopy(this.array, i, this.array, i + 1, this.count - i);
                } else {
                    // Otherwise the array grows to count*3/2+1 (10 becomes 16), and both halves
                    // are copied around the gap at i in one pass.
                    float[] fArr2 = new float[(((this.count * 3) / 2) + 1)];
                    System.arraycopy(this.array, 0, fArr2, 0, i);
                    System.arraycopy(this.array, i, fArr2, i + 1, this.count - i);
                    this.array = fArr2;
                }
                this.array[i] = floatValue;
                this.count++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
    }

    @Override
    public final boolean add(Object obj) {
        addFloat(((Float) obj).floatValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        checkMutable();
        // A null collection is rejected before anything is examined.
        ListChecks.checkNotNull(collection);
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int i = floatArrayList.count;
        if (i == 0) {
            return false;
        }
        // Rejects a combined size that would overflow int.
        if (2147483647 - this.count < i) {
            throw new OutOfMemoryError();
        }
        int i2 = this.count + i;
        if (i2 > this.array.length) {
            // Grows to exactly the needed size, with no extra headroom.
            this.array = Arrays.copyOf(this.array, i2);
        }
        System.arraycopy(floatArrayList.array, 0, this.array, this.count, floatArrayList.count);
        this.count = i2;
        this.modCount++;
        return true;
    }

    @Override
    public final Object remove(int i) {
        checkMutable();
        checkIndex(i);
        float[] fArr = this.array;
        Float valueOf = Float.valueOf(fArr[i]);
        // When the last element is removed there is no tail to shift.
        if (i < this.count - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, (this.count - i) - 1);
        }
        this.count--;
        this.modCount++;
        return valueOf;
    }

    @Override
    public final Object set(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        checkMutable();
        checkIndex(i);
        float[] fArr = this.array;
        float f = fArr[i];
        // set replaces in place and leaves the size and modCount unchanged.
        fArr[i] = floatValue;
        return Float.valueOf(f);
    }

    public final void addFloat(float f) {
        checkMutable();
        int i = this.count;
        if (i == this.array.length) {
            // Grows by half plus one, so an empty zero-length array becomes length 1 instead of
            // staying at 0.
            float[] fArr = new float[(((i * 3) / 2) + 1)];
            System.arraycopy(this.array, 0, fArr, 0, i);
            this.array = fArr;
        }
        float[] fArr2 = this.array;
        int i2 = this.count;
        this.count = i2 + 1;
        fArr2[i2] = f;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Float.valueOf(this.array[i]);
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int i) {
        // The new capacity must hold every current element; slots beyond count in the copy are
        // zero.
        if (i < this.count) {
            throw new IllegalArgumentException();
        }
        return new FloatArrayList(Arrays.copyOf(this.array, i), this.count);
    }

    @Override
    public final boolean remove(Object o) {
        checkMutable();
        for (int i = 0; i < this.count; i++) {
            // Compares the argument with each boxed element, so only a Float can match, and a null
            // argument throws NullPointerException.
            if (o.equals(this.array[i])) {
                float[] fArr = this.array;
                System.arraycopy(fArr, i + 1, fArr, i, (this.count - i) - 1);
                this.count--;
                this.modCount++;
                return true;
            }
        }
        return false;
    }
}
