/*
 * Holds the tracking URL lists for a video ad's playback events plus time-tagged progress URLs,
 * and converts them to and from JSON. The object is first filled or built by
 * VideoTrackingUrlsMapper, then the progress entries, kept as pairs of URL and time, are read or
 * written here under the "video_progress_urls" key. Parsing reports bad input by throwing
 * SdkParseException, while serializing only logs a failure and returns the object built so far.
 */
package com.nornera.android.ads.private_;

import android.util.Log;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoTrackingUrls
  implements JsonModel
{
  public List<String> startUrls;
  public List<String> firstQuartileUrls;
  public List<String> midpointUrls;
  public List<String> thirdQuartileUrls;
  public List<String> completeUrls;
  public List<String> pauseUrls;
  public List<String> resumeUrls;
  public List<String> skipUrls;
  public List<String> muteUrls;
  public List<String> unmuteUrls;
  public List<String> fullscreenUrls;
  public List<String> exitFullscreenUrls;
  public List<String> clickUrls;
  public List<String> impressionUrls;
  public List<String> errorUrls;
  public List<String> restartUrls;
  public List<String> timeSpentViewingUrls;
  /**
   * Each pair holds the URL first and its time second, both kept as text.
   */
  public List<com.nornera.android.core.util.Pair<String, String>> videoProgressUrls;

  public VideoTrackingUrls()
  {

  }

  private void parseVideoProgressUrls(JSONArray json) throws JSONException
  {
    // A fresh list replaces any previous one before the loop, so a malformed element leaves it
    // holding only the entries read before it.
    videoProgressUrls = new ArrayList<com.nornera.android.core.util.Pair<String, String>>();
    for (int i = 0; i < json.length(); i++)
    {
      JSONObject jsonObject = json.getJSONObject(i);
      // getString throws JSONException when either key is missing in an element, failing the whole
      // parse; a numeric time such as 5 is coerced to "5".
      videoProgressUrls.add(new com.nornera.android.core.util.Pair<String, String>(jsonObject.getString("video_progress_url"),
                                                                                       jsonObject.getString("video_progress_time")));
    }
  }

  private JSONArray toVideoProgressJson() throws JSONException
  {
    JSONArray json = new JSONArray();

    // Requires videoProgressUrls to be non-null; parseToJSON checks this before calling.
    for (com.nornera.android.core.util.Pair<String, String> entry : videoProgressUrls)
    {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("video_progress_url", entry.getFirst());
      jsonObject.put("video_progress_time", entry.getSecond());
      json.put(jsonObject);
    }

    return json;
  }

  public List<String> getStartUrls()
  {
    return startUrls;
  }

  public List<String> getFirstQuartileUrls()
  {
    return firstQuartileUrls;
  }

  public List<String> getMidpointUrls()
  {
    return midpointUrls;
  }

  public List<String> getThirdQuartileUrls()
  {
    return thirdQuartileUrls;
  }

  public List<String> getCompleteUrls()
  {
    return completeUrls;
  }

  public List<String> getPauseUrls()
  {
    return pauseUrls;
  }

  public List<String> getResumeUrls()
  {
    return resumeUrls;
  }

  public List<String> getSkipUrls()
  {
    return skipUrls;
  }

  public List<String> getMuteUrls()
  {
    return muteUrls;
  }

  public List<String> getUnmuteUrls()
  {
    return unmuteUrls;
  }

  public List<String> getFullscreenUrls()
  {
    return fullscreenUrls;
  }

  public List<String> getExitFullscreenUrls()
  {
    return exitFullscreenUrls;
  }

  public List<String> getClickUrls()
  {
    return clickUrls;
  }

  public List<String> getImpressionUrls()
  {
    return impressionUrls;
  }

  public List<String> getErrorUrls()
  {
    return errorUrls;
  }

  public List<String> getRestartUrls()
  {
    return restartUrls;
  }

  public List<String> getTimeSpentViewingUrls()
  {
    return timeSpentViewingUrls;
  }

  public List<com.nornera.android.core.util.Pair<String, String>> getVideoProgressUrls()
  {
    return videoProgressUrls;
  }

  @Override
  @SneakyThrows
  public void parseFromJSON(JSONObject json)
  {
    // The mapper fills the other fields first, so a JSONException from the progress array aborts
    // only after those are already set.
    VideoTrackingUrlsMapper.fillFromJson(this, json);

    try
    {
      // Without the key the list is left as it was, which is null on a new instance.
      if(json.has("video_progress_urls"))
      {
        parseVideoProgressUrls(json.getJSONArray("video_progress_urls"));
      }
    }
    catch ( JSONException exp )
    {
      // SneakyThrows lets this SdkParseException escape the non-throwing parseFromJSON signature.
      throw new SdkParseException("Invalid JSONMapping for VideoTrackingUrls", exp);
    }

  }

  @Override
  public JSONObject parseToJSON()
    throws SdkParseException
  {
    JSONObject jsonObject = VideoTrackingUrlsMapper.toJson(this);
    try
    {
      // A null list leaves the key out, matching parseFromJSON, which then leaves the list null.
      if (videoProgressUrls != null)
      {
        jsonObject.put("video_progress_urls", toVideoProgressJson());
      }
    }
    catch ( JSONException exp )
    {
      // Only logged: the progress key is then absent and the rest of the object is still returned.
      Log.w(VideoTrackingUrls.class.getSimpleName(), "VideoTrackingUrls JSONMapping has failed", exp );
    }

    return jsonObject;
  }

  public VideoTrackingUrls(JSONObject json)
  {
    parseFromJSON(json);
  }

}
