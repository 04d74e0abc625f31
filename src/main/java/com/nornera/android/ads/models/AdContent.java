/*
 * Reads and writes a display ad's html on top of the base Advertisement fields. It reports
 * "display" as its content type, and isVideo is false.
 */
package com.nornera.android.ads.models;

import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A display ad: HTML (or MRAID) markup shown in an AdWebView.
 */
public class AdContent extends Advertisement
{
    public String html;

    public AdContent(JSONObject json, String adUnitType)
    {
        super(json, adUnitType);
    }

    public String getHtml()
    {
        return html;
    }

    @Override
    @SneakyThrows
    public void parseFromJSON(JSONObject json)
    {
        // The base fields are parsed first, then the html.
        super.parseFromJSON(json);
        try
        {
            // A missing or null "html" leaves html as it was, so it stays null for an ad without
            // markup.
            if (!json.isNull("html")) html = json.getString("html");
        }
        catch (JSONException e)
        {
            // SneakyThrows lets this propagate without a throws clause on the overridden method.
            throw new SdkParseException("Invalid JSONMapping for AdContent", e);
        }
    }

    @Override
    public JSONObject parseToJSON()
    {
        JSONObject json = super.parseToJSON();
        try
        {
            // org.json removes the key when the value is null, so an ad without html writes no
            // "html" entry.
            json.put("html", html);
        }
        catch (JSONException ignored)
        {
            // a string value never fails
        }
        return json;
    }

    @Override
    public String getAdContentType()
    {
        return "display";
    }

    @Override
    public boolean isVideo()
    {
        return false;
    }
}
