package com.nornera.android.ads.core;

import com.nornera.android.ads.models.Advertisement;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The urls of one ad click: the url the ad asked to open, the ad's deep link if it has one, and
 * the urls opened so far.
 */
public class ClickUrls implements Serializable
{
    public static final long serialVersionUID = 1L;

    private final String url;
    private final String deepLink;
    private final ArrayList<String> clickedUrls = new ArrayList<>();

    public ClickUrls(String url, String deepLink)
    {
        this.url = url;
        this.deepLink = deepLink;
    }

    public static ClickUrls build(Advertisement ad, String clickUrl)
    {
        return new ClickUrls(clickUrl, ad.getDeepLink());
    }

    public String getUrl()
    {
        return url;
    }

    public String getDeepLink()
    {
        return deepLink;
    }

    public void addClickedUrl(String url)
    {
        if (url != null)
        {
            clickedUrls.add(url);
        }
    }
}
