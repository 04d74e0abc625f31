/*
 * Exposes an assignable ConfigData field; getConfig returns null until it is set.
 */
package unnamed;

public final class ConfigHolder implements ValueHolder {
    public ConfigData config;

    public final ConfigData getConfig() {
        return config;
    }
}
