/*
 * Collects the inputs for creating a Profile through a fluent Builder, then builds that profile on
 * demand via ProfileBuilder. The builder's values are copied into final fields once, at
 * construction, so later changes to the builder do not affect a built request.
 */
package com.nornera.android.engagement.private_;

import android.content.Context;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.Storage;
import com.nornera.android.core.profile.Profile;
import com.nornera.android.core.profile.builder.ProfileBuilder;
import com.nornera.android.core.util.Helper;

public class ProfileRequest
{
    public final String profileId;

    public final Storage storage;

    public final Helper helper;

    public final ConsentState settings;

    public ProfileRequest( Builder builder )
    {
        // Only the context is required, and it is checked but not kept; name, storage, helper and
        // settings may still be null at this point.
        Preconditions.checkNotNull( builder.context );
        this.profileId = builder.name;
        this.storage = builder.storage;
        this.helper = builder.helper;
        this.settings = builder.settings;
    }

    public Profile buildProfile()
    {
        // Each call builds a new Profile stamped with the current wall-clock time in milliseconds,
        // so two calls can give profiles with different times.
        return new ProfileBuilder<>()
                .setType( Profile.class )
                .setProfileId( profileId )
                .setStorage( storage )
                .setHelper( helper )
                .setConsentState( settings )
                .build()
                .create( System.currentTimeMillis() );
    }

    public static class Builder
    {
        public Context context;

        public String name;

        public Storage storage;

        public Helper helper;

        public ConsentState settings;

        public Builder()
        { }

        public Builder setContext( Context context )
        {
            this.context = context;
            return this;
        }

        public Builder setName( String name )
        {
            this.name = name;
            return this;
        }

        public Builder setStorage( Storage storage )
        {
            this.storage = storage;
            return this;
        }

        public Builder setHelper( Helper helper )
        {
            this.helper = helper;
            return this;
        }

        public Builder setSettings( ConsentState settings )
        {
            this.settings = settings;
            return this;
        }

        public ProfileRequest build()
        {
            // The constructor's context check runs here, so a missing context is reported at build
            // time.
            return new ProfileRequest( this );
        }
    }

}
