/*
 * Keeps the consent flags in the preference entry named ENTRY and derives from them whether
 * tracking is allowed, re-reading the stored flags on each query instead of caching them. Every
 * setter goes through update, which compares the tracking answer before and after the write and
 * tells listeners only when it changes. The constructor must run first, because getEntry takes its
 * context from Preconditions.
 */
package com.nornera.android.core.private_;

import android.content.Context;

import com.nornera.android.core.Preconditions;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's privacy consent and the opt-outs, kept in the SDK's preferences. Tracking is allowed
 * only when neither the server nor the SDK opted out and, where consent is required, it was given.
 * Listeners hear when that answer changes.
 */
public class ConsentState
{
    public static final String ENTRY = "com.nornera.android.core.private_.ConsentState";
    public static final String KEY_CONSENT_REQUIRED = "consent_required";
    public static final String KEY_CONSENT_GIVEN = "consent_given";
    public static final String KEY_REMOTE_OPTED_OUT = "remote_opted_out";
    public static final String KEY_SDK_OPTED_OUT = "sdk_opted_out";

    /**
     * Copy-on-write lets listeners be added or removed while update iterates; with addIfAbsent
     * each listener is held once, so it hears each change once.
     */
    private final CopyOnWriteArrayList<ConsentListener> listeners = new CopyOnWriteArrayList<>();

    public ConsentState(Context context)
    {
        Preconditions.setContext(context);
    }

    private SharedPreferencesManager.PreferenceEntry getEntry()
    {
        return SharedPreferencesManager.getInstance(Preconditions.getContext()).getEntry(ENTRY);
    }

    public boolean isConsentRequired()
    {
        return getEntry().getBooleanOrDefault(KEY_CONSENT_REQUIRED, false);
    }

    public boolean isConsentGiven()
    {
        return getEntry().getBooleanOrDefault(KEY_CONSENT_GIVEN, false);
    }

    public boolean isRemoteOptedOut()
    {
        return getEntry().getBooleanOrDefault(KEY_REMOTE_OPTED_OUT, false);
    }

    public boolean isSdkOptedOut()
    {
        return getEntry().getBooleanOrDefault(KEY_SDK_OPTED_OUT, false);
    }

    public boolean hasConsent()
    {
        // Missing flags read as false, so with nothing stored, consent counts as present because
        // it is not required.
        return !isConsentRequired() || isConsentGiven();
    }

    /**
     * "not_required" unless the app asks for consent, then "given" or "denied".
     */
    public String getConsentStatus()
    {
        if (!isConsentRequired())
        {
            return "not_required";
        }
        return isConsentGiven() ? "given" : "denied";
    }

    /**
     * Why tracking is or is not allowed: an opt-out first, else the consent status.
     */
    public String getConsentInfo()
    {
        if (isRemoteOptedOut())
        {
            return "remote_opt_out";
        }
        // A remote opt-out wins over an SDK opt-out: with both set, the answer is remote_opt_out.
        return isSdkOptedOut() ? "sdk_opt_out" : getConsentStatus();
    }

    public boolean isTrackingAllowed()
    {
        return !isRemoteOptedOut() && !isSdkOptedOut() && (!isConsentRequired() || isConsentGiven());
    }

    public void setConsentRequired(boolean required)
    {
        update(KEY_CONSENT_REQUIRED, required);
    }

    public void setConsentGiven(boolean given)
    {
        update(KEY_CONSENT_GIVEN, given);
    }

    public void setRemoteOptedOut(boolean optedOut)
    {
        update(KEY_REMOTE_OPTED_OUT, optedOut);
    }

    public void setSdkOptedOut(boolean optedOut)
    {
        update(KEY_SDK_OPTED_OUT, optedOut);
    }

    public void addListener(ConsentListener listener)
    {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(ConsentListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * Example: no opt-outs, consent required and not given, so before is false;
     * setConsentGiven(true) makes after true and each listener gets onConsentChanged(true), while
     * writing the same value again leaves before equal to after and notifies no one.
     */
    private synchronized void update(String key, boolean value)
    {
        boolean before = isTrackingAllowed();
        // Saved before after is computed, since isTrackingAllowed reads only the stored flags.
        getEntry().putBoolean(key, value).save();
        boolean after = isTrackingAllowed();
        if (before != after)
        {
            for (ConsentListener listener : listeners)
            {
                listener.onConsentChanged(after);
            }
        }
    }
}
