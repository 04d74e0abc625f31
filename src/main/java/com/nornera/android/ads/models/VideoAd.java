/*
 * Holds a video ad's media URL, pre- and post-roll markup, timing values, playback flags, tracking
 * URLs and optional banner, and converts them to and from JSON after the Advertisement superclass
 * handles its own keys. Nested objects are delegated: video_tracking_urls becomes a
 * VideoTrackingUrls and video_banner a NativeAdContent, and each is written back through its own
 * parseToJSON. The two boolean flags start as false and are always serialized; every other field
 * is written only when it is non-null.
 */
package com.nornera.android.ads.models;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.private_.NativeAdContent;
import com.nornera.android.ads.private_.VideoTrackingUrls;
import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoAd
        extends Advertisement
{
    @VisibleForTesting
    public String videoUrl;
    @VisibleForTesting
    public String postRollMarkup;
    @VisibleForTesting
    public String preRollMarkup;
    /**
     * Boxed Integers so that null marks a value the payload did not carry, which parseToJSON then
     * omits.
     */
    @VisibleForTesting
    public Integer videoDuration;
    @VisibleForTesting
    public Integer timeToSkip;
    public boolean autoplaySoundEnabled;
    public boolean stream;
    public VideoTrackingUrls trackingUrls;
    public NativeAdContent banner;

    public String getVideoUrl()
    {
        return this.videoUrl;
    }

    public String getPostRollMarkup()
    {
        return this.postRollMarkup;
    }

    public String getPreRollMarkup()
    {
        return this.preRollMarkup;
    }

    public Integer getVideoDuration()
    {
        return this.videoDuration;
    }

    public Integer getTimeToSkip()
    {
        return this.timeToSkip;
    }

    public VideoTrackingUrls getTrackingUrls()
    {
        return this.trackingUrls;
    }

    @Nullable
    public NativeAdContent getBanner()
    {
        return this.banner;
    }

    public boolean isAutoplaySoundEnabled()
    {
        return this.autoplaySoundEnabled;
    }

    public boolean isStream()
    {
        return this.stream;
    }

    @Override
    @SneakyThrows
    public void parseFromJSON(JSONObject source)
    {
        // Superclass keys are parsed first. Each key below is applied only if present, with no
        // separate JSON-null check, so a present key is always handed to the typed getter and any
        // JSONException ends in SdkParseException.
        super.parseFromJSON(source);

        try
        {
            if (source.has("video_url"))
            {
                this.videoUrl = source.getString("video_url");
            }
            if (source.has("video_duration"))
            {
                this.videoDuration = source.getInt("video_duration");
            }
            if (source.has("time_to_skip"))
            {
                this.timeToSkip = source.getInt("time_to_skip");
            }
            if (source.has("post_roll_markup"))
            {
                this.postRollMarkup = source.getString("post_roll_markup");
            }
            if (source.has("pre_roll_markup"))
            {
                this.preRollMarkup = source.getString("pre_roll_markup");
            }
            // An absent boolean key keeps the current value, which is false on a fresh object.
            if (source.has("autoplay_sound_enabled"))
            {
                this.autoplaySoundEnabled = source.getBoolean("autoplay_sound_enabled");
            }
            if (source.has("stream"))
            {
                this.stream = source.getBoolean("stream");
            }
            if (source.has("video_tracking_urls"))
            {
                this.trackingUrls = new VideoTrackingUrls(source.getJSONObject("video_tracking_urls"));
            }
            if (source.has("video_banner"))
            {
                this.banner = new NativeAdContent(source.getJSONObject("video_banner"));
            }

        } catch (JSONException jsonException)
        {
            // The JSONException is not attached as the cause, but copying its stack trace keeps
            // the failure location visible.
            SdkParseException exception = new SdkParseException("Invalid JSONMapping for VideoAd");
            exception.setStackTrace(jsonException.getStackTrace());
            throw exception;
        }

    }

    @Override
    public JSONObject parseToJSON()
    {
        JSONObject json = super.parseToJSON();

        try
        {
            if (this.videoUrl != null)
            {
                json.put("video_url", this.videoUrl);
            }
            if (this.videoDuration != null)
            {
                json.put("video_duration", this.videoDuration);
            }
            if (this.timeToSkip != null)
            {
                json.put("time_to_skip", this.timeToSkip);
            }
            if (this.postRollMarkup != null)
            {
                json.put("post_roll_markup", this.postRollMarkup);
            }
            if (this.preRollMarkup != null)
            {
                json.put("pre_roll_markup", this.preRollMarkup);
            }
            // The booleans are written unconditionally. A source that had neither key therefore
            // serializes with both as false.
            json.put("autoplay_sound_enabled", this.autoplaySoundEnabled);
            json.put("stream", this.stream);
            if (this.trackingUrls != null)
            {
                json.put("video_tracking_urls", trackingUrls.parseToJSON());
            }
            if (this.banner != null)
            {
                json.put("video_banner", banner.parseToJSON());
            }
        } catch (Exception ignored)
        {
            // should not happen
        }
        return json;
    }

    /**
     * type is forwarded to the superclass, but getAdContentType still reports "video" whatever
     * type is passed.
     */
    public VideoAd(JSONObject json, String type)
    {
        super(json, type);
    }

    @Override
    public String getAdContentType()
    {
        return "video";
    }

    @Override
    public boolean isVideo()
    {
        return true;
    }
}//end VideoAd
