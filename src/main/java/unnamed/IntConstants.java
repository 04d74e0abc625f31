/*
 * Holds fixed int constants and two arrays, VALUES {1, 2, 3} and SINGLE_VALUES {1}, which the
 * getters return as copies.
 */
package unnamed;

public final class IntConstants {
    public static final int FIRST;
    public static final int SECOND;
    public static final int THIRD;
    public static final int SINGLE;
    public static final int ALT_FIRST;
    public static final int ALT_SECOND;
    public static final int ALT_THIRD;
    public static final int[] VALUES;
    public static final int[] SINGLE_VALUES;

    static {
        FIRST = 1;
        SECOND = 2;
        THIRD = 3;
        SINGLE = 1;
        ALT_FIRST = 1;
        ALT_SECOND = 2;
        ALT_THIRD = 3;
        VALUES = new int[]{1, 2, 3};
        SINGLE_VALUES = new int[]{1};
    }

    /**
     * Returns a fresh clone on each call, so a caller that writes into the result cannot change
     * the shared static array other callers read.
     */
    public static int[] getValues() {
        return (int[]) VALUES.clone();
    }

    public static int[] getSingleValues() {
        return (int[]) SINGLE_VALUES.clone();
    }
}
