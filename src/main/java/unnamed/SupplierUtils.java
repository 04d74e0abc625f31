/*
 * Helpers that wrap a value or a provider as a FlagProvider.
 */
package unnamed;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SupplierUtils {

    public static <T> FlagProvider<T> memoize(FlagProvider<T> temp) {
        // An already memoizing provider of either kind is returned as is, so wrapping twice adds
        // no layer; Serializable inputs get the serializable wrapper.
        return ((temp instanceof MemoizingFlagProvider) || (temp instanceof SerializableMemoizingFlagProvider)) ? temp : (temp instanceof Serializable) ? new SerializableMemoizingFlagProvider<>(temp) : new MemoizingFlagProvider<>(temp);
    }

    public static <T> FlagProvider<T> ofInstance(@NullableDecl T t) {
        // The value may be null.
        return new FixedFlagProvider<>(t);
    }
}
