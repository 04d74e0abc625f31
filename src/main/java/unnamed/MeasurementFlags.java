/*
 * Creates two boolean measurement flags in the measurement package's configuration source when the
 * class loads, and reports their current values.
 */
package unnamed;

public final class MeasurementFlags implements MeasurementFlagsSource
{
    public static final BaseFlag<Boolean> efficientEngagementFlag;
    public static final BaseFlag<Boolean> redundantEngagementFlag;

    static
    {
        FlagFactory factory = new FlagFactory(ConfigurationSource.forPackage("com.google.android.gms.measurement"));
        // Static initialization finishes before either getter can run, so both fields are set
        // before any read.
        efficientEngagementFlag = factory.createBoolean("measurement.collection.efficient_engagement_reporting_enabled_2", true);
        redundantEngagementFlag = factory.createBoolean("measurement.collection.redundant_engagement_removal_enabled", false);
        factory.createLong("measurement.id.collection.redundant_engagement_removal_enabled", 0L);
    }

    @Override
    public final boolean isRedundantEngagementRemovalEnabled()
    {
        // getValue returns a boxed Boolean, and a null would throw on unboxing.
        return redundantEngagementFlag.getValue().booleanValue();
    }

    @Override
    public final boolean isEfficientEngagementReportingEnabled()
    {
        return efficientEngagementFlag.getValue().booleanValue();
    }
}
