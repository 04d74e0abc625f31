/*
 * JSON-backed model for a native ad's title, description, icon URL and call-to-action text;
 * reading and writing JSON are delegated to NativeAdContentMapper, and the fields stay public so
 * tests can set them directly.
 */
package com.nornera.android.ads.private_;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONObject;

public class NativeAdContent
  implements JsonModel
{

  @VisibleForTesting
  public String title;

  @VisibleForTesting
  public String description;

  @VisibleForTesting
  public String iconUrl;

  @VisibleForTesting
  public String callToAction;

  public String getTitle()
  {
    return title;
  }

  public String getDescription()
  {
    return description;
  }

  public String getIconUrl()
  {
    return iconUrl;
  }

  public String getCallToAction()
  {
    return callToAction;
  }

  public NativeAdContent()
  {

  }

  @Override
  public void parseFromJSON(JSONObject json)
  {
    NativeAdContentMapper.fillFromJson(this, json);
  }

  @Override
  public JSONObject parseToJSON()
    throws SdkParseException
  {
    return NativeAdContentMapper.toJson(this);
  }

  /**
   * Fields that are absent or null in the JSON stay null, since the mapper only assigns values
   * that are present.
   */
  public NativeAdContent(JSONObject json)
  {
    parseFromJSON(json);
  }

}
