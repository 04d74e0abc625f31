package com.fennenex.utillibrary.IO;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The type ArrayList<elementClass>, for Gson to read and write lists of a class known only at run
 * time.
 */
public class ParameterizedArrayListType implements ParameterizedType {

    private final Class<?> elementClass;

    public ParameterizedArrayListType(Class<?> elementClass) {
        this.elementClass = elementClass;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{elementClass};
    }

    @Override
    public Type getRawType() {
        return ArrayList.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
