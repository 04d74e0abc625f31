/*
 * Converts a value to bytes with standard Java object serialization and back again, with no state
 * of its own; serialize and deserialize are inverses, so whatever passes through must be
 * Serializable.
 */
package com.nornera.android.core.private_;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java serialization of stored values.
 */
public final class BinarySerializer
{
    private BinarySerializer()
    {
    }

    public static byte[] serialize(Object value) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(value);
        // Closing flushes the stream's buffered block data into bytes; reading the array before
        // that could miss the end of the object.
        out.close();
        return bytes.toByteArray();
    }

    public static Object deserialize(byte[] data) throws IOException, ClassNotFoundException
    {
        // The constructor reads the stream header at once, so an empty or non-serialized array
        // fails here with an IOException, before readObject runs.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
        try
        {
            return in.readObject();
        }
        finally
        {
            in.close();
        }
    }
}
