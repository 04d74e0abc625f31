/*
 * Collects settings through chained setters into public fields, then turns them into profiles with
 * create. build returns the same instance, so any setter called afterwards changes what later
 * create calls use. create looks up the type's public constructor taking a ProfileBuilder and a
 * long, and passes itself and the time to it.
 */
package com.nornera.android.core.profile.builder;

import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.Storage;
import com.nornera.android.core.profile.Profile;
import com.nornera.android.core.util.Helper;

/**
 * Makes profiles of the given type from the SDK's stored ids, the device facts and the consent
 * state, each stamped with the time it is created at.
 */
public class ProfileBuilder<T extends Profile>
{
    public Class<T> type;
    public String profileId;
    public Storage storage;
    public Helper helper;
    public ConsentState consentState;

    public ProfileBuilder<T> setType(Class<T> type)
    {
        this.type = type;
        return this;
    }

    public ProfileBuilder<T> setProfileId(String profileId)
    {
        this.profileId = profileId;
        return this;
    }

    public ProfileBuilder<T> setStorage(Storage storage)
    {
        this.storage = storage;
        return this;
    }

    public ProfileBuilder<T> setHelper(Helper helper)
    {
        this.helper = helper;
        return this;
    }

    public ProfileBuilder<T> setConsentState(ConsentState consentState)
    {
        this.consentState = consentState;
        return this;
    }

    public ProfileBuilder<T> build()
    {
        return this;
    }

    /**
     * type must be set first, or getConstructor throws NullPointerException. A missing
     * constructor, and an exception thrown inside it, both surface as IllegalStateException
     * carrying the cause.
     */
    public T create(long timestamp)
    {
        try
        {
            return type.getConstructor(ProfileBuilder.class, long.class).newInstance(this, timestamp);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Profile type " + type + " can't be created", e);
        }
    }
}
