/*
 * Holds a minimum and a maximum sample count, built from a TransitionData or from JSON and turned
 * back into a TransitionData by toParams. JSON work is delegated to SamplingRangeJson.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

public class SamplingRange implements JsonModel
{
  public int minSamples;

  public int maxSamples;

  public SamplingRange()
  {
    // Default constructor
  }

  public SamplingRange(@NonNull TransitionData input)
  {
    this.minSamples = input.getActivityType();
    this.maxSamples = input.getTransitionType();
  }

  public SamplingRange(@NonNull JSONObject json)
  {
    this();
    parseFromJSON(json);
  }

  /**
   * Passes minSamples then maxSamples, in the same order the TransitionData constructor above read
   * them.
   */
  public TransitionData toParams()
  {
    return new TransitionData(minSamples, maxSamples);
  }

  @Override
  public void parseFromJSON(JSONObject json)
  {
    SamplingRangeJson.populateFromJson(this, json);
  }

  @Override
  public JSONObject parseToJSON() throws SdkParseException
  {
    return SamplingRangeJson.toJson(this);
  }
}
