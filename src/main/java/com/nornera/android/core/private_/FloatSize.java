/*
 * Holds a mutable width and height with value equality; a size used as a hash key must not change
 * while stored, or lookups miss it.
 */
package com.nornera.android.core.private_;

/**
 * A width and a height in pixels, not rounded.
 */
public class FloatSize
{
    public float width;
    public float height;

    public FloatSize()
    {
    }

    public FloatSize(float width, float height)
    {
        setSize(width, height);
    }

    public void setSize(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o)
    {
        // instanceof lets a subclass equal a FloatSize that has the same numbers.
        if (!(o instanceof FloatSize)) return false;
        FloatSize other = (FloatSize) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // floatToIntBits in hashCode, so equal sizes hash equally.
        return Float.compare(width, other.width) == 0 && Float.compare(height, other.height) == 0;
    }

    @Override
    public int hashCode()
    {
        return 31 * Float.floatToIntBits(width) + Float.floatToIntBits(height);
    }
}
