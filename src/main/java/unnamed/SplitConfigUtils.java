/*
 * Classifies split names and strips the part from ".config." onward. Names starting with "config."
 * are config splits, and names containing ".config." are nested under another split.
 */
package unnamed;

public final class SplitConfigUtils {
    private static final String CONFIG_PREFIX = "config.";
    private static final String CONFIG_SUFFIX = ".config.";

    static {
        new TaggedLogger("SplitInstallInfoProvider");
    }

    public static boolean isConfigSplit(String splitName) {
        return splitName.startsWith(CONFIG_PREFIX);
    }

    public static boolean isConfigOrNested(String splitName) {
        return splitName.startsWith(CONFIG_PREFIX) || splitName.contains(CONFIG_SUFFIX);
    }

    /**
     * A config split maps to an empty string. Otherwise the name is cut at the first ".config.",
     * so "feature.config.en" gives "feature" and "feature" stays unchanged.
     */
    public static String stripConfigSuffix(String splitName) {
        return splitName.startsWith(CONFIG_PREFIX)
                ? ""
                : splitName.split("\\.config\\.", 2)[0];
    }
}
