/*
 * Holds two values in final fields, comparing and hashing them null-safely through
 * ObjectUtils.areEqual.
 */
package com.nornera.android.core.util;

import java.io.Serializable;

public class Pair<F, S> implements Serializable
{
    public static final long serialVersionUID = 1L;

    public final F first;
    public final S second;

    public Pair(F first, S second)
    {
        this.first = first;
        this.second = second;
    }

    public F getFirst()
    {
        return first;
    }

    public S getSecond()
    {
        return second;
    }

    @Override
    public boolean equals(Object o)
    {
        // Any Pair, including a subclass, with equal parts matches, whatever its type parameters.
        if (!(o instanceof Pair)) return false;
        Pair<?, ?> other = (Pair<?, ?>) o;
        return ObjectUtils.areEqual(first, other.first) && ObjectUtils.areEqual(second, other.second);
    }

    @Override
    public int hashCode()
    {
        // Example: part hashes 1 and 2 give 1*31+2 = 33; null parts count as 0.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }
}
