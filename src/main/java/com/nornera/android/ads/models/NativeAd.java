/*
 * Carries the text, image links and rating of a native ad and moves them to and from JSON on top
 * of the keys the Advertisement superclass handles. parseFromJSON reads snake_case keys after the
 * superclass has parsed its own. parseToJSON adds fields to the object the superclass builds,
 * using the same key names, so an ad written out can be read back. The getters only return the
 * stored fields, which stay null until they are parsed or assigned directly.
 */
package com.nornera.android.ads.models;

import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds information of a native advertisement. This includes things like title, highlight text, icon url, image url,
 * ctaText, rating, etc.
 */
public class NativeAd extends Advertisement
{
    // Service fields
    public String getTitle;
    public String description;
    public String getHighlightText;
    public String getIconUrl;
    public String getImageUrl;
    public String callToAction;
    public String expirationText;
    /**
     * Boxed so that null can mean no rating was parsed; parseToJSON writes "rating" only when it
     * is non-null.
     */
    public Double getRating;

    public NativeAd()
    {
    }

    /**
     * @return The ad title.
     */
    public String getTitle()
    {
        return getTitle;
    }

    /**
     * @return The ad description.
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * @return The ad highlight text.
     */
    public String getHighlightText()
    {
        return getHighlightText;
    }

    /**
     * @return The ad icon url.
     */
    public String getIconUrl()
    {
        return getIconUrl;
    }

    /**
     * @return The ad image url.
     */
    public String getImageUrl()
    {
        return getImageUrl;
    }

    /**
     * @return The ad call to action text.
     */
    public String getCallToAction()
    {
        return callToAction;
    }

    /**
     * @return The ad expiration text.
     */
    public String getExpirationText()
    {
        return expirationText;
    }

    /**
     * @return The ad star rating.
     */
    public Double getRating()
    {
        return getRating;
    }

    @Override
    @SneakyThrows
    public void parseFromJSON(JSONObject source)
    {
        super.parseFromJSON(source);

        try
        {
            if (source.has("title") && !source.isNull("title"))
            {
                getTitle = source.getString("title");
            }
            if (source.has("description") && !source.isNull("description"))
            {
                description = source.getString("description");
            }
            if (source.has("highlight_text") && !source.isNull("highlight_text"))
            {
                getHighlightText = source.getString("highlight_text");
            }
            if (source.has("icon_url") && !source.isNull("icon_url"))
            {
                getIconUrl = source.getString("icon_url");
            }
            if (source.has("image_url") && !source.isNull("image_url"))
            {
                getImageUrl = source.getString("image_url");
            }
            if (source.has("call_to_action") && !source.isNull("call_to_action"))
            {
                callToAction = source.getString("call_to_action");
            }
            if (source.has("expiration_text") && !source.isNull("expiration_text"))
            {
                expirationText = source.getString("expiration_text");
            }
            // Unlike the string keys, rating is read whenever the key exists. A value that
            // getDouble cannot convert raises JSONException and surfaces as SdkParseException,
            // while a numeric string such as "4.5" is coerced to 4.5.
            if (source.has("rating"))
            {
                getRating = source.getDouble("rating");
            }
        } catch (JSONException e)
        {
            // The JSONException is kept as the cause. Fields assigned before the failing key keep
            // their new values.
            throw new SdkParseException("Invalid JSONMapping for Advertisement", e);
        }
    }

    /**
     * Starts from the superclass JSON and adds only non-null fields, so a value that was never set
     * produces no key rather than a JSON null. This matches how parseFromJSON ignores null keys.
     */
    @Override
    public JSONObject parseToJSON()
    {
        JSONObject json = super.parseToJSON();

        try
        {
            if (getTitle != null)
            {
                json.put("title", getTitle);
            }
            if (description != null)
            {
                json.put("description", description);
            }
            if (getHighlightText != null)
            {
                json.put("highlight_text", getHighlightText);
            }
            if (getIconUrl != null)
            {
                json.put("icon_url", getIconUrl);
            }
            if (getImageUrl != null)
            {
                json.put("image_url", getImageUrl);
            }
            if (callToAction != null)
            {
                json.put("call_to_action", callToAction);
            }
            if (expirationText != null)
            {
                json.put("expiration_text", expirationText);
            }
            if (getRating != null)
            {
                json.put("rating", getRating);
            }
        } catch (JSONException ex)
        {
            // ignore
        }
        return json;
    }

    /**
     * Passes "native" as the type to the Advertisement constructor. The no-argument constructor
     * leaves every field unset for later parsing.
     */
    public NativeAd(JSONObject source)
    {
        super(source, "native");
    }

    @Override
    public String getAdContentType()
    {
        return "native";
    }


    @Override
    public boolean isVideo()
    {
        return false;
    }
}
