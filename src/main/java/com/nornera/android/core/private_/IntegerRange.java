/*
 * Closed integer range with value equality: contains accepts both ends, and equals and hashCode
 * use only min and max.
 */
package com.nornera.android.core.private_;

public class IntegerRange
{
    public int min;
    public int max;

    /**
     * The bounds are not checked; with min greater than max, contains returns false for every
     * value.
     */
    public IntegerRange(int min, int max)
    {
        this.min = min;
        this.max = max;
    }

    public boolean contains(int value)
    {
        return value >= min && value <= max;
    }

    public int getMax()
    {
        return max;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Because the exact classes are compared, a subclass instance never equals an
        // IntegerRange.
        if (o == null || IntegerRange.class != o.getClass())
            return false;

        IntegerRange integerRange = (IntegerRange) o;

        return min == integerRange.min && max == integerRange.max;
    }

    @Override
    public int hashCode()
    {
        // Example: min 2 and max 5 give 31 * 2 + 5 = 67.
        int result = min;
        result = 31 * result + max;
        return result;
    }

    @Override
    public String toString()
    {
        return "IntegerRange{" +
                "min=" + min +
                ", max=" + max +
                '}';
    }

    public static IntegerRange of(int min, int max)
    {
        return new IntegerRange(min, max);
    }

    public int getMin()
    {
        return min;
    }
}
