package com.nornera.android.ads.private_;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.nornera.android.core.profile.Device;
import com.nornera.android.core.util.FlagUtils;

import java.util.HashMap;

/**
 * Feature Support Checker
 */

public final class FeatureSupportChecker
{

  /**
   * Feature Support Cache
   */

  public static HashMap<Feature, Boolean> featureSupport;

  /**
   * Checks if calendar operations are supported
   *
   * @return true, if calendar operations are available
   */

  public static boolean isCalendarSupported(Context context)
  {
    return CalendarPermissionChecker.isGranted(context);
  }

  /**
   * Checks if storing pictures is supported.
   *
   * @return true, if pictures can be stored
   */
  public static boolean isStorePictureSupported(Context context)
  {
    return PictureSaver.isStorageAvailable(context);
  }

  /**
   * Checks if tel: intent is supported.
   *
   * @return true, if at least one telephony application is available
   */
  public static boolean isTelSupported(Context context)
  {
    Intent intent = new Intent(Intent.ACTION_DIAL);
    // A bare "tel:" URI only asks whether any dialer resolves; no number is dialed.
    intent.setData(Uri.parse("tel:"));
    return Device.canHandleIntent(context, intent);
  }

  /**
   * Checks if sms: intent is supported.
   *
   * @return true, if at least one messaging application is available
   */
  public static boolean isSmsSupported(Context context)
  {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("sms:"));
    return Device.canHandleIntent(context, intent);
  }

  /**
   * Checks if inline video is supported.
   *
   * @return true, if the view, its ancestors and the activity's window are hardware-accelerated.
   */
  public static boolean isInlineVideoSupported(@Nullable Activity activity, @Nullable View view)
  {
    if (activity == null || view == null)
    {
      return false;
    }

    // Walks up the view's ancestors; each of them has to be hardware accelerated.
    while (view.isHardwareAccelerated())
    {
      // The parent is not a View, so this is the root of the hierarchy. Any ancestor that is not
      // accelerated has already ended the loop with false.
      if (!(view.getParent() instanceof View))
      {
        // At this point we know that view and all view's ancestors are hardware accelerated.
        // We still need to check Window#FLAG_HARDWARE_ACCELERATED.
        return null != activity.getWindow() && FlagUtils.hasFlag(activity.getWindow().getAttributes().flags, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
      }
      view = (View) view.getParent();
    }

    return false;
  }

  /**
   * Getting all feature supports.
   *
   * @return map of feature names to support states
   */
  public static HashMap<Feature, Boolean> getFeatureSupport(@Nullable Activity activity, @Nullable WebView webView)
  {
    // Once the cache is set, later calls return it and ignore their arguments.
    if (featureSupport == null)
    {
      if (activity == null && webView == null)
      {
        // Nothing to take a context from, and nothing is cached yet, so callers must handle null.
        return null;
      }

      Context context = activity != null ? activity : webView.getContext();
      // The WebView is the view checked for hardware acceleration. With no activity this is always
      // false.
      boolean inlineVideoSupported = isInlineVideoSupported(activity, webView);

      featureSupport = new HashMap<>(Feature.values().length);
      featureSupport.put(Feature.CALENDAR, isCalendarSupported(context));
      featureSupport.put(Feature.INLINE_VIDEO, inlineVideoSupported);
      featureSupport.put(Feature.STORE_PICTURE, isStorePictureSupported(context));
      featureSupport.put(Feature.TEL, isTelSupported(context));
      featureSupport.put(Feature.SMS, isSmsSupported(context));
    }

    return featureSupport;
  }

}
