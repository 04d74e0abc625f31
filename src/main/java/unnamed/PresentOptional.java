/*
 * Present case of OptionalValue, which holds one value and compares, hashes and prints through it.
 */
package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class PresentOptional<T> extends OptionalValue<T> {
    public final T reference;

    public PresentOptional(T t) {
        this.reference = t;
    }

    @Override
    public final T get() {
        return this.reference;
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        // Only another present instance can be equal, and only when the values are equal;
        // reference must be non-null, since equals and hashCode call through it.
        if (obj instanceof PresentOptional) {
            return this.reference.equals(((PresentOptional) obj).reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.reference);
        // The 13 extra characters cover the 12-character prefix plus the closing parenthesis;
        // "abc" prints as Optional.of(abc).
        StringBuilder sb = new StringBuilder(valueOf.length() + 13);
        sb.append("Optional.of(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }
}
