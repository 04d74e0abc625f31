/*
 * Describes a notification channel, namely its id, string-resource name and description,
 * importance level and optional vibration flag, which NotificationChannelHelper turns into a
 * platform channel. Values are set on the nested Builder and copied into the config by build.
 * equals, hashCode and toString all cover the same five fields.
 */
package com.nornera.android.core.private_;

import androidx.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationChannelConfig
{

    public String getChannelId()
    {
        return channelId;
    }

    public @StringRes int getNameRes()
    {
        return nameRes;
    }

    public @StringRes int getDescriptionRes()
    {
        return descriptionRes;
    }

    /**
     * May be null when the builder never set it; the helper treats null as vibration off.
     */
    public Boolean getVibrationEnabled()
    {
        return vibrationEnabled;
    }

    public int getImportance()
    {
        return importance;
    }

    public final String channelId;
    public final @StringRes
    int nameRes;
    public final @StringRes
    int descriptionRes;
    /**
     * The only non-final field; it takes part in equals and hashCode, so changing it on a config
     * used as a hash key changes its hash.
     */
    public int importance;
    public final Boolean vibrationEnabled;

    /**
     * Source-retained, so it serves only compile-time checking; the values 0 to 5 are what
     * toNotificationImportance switches on.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Importance
    {
        int IMPORTANCE_NONE = 0;
        int IMPORTANCE_MIN = 1;
        int IMPORTANCE_LOW = 2;
        int IMPORTANCE_DEFAULT = 3;
        int IMPORTANCE_HIGH = 4;
        int IMPORTANCE_MAX = 5;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Exact class match rather than instanceof, so a subclass instance never equals a base
        // instance.
        if (o == null || NotificationChannelConfig.class != o.getClass()) return false;

        NotificationChannelConfig that = (NotificationChannelConfig) o;

        if (nameRes != that.nameRes) return false;
        if (descriptionRes != that.descriptionRes) return false;
        if (importance != that.importance) return false;
        if (channelId != null ? !channelId.equals(that.channelId) : that.channelId != null)
            return false;
        return vibrationEnabled != null ? vibrationEnabled.equals(that.vibrationEnabled) : that.vibrationEnabled == null;
    }

    @Override
    public int hashCode()
    {
        // The 31-multiplier combination uses the same fields equals compares, with null object
        // fields contributing 0, so equal configs hash alike.
        int result = channelId != null ? channelId.hashCode() : 0;
        result = 31 * result + nameRes;
        result = 31 * result + descriptionRes;
        result = 31 * result + importance;
        result = 31 * result + (vibrationEnabled != null ? vibrationEnabled.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "NotificationChannelConfig{" +
                "id='" + channelId + '\'' +
                ", name=" + nameRes +
                ", description=" + descriptionRes +
                ", importance=" + importance +
                ", vibrationEnabled=" + vibrationEnabled +
                '}';
    }

    private NotificationChannelConfig(NotificationChannelConfig.Builder builder)
    {
        // Copies each builder value, so later setter calls on the same builder do not change an
        // already built config.
        channelId = builder.getChannelId(builder);
        nameRes = builder.getNameRes(builder);
        descriptionRes = builder.getDescriptionRes(builder);
        importance = builder.getImportance(builder);
        vibrationEnabled = builder.getVibrationEnabled(builder);
    }

    /**
     * Fields start at Java defaults: null id and vibration flag, and 0 for both resource ids and
     * for importance, which matches IMPORTANCE_NONE.
     */
    public static class Builder
    {
        /**
         * Static accessor taking the builder explicitly; the private constructor reads builder
         * fields through these.
         */
        public static String getChannelId(NotificationChannelConfig.Builder builder)
        {
            return builder.channelId;
        }

        public String channelId;
        public static int getNameRes(NotificationChannelConfig.Builder builder)
        {
            return builder.nameRes;
        }

        public @StringRes
        int nameRes;
        public static int getDescriptionRes(NotificationChannelConfig.Builder builder)
        {
            return builder.descriptionRes;
        }

        public @StringRes
        int descriptionRes;
        public static int getImportance(NotificationChannelConfig.Builder builder)
        {
            return builder.importance;
        }

        public int importance;
        public static Boolean getVibrationEnabled(NotificationChannelConfig.Builder builder)
        {
            return builder.vibrationEnabled;
        }

        public Boolean vibrationEnabled;

        public NotificationChannelConfig.Builder setChannelId(String channelId)
        {
            this.channelId = channelId;
            return this;
        }

        public NotificationChannelConfig.Builder setDescriptionRes(@StringRes int descriptionRes)
        {
            this.descriptionRes = descriptionRes;
            return this;
        }

        /**
         * Accepts any int; values outside the Importance set are mapped to the default importance
         * by NotificationChannelHelper.
         */
        public NotificationChannelConfig.Builder setImportance(int importance)
        {
            this.importance = importance;
            return this;
        }

        public NotificationChannelConfig.Builder setNameRes(@StringRes int nameRes)
        {
            this.nameRes = nameRes;
            return this;
        }

        public NotificationChannelConfig.Builder setVibrationEnabled(Boolean vibrationEnabled)
        {
            this.vibrationEnabled = vibrationEnabled;
            return this;
        }

        /**
         * Each call returns a new config, so one builder can produce several.
         */
        public NotificationChannelConfig build()
        {
            return new NotificationChannelConfig(this);
        }
    }

}
