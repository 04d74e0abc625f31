/*
 * Converts the tracking url lists of a VideoTrackingUrls to and from JSON, with one string array
 * per event key. toJson writes each non-null list through put, and fillFromJson reads each present
 * array through list into the matching field. Both directions must use the same key strings, or a
 * round trip will not give back the same lists. JSONExceptions from either direction are rethrown
 * as SdkParseException.
 */
package com.nornera.android.ads.private_;

import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON keys of VideoTrackingUrls' url lists. The video progress list is VideoTrackingUrls' own.
 */
public final class VideoTrackingUrlsMapper
{
  private VideoTrackingUrlsMapper()
  {
  }

  /**
   * A null list leaves its key out.
   */
  public static JSONObject toJson(VideoTrackingUrls from)
    throws SdkParseException
  {
    try
    {
      JSONObject json = new JSONObject();
      // These keys must match the ones read in fillFromJson; a key renamed on one side only makes
      // that list disappear when it is read back.
      put(json, "start_urls", from.startUrls);
      put(json, "first_quartile_urls", from.firstQuartileUrls);
      put(json, "midpoint_urls", from.midpointUrls);
      put(json, "third_quartile_urls", from.thirdQuartileUrls);
      put(json, "complete_urls", from.completeUrls);
      put(json, "pause_urls", from.pauseUrls);
      put(json, "resume_urls", from.resumeUrls);
      put(json, "skip_urls", from.skipUrls);
      put(json, "mute_urls", from.muteUrls);
      put(json, "unmute_urls", from.unmuteUrls);
      put(json, "fullscreen_urls", from.fullscreenUrls);
      put(json, "exit_fullscreen_urls", from.exitFullscreenUrls);
      put(json, "click_urls", from.clickUrls);
      put(json, "impression_urls", from.impressionUrls);
      put(json, "error_urls", from.errorUrls);
      put(json, "restart_urls", from.restartUrls);
      put(json, "time_spent_viewing_urls", from.timeSpentViewingUrls);
      return json;
    }
    catch (JSONException exception)
    {
      // Callers see only the SDK's parse exception, which keeps the JSON message and cause.
      throw new SdkParseException("Failed to parse json: " + exception.getMessage(), exception);
    }
  }

  /**
   * Absent or null keys leave their list as it is.
   */
  @SneakyThrows
  public static void fillFromJson(VideoTrackingUrls to, JSONObject from)
  {
    // Because of @SneakyThrows, the SdkParseException below can leave this method without a throws
    // clause.
    try
    {
      // isNull is true both for a missing key and for an explicit JSON null, so either one keeps
      // the field; a value that is not an array makes getJSONArray throw.
      if (!from.isNull("start_urls")) to.startUrls = list(from.getJSONArray("start_urls"));
      if (!from.isNull("first_quartile_urls")) to.firstQuartileUrls = list(from.getJSONArray("first_quartile_urls"));
      if (!from.isNull("midpoint_urls")) to.midpointUrls = list(from.getJSONArray("midpoint_urls"));
      if (!from.isNull("third_quartile_urls")) to.thirdQuartileUrls = list(from.getJSONArray("third_quartile_urls"));
      if (!from.isNull("complete_urls")) to.completeUrls = list(from.getJSONArray("complete_urls"));
      if (!from.isNull("pause_urls")) to.pauseUrls = list(from.getJSONArray("pause_urls"));
      if (!from.isNull("resume_urls")) to.resumeUrls = list(from.getJSONArray("resume_urls"));
      if (!from.isNull("skip_urls")) to.skipUrls = list(from.getJSONArray("skip_urls"));
      if (!from.isNull("mute_urls")) to.muteUrls = list(from.getJSONArray("mute_urls"));
      if (!from.isNull("unmute_urls")) to.unmuteUrls = list(from.getJSONArray("unmute_urls"));
      if (!from.isNull("fullscreen_urls")) to.fullscreenUrls = list(from.getJSONArray("fullscreen_urls"));
      if (!from.isNull("exit_fullscreen_urls")) to.exitFullscreenUrls = list(from.getJSONArray("exit_fullscreen_urls"));
      if (!from.isNull("click_urls")) to.clickUrls = list(from.getJSONArray("click_urls"));
      if (!from.isNull("impression_urls")) to.impressionUrls = list(from.getJSONArray("impression_urls"));
      if (!from.isNull("error_urls")) to.errorUrls = list(from.getJSONArray("error_urls"));
      if (!from.isNull("restart_urls")) to.restartUrls = list(from.getJSONArray("restart_urls"));
      if (!from.isNull("time_spent_viewing_urls")) to.timeSpentViewingUrls = list(from.getJSONArray("time_spent_viewing_urls"));
    }
    catch (JSONException exception)
    {
      throw new SdkParseException("Failed to parse json: " + exception.getMessage(), exception);
    }
  }

  private static void put(JSONObject json, String key, List<String> urls) throws JSONException
  {
    if (urls != null)
    {
      // An empty list still writes an empty array. fillFromJson reads that back as an empty list,
      // rather than leaving the field as it was.
      json.put(key, new JSONArray(urls));
    }
  }

  private static List<String> list(JSONArray array) throws JSONException
  {
    // A new list is made on every call, so an empty array gives an empty list, never null.
    List<String> result = new ArrayList<>();
    for (int i = 0; i < array.length(); i++)
    {
      // If getString rejects any element, the whole parse fails through the caller's catch.
      result.add(array.getString(i));
    }
    return result;
  }
}
