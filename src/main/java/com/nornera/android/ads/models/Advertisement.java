package com.nornera.android.ads.models;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import com.nornera.android.core.private_.FloatSize;

import org.json.JSONArray;
import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * An ad as the ad server describes it: its ids, the AdUnit type it was served for, how it is shown
 * and the urls that register its page view, viewability, click and return to the application.
 * Subclasses add the fields of each content type.
 */
public abstract class Advertisement implements JsonModel
{
    public static final long serialVersionUID = 1L;

    public String adId;
    public String creativeId;
    public String adUnitType;
    public String adRequestId;
    public int screenOrientation;
    public boolean responsive;
    public boolean externalBrowser;
    public List<String> registerPageViewUrls;
    public String registerViewabilityUrl;
    public Set<String> registerViewabilityUrls;
    public String registerClickUrl;
    public String backToApplicationUrl;
    public String deepLink;
    public String clickUrl;
    /**
     * The ad's size in density-independent pixels; null when the ad fills its view.
     */
    public FloatSize size;

    public Advertisement()
    {
    }

    /**
     * @param adUnitType the AdUnit type the ad was served for, such as "rewarded" or "native".
     */
    public Advertisement(JSONObject json, String adUnitType)
    {
        this.adUnitType = adUnitType;
        parseFromJSON(json);
    }

    /**
     * "display", "video" or "native".
     */
    public abstract String getAdContentType();

    public abstract boolean isVideo();

    public String getAdId()
    {
        return adId;
    }

    public String getCreativeId()
    {
        return creativeId;
    }

    public String getAdUnitType()
    {
        return adUnitType;
    }

    public String getAdRequestId()
    {
        return adRequestId;
    }

    public void setAdRequestId(String adRequestId)
    {
        this.adRequestId = adRequestId;
    }

    /**
     * 0 follows the orientation of the request, 1 portrait, 2 landscape.
     */
    public int getScreenOrientation()
    {
        return screenOrientation;
    }

    public boolean isResponsive()
    {
        return responsive;
    }

    public boolean shouldUseExternalBrowser()
    {
        return externalBrowser;
    }

    public List<String> getRegisterPageViewUrls()
    {
        return registerPageViewUrls;
    }

    public String getRegisterViewabilityUrl()
    {
        return registerViewabilityUrl;
    }

    public Set<String> getRegisterViewabilityUrls()
    {
        return registerViewabilityUrls;
    }

    public String getRegisterClickUrl()
    {
        return registerClickUrl;
    }

    public String getBackToApplicationUrl()
    {
        return backToApplicationUrl;
    }

    /**
     * The app link a click opens instead of the ad's url when something can open it, or null.
     */
    public String getDeepLink()
    {
        return deepLink;
    }

    /**
     * The url a click on the ad opens.
     */
    public String getClickUrl()
    {
        return clickUrl;
    }

    public FloatSize getSize()
    {
        return size;
    }

    /**
     * Keys that are absent or null leave the field as it is.
     */
    @Override
    @SneakyThrows
    public void parseFromJSON(JSONObject json)
    {
        try
        {
            if (!json.isNull("id")) adId = json.getString("id");
            if (!json.isNull("creative_id")) creativeId = json.getString("creative_id");
            if (!json.isNull("ad_unit_type")) adUnitType = json.getString("ad_unit_type");
            if (!json.isNull("request_id")) adRequestId = json.getString("request_id");
            if (!json.isNull("screen_orientation")) screenOrientation = json.getInt("screen_orientation");
            if (!json.isNull("responsive")) responsive = json.getBoolean("responsive");
            if (!json.isNull("external_browser")) externalBrowser = json.getBoolean("external_browser");
            if (!json.isNull("register_page_view_urls"))
            {
                registerPageViewUrls = new ArrayList<>(toStrings(json.getJSONArray("register_page_view_urls")));
            }
            if (!json.isNull("register_viewability_url")) registerViewabilityUrl = json.getString("register_viewability_url");
            if (!json.isNull("register_viewability_urls"))
            {
                registerViewabilityUrls = new LinkedHashSet<>(toStrings(json.getJSONArray("register_viewability_urls")));
            }
            if (!json.isNull("register_click_url")) registerClickUrl = json.getString("register_click_url");
            if (!json.isNull("back_to_application_url")) backToApplicationUrl = json.getString("back_to_application_url");
            if (!json.isNull("deep_link")) deepLink = json.getString("deep_link");
            if (!json.isNull("click_url")) clickUrl = json.getString("click_url");
            if (!json.isNull("width") && !json.isNull("height")) size = new FloatSize((float) json.getDouble("width"), (float) json.getDouble("height"));
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Invalid JSONMapping for Advertisement", e);
        }
    }

    @Override
    public JSONObject parseToJSON()
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("id", adId);
            json.put("creative_id", creativeId);
            json.put("ad_unit_type", adUnitType);
            json.put("request_id", adRequestId);
            json.put("screen_orientation", screenOrientation);
            json.put("responsive", responsive);
            json.put("external_browser", externalBrowser);
            if (registerPageViewUrls != null) json.put("register_page_view_urls", new JSONArray(registerPageViewUrls));
            json.put("register_viewability_url", registerViewabilityUrl);
            if (registerViewabilityUrls != null) json.put("register_viewability_urls", new JSONArray(registerViewabilityUrls));
            json.put("register_click_url", registerClickUrl);
            json.put("back_to_application_url", backToApplicationUrl);
            json.put("deep_link", deepLink);
            json.put("click_url", clickUrl);
            if (size != null)
            {
                json.put("width", size.width);
                json.put("height", size.height);
            }
        }
        catch (JSONException ignored)
        {
            // put fails only on non-finite numbers, which no field holds
        }
        return json;
    }

    private static List<String> toStrings(JSONArray array) throws JSONException
    {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++)
        {
            result.add(array.getString(i));
        }
        return result;
    }
}
