package com.nornera.android.core.private_;

import android.content.Context;

import java.util.UUID;

/**
 * The ids a device profile carries that the SDK itself keeps: the install's own id, drawn once and
 * persisted, and the application id the part was started with.
 */
public class Storage
{
    public final PersistedValue installId;
    public final PersistedValue applicationId;

    public Storage(Context context, PersistedValue applicationId)
    {
        this.installId = new PersistedValue(context, "NorneRaInstallId");
        this.applicationId = applicationId;
    }

    public synchronized String getInstallId(Context context)
    {
        if (installId.getValue() == null)
        {
            installId.setValue(context, UUID.randomUUID().toString());
        }
        return installId.getValue();
    }

    public String getApplicationId()
    {
        return applicationId != null ? applicationId.getValue() : null;
    }
}
