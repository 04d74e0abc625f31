package com.nornera.android.core.util;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public final class SparseArrayUtils
{
    private SparseArrayUtils()
    {
    }

    /**
     * Adds value to the list at key, creating the list when there is none.
     */
    public static <T> void addToList(SparseArray<List<T>> array, int key, T value)
    {
        List<T> list = array.get(key);
        if (list == null)
        {
            list = new ArrayList<>();
            array.put(key, list);
        }
        list.add(value);
    }
}
