package com.nornera.android.ads.private_;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.AdActivity;
import com.nornera.android.ads.core.ClickUrls;
import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.profile.Device;
import com.nornera.android.core.util.IntentUtils;
import com.nornera.android.core.util.Validator;

/**
 * Decides how an ad click is opened: deep link, external application, or the in-app AdActivity.
 * Also keeps the last opened url.
 */
public class AdClickHandler
{
    public static final String TAG = LogTags.getTag(AdClickHandler.class);
    /**
     * Instances are created through this replaceable factory.
     */
    public static Factory factory = new Factory();
    @NonNull public Advertisement advertisement;
    @NonNull public ClickUrls clickUrls;
    public String lastOpenUrl;

    /**
     * Save state to a bundle
     *
     * @param bundle The bundle where to save variables
     */
    public void saveState(@NonNull Bundle bundle)
    {
        bundle.putSerializable("adClickUrl", this.clickUrls);
        bundle.putSerializable("ad", this.advertisement);
        bundle.putString("lastOpenUrl", this.lastOpenUrl);
    }

    /**
     * Restore variables of this object from a bundle.
     * If the bundle is null or doesn't contain the respective variables, then
     * the variables remain the default values
     *
     * @param bundle The bundle to restore the variables
     */
    public void restoreState(@Nullable Bundle bundle)
    {
        if (bundle == null)
        {
            return;
        }

        // Null values are ignored so the non-null fields set by the constructor are kept.
        if (bundle.containsKey("ad"))
        {
            Advertisement obj = (Advertisement) bundle.getSerializable("ad");
            if (obj != null)
            {
                advertisement = obj;
            }
        }

        if (bundle.containsKey("adClickUrl"))
        {
            ClickUrls obj = (ClickUrls) bundle.getSerializable("adClickUrl");
            if (obj != null)
            {
                this.clickUrls = obj;
            }
        }

        // Runs after clickUrls is restored, so the url is added to the restored object. saveState
        // always writes this key, so a handler that never opened anything passes null to
        // addClickedUrl.
        if (bundle.containsKey("lastOpenUrl"))
        {
            lastOpenUrl = bundle.getString("lastOpenUrl");
            clickUrls.addClickedUrl(lastOpenUrl);
        }
    }

    /**
     * Constructor
     *
     * @param advertisement reference to the advertisement being handled
     * @param clickUrls     the list of click urls related to this advertisement
     */
    @VisibleForTesting
    public AdClickHandler(@NonNull Advertisement advertisement, @NonNull ClickUrls clickUrls)
    {
        this.advertisement = advertisement;
        this.clickUrls = clickUrls;
    }

    /**
     * This method will initiate the processing of ad click actions based on the click urls
     *
     * @param context reference to the context performing the click
     * @return true- if an action was performed
     */
    public boolean handleClick(Context context)
    {
        return performClick(context, true);
    }

    /**
     * This method checks if any action can be performed to handle the click on this ad.
     *
     * @param context       reference to the context performing the click
     * @param advertisement the advertisement being clicked
     * @param clickUrls     the click urls associated with the advertisement
     * @return true- if any action can be be performed
     */
    public static boolean isClickable(Context context, Advertisement advertisement, ClickUrls clickUrls)
    {
        // Runs the same decision path with execute false on a throwaway handler. It never starts
        // an activity or records a url, and it cannot disagree with handleClick.
        return new AdClickHandler(advertisement, clickUrls).performClick(context, false);
    }

    /**
     * A deep link is used first when something can open it; otherwise the ad url is used. Returns
     * false only when the ad url must go outside and nothing can open it. The in-app AdActivity
     * path returns true without that check.
     */
    private boolean performClick(Context context, boolean execute)
    {
        if (execute)
        {
            DevLogger.i("Performing ad click action");
        }

        if (clickUrls.getDeepLink() != null && canOpen(context, clickUrls.getDeepLink()))
        {
            if (execute)
            {
                openUrl(context, clickUrls.getDeepLink());
            }
        } else
        {
            if (clickUrls.getDeepLink() != null && execute)
            {
                DevLogger.i("No activity found to handle the deeplink '" + clickUrls.getDeepLink() + "'. Regular content will be shown.");
            }

            // Unless the url is http, handled only by browser apps, not forced to an external browser and the device is
            // below Android 28, it is opened by an external application instead of the ad activity
            if (!Validator.isValidHttpUrl(clickUrls.getUrl()) ||
                    advertisement.shouldUseExternalBrowser() ||
                    !Device.canHandleIntentForUriOnlyOnBrowserApp(context, clickUrls.getUrl()) ||
                    Validator.isAboveOrEqualsAndroid28())
            {
                if (!canOpen(context, clickUrls.getUrl()))
                {
                    if (execute)
                    {
                        DevLogger.i("Click not performed. No activity found to handle the ad url: '" + clickUrls.getUrl() + "'");
                    }
                    return false;
                }
                if (execute)
                {
                    openUrl(context, clickUrls.getUrl());
                }
            } else
            {
                if (execute)
                {
                    AdActivity.startActivity(
                            context,
                            ClickIntentBuilder.from(clickUrls.getUrl(), advertisement)
                                    .build());

                    // This path records lastOpenUrl but does not add it to clickUrls, unlike
                    // openUrl.
                    lastOpenUrl = clickUrls.getUrl();
                }
            }
        }
        return true;
    }

    private boolean canOpen(Context context, String url)
    {
        return Device.canHandleIntentForUri(context, url) || CustomActionHandler.checkAction(context, url);
    }

    private void openUrl(Context context, String url)
    {
        // A custom action handler takes precedence over a plain uri intent.
        if (CustomActionHandler.checkAction(context, url))
        {
            CustomActionHandler.handleAction(context, url);
        } else
        {
            context.startActivity(IntentUtils.createUriIntent(context, url));
        }

        // Recorded only after the start returns, so a start that throws leaves no trace here.
        lastOpenUrl = url;
        clickUrls.addClickedUrl(url);
    }

    public static Factory getFactory()
    {
        return factory;
    }

    public static class Factory
    {
        public AdClickHandler create(Advertisement ad, ClickUrls clickUrls)
        {
            return new AdClickHandler(ad, clickUrls);
        }
    }

    @Nullable
    public String getLastOpenUrl()
    {
        return lastOpenUrl;
    }
}
