package com.nornera.android.core.private_;

import com.nornera.android.core.util.Validator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describes one storage event: data size and entry count before and after it, plus its storage
 * version, data type and context. Fields are public and mutable, so nothing stops later changes.
 */
public class StorageInfo
{
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
    public static final int STATUS_FOUR = 4;
    public static final int STATUS_FIVE = 5;

    public int storageVersion;
    public long sizeBefore;
    public long sizeAfter;
    public long entriesBefore;
    public long entriesAfter;
    @StorageType
    public int dataType;
    public String context;

    /**
     * Sets numeric fields to -1 to mark them as unset. dataType stays 0 and context stays null.
     * build() rejects negative values, so -1 can only come from this constructor.
     */
    public StorageInfo()
    {
        this.storageVersion = -1;
        this.sizeBefore = -1L;
        this.sizeAfter = -1L;
        this.entriesBefore = -1L;
        this.entriesAfter = -1L;
    }

    /**
     * Copies the builder fields exactly as they are and does not validate them. Validation happens
     * in StorageInfoBuilder.build(), so calling this constructor directly skips the null and
     * negative checks.
     */
    public StorageInfo(StorageInfoBuilder builder)
    {
        this.dataType = StorageInfoBuilder.getDataType(builder);
        this.context = StorageInfoBuilder.getContext(builder);
        this.storageVersion = StorageInfoBuilder.getStorageVersion(builder);
        this.sizeBefore = StorageInfoBuilder.getSizeBefore(builder);
        this.sizeAfter = StorageInfoBuilder.getSizeAfter(builder);
        this.entriesBefore = StorageInfoBuilder.getEntriesBefore(builder);
        this.entriesAfter = StorageInfoBuilder.getEntriesAfter(builder);
    }

    /**
     * The data type of all data involved in this event.
     *
     * @return the data type
     */
    public int getDataType()
    {
        return dataType;
    }

    /**
     * Context information about this event.
     *
     * @return the context
     */
    public String getContext()
    {
        return context;
    }

    /**
     * The storage version for all the data involved in the event.
     *
     * @return the storage version
     */
    public int getStorageVersion()
    {
        return storageVersion;
    }

    /**
     * The size, in bytes, of all data involved in this event.
     *
     * @return the size before
     */
    public long getSizeBefore()
    {
        return sizeBefore;
    }

    /**
     * The new size, in bytes, of all data involved in this event.
     *
     * @return the size after
     */
    public long getSizeAfter()
    {
        return sizeAfter;
    }

    /**
     * The amount of entries involved in this event.
     *
     * @return the entries before
     */
    public long getEntriesBefore()
    {
        return entriesBefore;
    }

    /**
     * The new amount of entries involved in this event.
     *
     * @return the entries after
     */
    public long getEntriesAfter()
    {
        return entriesAfter;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass never equals a StorageInfo.
        if (o == null || StorageInfo.class != o.getClass()) return false;

        StorageInfo that = (StorageInfo) o;

        // Null-safe comparison: two null contexts are equal, and a null context never equals a
        // non-null one.
        if (context != null ? !context.equals(that.context) : that.context != null) return false;
        if (dataType != that.dataType) return false;
        if (storageVersion != that.storageVersion) return false;
        if (sizeBefore != that.sizeBefore) return false;
        if (sizeAfter != that.sizeAfter) return false;
        if (entriesBefore != that.entriesBefore) return false;
        return entriesAfter == that.entriesAfter;
    }

