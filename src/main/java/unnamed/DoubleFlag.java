package unnamed;

import android.util.Log;

public final class DoubleFlag extends BaseFlag {

    public DoubleFlag(final FlagFactory factory, final String name, final Double defaultValue, final boolean flag) {
        super(factory, name, defaultValue, flag, null);
    }

    @Override
    public final Object parseValue(final Object obj) {
        return this.toDouble(obj);
    }

    /**
     * Accepts a Double as is, widens a Float, and parses a String; any other type, including null,
     * Integer or Long, and any unparsable string falls through to the error log and yields null.
     */
    public final Double toDouble(final Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Float) {
            return ((Float) obj).doubleValue();
        }
        if (obj instanceof String) {
            try {
                return Double.parseDouble((String) obj);
            } catch (NumberFormatException ex) {
            }
        }
        final String name = super.getName();
        final String valueOf = String.valueOf(obj);
        // The builder's initial capacity of 27 is the length of "Invalid double value for " (25
        // characters) plus ": " (2), so the message fits without regrowing.
        Log.e("PhenotypeFlag", new StringBuilder(27 + String.valueOf(name).length() + String.valueOf(valueOf).length()).append("Invalid double value for ").append(name).append(": ").append(valueOf).toString());
        return null;
    }
}
