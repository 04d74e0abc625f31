/*
 * Pairs a string key with a string value; identity is decided by the key alone.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

public class MetadataEntry {

    public String key;

    public String value;

    public MetadataEntry(@NonNull String key, @NonNull String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MetadataEntry that = (MetadataEntry) o;

        // Only the key takes part in equality and hashing: the entries ("a", "1") and ("a", "2")
        // are equal and hash alike, so a HashSet keeps only the first one added.
        return key != null ? key.equals(that.key) : that.key == null;
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "MetadataEntry{" +
                "key='" + key + '\'' +
                ", value=" + value +
                '}';
    }
}