    @Override
    public int hashCode()
    {
        int result = context != null ? context.hashCode() : 0;
        result = 31 * result + dataType;
        result = 31 * result + storageVersion;
        // Folds each 64-bit long into an int by XOR-ing its high and low halves, as Long.hashCode
        // does. For example, 1L << 32 gives 1, and -1L gives 0.
        result = 31 * result + (int) (sizeBefore ^ (sizeBefore >>> 32));
        result = 31 * result + (int) (sizeAfter ^ (sizeAfter >>> 32));
        result = 31 * result + (int) (entriesBefore ^ (entriesBefore >>> 32));
        result = 31 * result + (int) (entriesAfter ^ (entriesAfter >>> 32));
        return result;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StorageType
    {
    }

    /**
     * Builder for the {@link StorageInfo} class.
     */
    public static class StorageInfoBuilder
    {
        /**
         * Builder fields default to 0 and null, not -1. Numeric values that were never set
         * therefore pass build() as 0.
         */
        @StorageType
        public int dataType;
        public String context;
        public int storageVersion;
        public long sizeBefore;
        public long sizeAfter;
        public long entriesAfter;
        public long entriesBefore;

        /**
         * Static accessors that the StorageInfo constructor uses to read the builder fields.
         */
        public static int getDataType(StorageInfoBuilder builder)
        {
            return builder.dataType;
        }

        public static String getContext(StorageInfoBuilder builder)
        {
            return builder.context;
        }

        public static int getStorageVersion(StorageInfoBuilder builder)
        {
            return builder.storageVersion;
        }

        public static long getSizeBefore(StorageInfoBuilder builder)
        {
            return builder.sizeBefore;
        }

        public static long getSizeAfter(StorageInfoBuilder builder)
        {
            return builder.sizeAfter;
        }

        public static long getEntriesBefore(StorageInfoBuilder builder)
        {
            return builder.entriesBefore;
        }

        public static long getEntriesAfter(StorageInfoBuilder builder)
        {
            return builder.entriesAfter;
        }

        /**
         * Add the data type to the event.
         *
         * @param dataType the type of the data in this event
         */
        public StorageInfoBuilder setDataType(@StorageType int dataType)
        {
            this.dataType = dataType;
            return this;
        }

        /**
         * Add a context to the event.
         *
         * @param context a String that represents the context of this action
         */
        public StorageInfoBuilder setContext(String context)
        {
            this.context = context;
            return this;
        }

        /**
         * Add the version of the storage.
         *
         * @param version the version of the storage
         */
        public StorageInfoBuilder setStorageVersion(int version)
        {
            this.storageVersion = version;
            return this;
        }

        /**
         * Add the old size to the event.
         *
         * @param oldSize the old size of the data
         */
        public StorageInfoBuilder setSizeBefore(long oldSize)
        {
            this.sizeBefore = oldSize;
            return this;
        }

        /**
         * Add the new size to the event.
         *
         * @param newSize the new size of the data
         */
        public StorageInfoBuilder setSizeAfter(long newSize)
        {
            this.sizeAfter = newSize;
            return this;
        }

        /**
         * Add the amount of entries before the event.
         *
         * @param entriesBefore the amount of entries before the event
         */
        public StorageInfoBuilder setEntriesBefore(long entriesBefore)
        {
            this.entriesBefore = entriesBefore;
            return this;
        }

        /**
         * Add the new amount of entries after the event.
         *
         * @param entriesAfter the amount of entries after the event
         */
        public StorageInfoBuilder setEntriesAfter(long entriesAfter)
        {
            this.entriesAfter = entriesAfter;
            return this;
        }

        /**
         * Create the {@link StorageInfo}.
         *
         * @return the {@link StorageInfo}
         */
        public StorageInfo build()
        {
            // Checks a null context first, then each version and count for a negative value. Zero
            // is accepted. These checks run before the StorageInfo is created.
            Validator.notNull(context, "Context");
            Validator.isNotNegative(storageVersion, "Storage version");
            Validator.isNotNegative(sizeBefore, "Size before");
            Validator.isNotNegative(sizeAfter, "Size after");
            Validator.isNotNegative(entriesBefore, "Entries before");
            Validator.isNotNegative(entriesAfter, "Entries after");

            return new StorageInfo(this);
        }
    }
}
