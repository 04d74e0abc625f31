/*
 * Subclasses decide in getProfile how a profile is obtained; buildBaseProfile is the shared step
 * that creates profileClass by reflection and fills it. The generic Builder collects the values,
 * and the constructor copies them as they are.
 */
package com.nornera.android.core.profile;

import android.content.Context;

import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.Storage;
import com.nornera.android.core.private_.TimeProvider;
import com.nornera.android.core.profile.builder.ProfileBuilder;

/**
 * Makes profiles of a given class, filled with the device facts, the SDK's stored ids and the
 * consent state, stamped with the time the time provider gives.
 */
public abstract class BaseProfileFactory
{
    public final Class<? extends Profile> profileClass;
    public final String profileKey;
    public final TimeProvider timeProvider;
    public final Storage storage;
    public final ConsentState consentState;

    /**
     * No value is checked. A null profileClass fails only later, in buildBaseProfile, with an
     * uncaught NullPointerException.
     */
    public BaseProfileFactory(Builder<?> builder)
    {
        profileClass = builder.profileClass;
        profileKey = builder.profileKey;
        timeProvider = builder.timeProvider;
        storage = builder.storage;
        consentState = builder.consentState;
    }

    public abstract Profile getProfile(Context context);

    public Profile buildBaseProfile(Context context)
    {
        try
        {
            // Requires an accessible no-argument constructor; otherwise the
            // ReflectiveOperationException is rethrown as an IllegalStateException.
            Profile profile = profileClass.newInstance();
            // The profile key becomes the profile id. The timestamp is the server time when a time
            // provider is set, otherwise the device's wall clock.
            profile.fill(new ProfileBuilder<Profile>().setProfileId(profileKey).setStorage(storage)
                            .setConsentState(consentState),
                    timeProvider != null ? timeProvider.getServerTime() : System.currentTimeMillis());
            return profile;
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Profile type " + profileClass + " can't be created", e);
        }
    }

    /**
     * Generic so that setProfileClass accepts only a Profile subclass. It has no build method;
     * instead it is passed to the factory's constructor.
     */
    public static class Builder<T extends Profile>
    {
        public Class<T> profileClass;
        public String profileKey;
        public TimeProvider timeProvider;
        public Storage storage;
        public ConsentState consentState;

        public Builder<T> setProfileClass(Class<T> profileClass)
        {
            this.profileClass = profileClass;
            return this;
        }

        public Builder<T> setProfileKey(String profileKey)
        {
            this.profileKey = profileKey;
            return this;
        }

        public Builder<T> setTimeProvider(TimeProvider timeProvider)
        {
            this.timeProvider = timeProvider;
            return this;
        }

        public Builder<T> setStorage(Storage storage)
        {
            this.storage = storage;
            return this;
        }

        public Builder<T> setConsentState(ConsentState consentState)
        {
            this.consentState = consentState;
            return this;
        }
    }
}
