/*
 * Holds a payload's bytes with a type and a flag; DataRequestor reads the type to pick the
 * Content-Type and the flag to add gzip headers. The two-argument constructor defaults the flag to
 * FLAG_PLAIN. Types run 0 to 3 and flags 100 to 101, and the source-only IntDef annotations let
 * lint check that callers pass one of them.
 */
package com.nornera.android.core.private_;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProcessedData
{
    public static final int TYPE_NONE = 0;
    public static final int TYPE_JSON = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_BINARY = 3;

    public static final int FLAG_PLAIN = 100;
    public static final int FLAG_GZIP = 101;

    public byte[] bytes;
    public @ProcessedDataType int type;
    public @ProcessedDataFlags int flags;

    public ProcessedData(byte[] bytes, @ProcessedDataType int type)
    {
        this(bytes, type, FLAG_PLAIN);
    }

    public int getType()
    {
        return type;
    }

    public int getFlags()
    {
        return flags;
    }

    public byte[] getBytes()
    {
        return bytes;
    }

    public ProcessedData(byte[] bytes, @ProcessedDataType int type, @ProcessedDataFlags int flags)
    {
        this.bytes = bytes;
        this.type = type;
        this.flags = flags;
    }

    @IntDef({TYPE_NONE, TYPE_JSON, TYPE_TEXT, TYPE_BINARY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProcessedDataType
    {
    }

    @IntDef({FLAG_PLAIN, FLAG_GZIP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProcessedDataFlags
    {
    }
}
