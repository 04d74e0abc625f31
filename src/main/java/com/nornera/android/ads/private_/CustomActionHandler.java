/*
 * Recognises and runs custom action URLs that use a fixed custom scheme. parseActionUrl checks the
 * URL, copies its query into a parameter map and maps the host to a CustomActionType;
 * dispatchAction then routes to the video, picture-storage or calendar handler. Each handler takes
 * shouldHandleAction: false only reports whether the action could run (checkAction), and true also
 * starts it (handleAction). URL syntax errors and IllegalArgumentException, which includes
 * InvalidParameterException from event fields, become a false result.
 */
package com.nornera.android.ads.private_;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.ads.AdActivity;
import com.nornera.android.core.profile.Device;
import com.nornera.android.core.util.IntentUtils;
import com.nornera.android.core.util.UrlUtils;
import com.nornera.android.core.util.Validator;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CustomActionHandler
{
  @NonNull
  public static CustomActionType parseActionType(@NonNull final String actionUrl)
  {
    try
    {
      // Passing null for the map skips query parsing, so only the host decides the type.
      return parseActionUrl(actionUrl, null);
    }
    catch (URISyntaxException e)
    {
      // A null URL also ends here, because parseActionUrl throws URISyntaxException for it.
      return CustomActionType.UNDEFINED;
    }
  }

  public static boolean handleAction(@NonNull final Context context,
                                     @Nullable final String actionUrl)
  {
    return dispatchAction(context, actionUrl, true);
  }

  public static boolean openStorePicture(@NonNull final Context context,
                                         @Nullable final String commandUrl,
                                         boolean shouldHandleAction)
  {
    boolean isValidUrl = Validator.isValidHttpUrl(commandUrl);
    // Storage is queried only when the URL is a valid HTTP URL.
    boolean isStorageAvailable = isValidUrl && PictureSaver.isStorageAvailable(context);
    boolean result = (isValidUrl && isStorageAvailable);

    if (result)
    {
      PictureStoreAction action = PictureStoreActionFactory.create(commandUrl);
      // When only checking, a valid URL and available storage are enough; canStart is asked only
      // when the action will actually run.
      result = shouldHandleAction ? action.canStart(context) : true;

      if (result && shouldHandleAction)
      {
        AdActivity.startActivity(context, action.createActivityConfig());
      }
    }

    return result;
  }

  public static boolean openPlayVideo(@NonNull final Context context,
                                      @Nullable final String commandUrl,
                                      boolean shouldHandleAction)
  {
    boolean result = false;

    if (Validator.isValidHttpUrl(commandUrl))
    {
      Intent intent = IntentUtils.createVideoIntent(context, commandUrl);
      // The resolvability check runs even when only checking, so checkAction and handleAction
      // agree on the result.
      result = Device.canHandleIntent(context, intent);

      if (result && shouldHandleAction)
      {
        context.startActivity(intent);
      }
    }

    return result;
  }

  public static boolean checkAction(@NonNull final Context context,
                                    @Nullable final String actionUrl)
  {
    return dispatchAction(context, actionUrl, false);
  }

  public static boolean dispatchAction(@NonNull final Context context, @Nullable final String actionUrl, boolean shouldHandleAction)
  {
    boolean handled = false;

    try
    {
      // parseActionUrl fills this with the query parameters; the 'url' value is then cast to
      // String.
      Map<String, Object> actionParams = new HashMap<>();
      CustomActionType type = parseActionUrl(actionUrl, actionParams);

      switch (type)
      {
        case PLAY_VIDEO:
          handled = openPlayVideo(context, (String) actionParams.get("url"), shouldHandleAction);
          break;
        case STORE_PICTURE:
          handled = openStorePicture(context, (String) actionParams.get("url"), shouldHandleAction);
          break;
        case CREATE_CALENDAR_EVENT:
          // fromMap throws IllegalArgumentException when start or description is missing, and the
          // catch below turns that into false.
          CalendarEvent event = CalendarEvent.fromMap(actionParams);
          handled = openCalendarEvent(context, event, shouldHandleAction);
          break;
        case UNDEFINED:
        default:
          break;
      }
    }
    catch (IllegalArgumentException e)
    {
      // Malformed actions are reported as not handled
    }
    catch (URISyntaxException e)
    {
      // Malformed actions are reported as not handled
    }

    return handled;
  }

  public static boolean openCalendarEvent(@NonNull Context context, @Nullable CalendarEvent event, boolean shouldHandleAction) {
    Intent intent = CalendarIntentFactory.createIntent(event);

    // Needs a non-null, complete event and granted calendar permission; the intent starts only
    // when shouldHandleAction is true.
    boolean result = event != null && event.hasRequiredFields() && CalendarPermissionChecker.isGranted(context);

    if (result && shouldHandleAction)
    {
      context.startActivity(intent);
    }

    return result;
  }

  public static CustomActionType parseActionUrl(@Nullable String commandUrl, @Nullable Map<String, Object> paramsMap) throws URISyntaxException {
    if (commandUrl == null)
    {
      throw new URISyntaxException("ubee", "The Custom Action url must not be null");
    }

    // new URI throws URISyntaxException for a malformed string, and that exception reaches callers
    // unchanged.
    URI commandUri = new URI(commandUrl);

    // Host and scheme must both exist, and the scheme must equal the fixed value exactly, case
    // included; for example, 'scheme:path' has no host and is rejected.
    if (commandUri.getHost() == null
            || commandUri.getScheme() == null
            || !"ubee".equals(commandUri.getScheme()))
    {
      throw new URISyntaxException(commandUrl, "The Custom Action url must to have host and protocol equals to ubee");
    }

    if (paramsMap != null)
    {
      // The map is cleared first so keys from an earlier use of it do not carry into this action.
      paramsMap.clear();
      paramsMap.putAll(UrlUtils.parseQuery(commandUri));
    }

    // Only the host selects the action type; the path is ignored.
    return CustomActionType.fromHost(commandUri.getHost());
  }
}
