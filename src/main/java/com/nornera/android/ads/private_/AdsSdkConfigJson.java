/*
 * Converts the three ads sections of AdsSdkConfigStore to and from JSON under the keys analytics,
 * viewability and en, and each section does its own work through parseToJSON or parseFromJSON. A
 * section is written only when its store field is non-null. It is read only when its key is
 * present and not JSON null, and then a new object replaces the old one.
 */
package com.nornera.android.ads.private_;

import com.nornera.android.core.private_.SdkConfig;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsSdkConfigJson
{
  public static JSONObject toJson(AdsSdkConfigStore store) throws SdkParseException
  {
    try
    {
      JSONObject jsonObject = new JSONObject();

      if (store.analyticsStore != null)
      {
        jsonObject.put("analytics", store.analyticsStore.parseToJSON());
      }
      if(store.viewabilityStore != null) {
        jsonObject.put("viewability", store.viewabilityStore.parseToJSON());
      }
      if (store.criticalErrorStore != null)
      {
        jsonObject.put("en", store.criticalErrorStore.parseToJSON());
      }
      return jsonObject;
    }
    catch (JSONException e)
    {
      throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
    }
  }

  public static void fromJson(AdsSdkConfigStore store, JSONObject jsonObject)
  {
    try
    {
      // A missing key leaves the current store field untouched, so partial JSON keeps earlier
      // values.
      if (!jsonObject.isNull("analytics"))
      {
        store.analyticsStore = new SdkConfig();
        store.analyticsStore.parseFromJSON(jsonObject.getJSONObject("analytics"));
      }
      if(!jsonObject.isNull("viewability")) {
        store.viewabilityStore = new ViewabilityConfigData();
        store.viewabilityStore.parseFromJSON(jsonObject.getJSONObject("viewability"));
      }
      if (!jsonObject.isNull("en"))
      {
        store.criticalErrorStore = new SdkConfig();
        store.criticalErrorStore.parseFromJSON(jsonObject.getJSONObject("en"));
      }
    }
    catch (JSONException e)
    {
      // fromJson declares no checked exception, so sneakyThrow rethrows the SdkParseException
      // unchecked; the throw keyword here only tells the compiler that control ends.
      throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
    }
  }

  // Throws the checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    throw (T) throwable;
  }
}
