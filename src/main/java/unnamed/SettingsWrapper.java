/*
 * Exposes three boolean fields of a PlayerSettings through getters.
 */
package unnamed;

import org.json.JSONObject;

public class SettingsWrapper {

    public final PlayerSettings settings;

    public SettingsWrapper(PlayerSettings configService) {
        this.settings = configService;
    }

    /**
     * Always false, and getJson always returns null; neither reads the wrapped settings.
     */
    public boolean isDisabled() {
        return false;
    }

    public boolean isPrimaryFlag() {
        return settings.primaryFlag;
    }

    public boolean isSecondaryFlag() {
        return settings.secondaryFlag;
    }

    public boolean isTertiaryFlag() {
        return settings.tertiaryFlag;
    }

    public JSONObject getJson() {
        return null;
    }
}
