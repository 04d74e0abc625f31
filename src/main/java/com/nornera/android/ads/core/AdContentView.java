package com.nornera.android.ads.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.AdType;

/**
 * The view an ad's content is shown in. Its AdContentController reports the ad's life through the
 * on* hooks, which the public views turn into their listeners' calls.
 */
public class AdContentView extends FrameLayout
{
    private AdType type = AdType.BANNER;
    private boolean closeEnabled = true;
    private boolean adPlaying = true;

    public AdContentView(Context context)
    {
        super(context);
    }

    public AdContentView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AdType getType()
    {
        return type;
    }

    public void setType(AdType type)
    {
        this.type = type;
    }

    public boolean isCloseEnabled()
    {
        return closeEnabled;
    }

    public void setCloseEnabled(boolean closeEnabled)
    {
        this.closeEnabled = closeEnabled;
    }

    /**
     * False while the ad is paused, so viewability does not count that time.
     */
    public boolean isAdPlaying()
    {
        return adPlaying;
    }

    public void setAdPlaying(boolean adPlaying)
    {
        this.adPlaying = adPlaying;
    }

    protected void onAdLoaded() {}

    protected void onAdFailed(AdError error) {}

    protected void onAdClicked() {}

    protected void onAdClosed() {}
}
