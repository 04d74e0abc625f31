/*
 * Static precondition helpers that throw when a check fails: IllegalArgumentException for bad
 * arguments, NullPointerException for null references and IllegalStateException for bad state.
 */
package unnamed;

public final class Checks
{
    public static void checkArgument(final boolean condition, final String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Returns the reference it was given, so a check and an assignment can share one expression;
     * the message variant below differs only in the exception text.
     */
    public static <T> T checkNotNull(final T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNullWithMessage(final T reference, final String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkState(final boolean condition, final String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
