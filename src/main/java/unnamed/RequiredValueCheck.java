/*
 * Producer that returns the stored future only when the given value is non-null, and otherwise
 * returns an already failed future carrying a CodedException with code 0.
 */
package unnamed;

public final class RequiredValueCheck implements Producer {

    public final ListenableFuture value;

    public RequiredValueCheck(ListenableFuture value) {
        this.value = value;
    }

    @Override
    public final ListenableFuture getRequired(final Object requiredValue) {
        if (requiredValue != null) {
            return value;
        }

        // The failure comes back as a future rather than being thrown, so callers handle both
        // outcomes through the same future.
        return FutureResults.failed(new CodedException("Retrieve required value in native ad response failed.", 0));
    }
}
