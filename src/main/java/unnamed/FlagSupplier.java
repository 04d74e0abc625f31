/*
 * Supplies a FeatureFlagSet through a memoized provider. A shared static instance, backed by
 * DefaultFeatureFlagSet, is what isEnabled reads.
 */
package unnamed;

public final class FlagSupplier implements FlagProvider
{
    public static FlagSupplier instance = new FlagSupplier();
    public final FlagProvider<FeatureFlagSet> provider;

    public FlagSupplier(FlagProvider<FeatureFlagSet> supplier) {
        this.provider = SupplierUtils.memoize(supplier);
    }

    public static boolean isEnabled() {
        // The cast assumes the provider yields a FeatureFlagSet.
        return ((FeatureFlagSet) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return provider.get();
    }

    public FlagSupplier() {
        this(SupplierUtils.ofInstance(new DefaultFeatureFlagSet()));
    }
}
