/*
 * Provides static helpers that send a video event's tracking URLs and then record the outcome.
 * reportEventWithData picks the event's URL list from the ad's VideoTrackingUrls, fills in macros
 * from the data map, and hands the list to the ads tracker. On success or failure it records the
 * event with the ad requests service. reportProgress does the same for a supplied list of progress
 * URLs, without macro replacement. An event with no URL list is neither tracked nor recorded.
 */
package com.nornera.android.ads.video;

import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.ads.models.VideoAd;
import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.ads.private_.VideoTrackingUrls;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.util.UrlMacros;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Auxiliary class responsible for reporting video events.
 */
public class VideoEventReporter
{

  /**
   * Reports the given event.
   *
   * @param event   The event.
   * @param videoAd The video.
   */
  public static void reportEvent(final VideoEvent event, final VideoAd videoAd)
  {
    // Null data skips macro replacement and is passed on to trackVideo as null.
    reportEventWithData(event, videoAd, null);
  }

  /**
   * Reports the given event with data.
   *
   * @param event   The event.
   * @param videoAd The video.
   * @param data    The data.
   */
  public static void reportEventWithData(final VideoEvent event, final VideoAd videoAd, final Map<String, Object> data)
  {
    VideoTrackingUrls trackingUrls = videoAd.getTrackingUrls();

    // An ad without tracking URLs reports nothing.
    if (trackingUrls != null)
    {
      List<String> urls = getTrackingUrls(event, trackingUrls);

      if (urls != null && data != null)
      {
        // Each replaced URL is written back into the same list object that getTrackingUrls
        // returned.
        for (int i = 0; i < urls.size(); i++)
        {
          String preParsedUrl = urls.get(i);
          String parsedUrl = UrlMacros.replace(preParsedUrl, data);
          urls.set(i, parsedUrl);
        }
      }

      if (urls != null)
      {
        // After the tracker finishes, success records the event with its data, and failure records
        // it with the error's description.
        AdsServices.getAdsTracker().track(urls, new Callback<Void>()
        {
          @Override
          public void onSuccess(Void result)
          {
            AdsServices.getAdRequests().trackVideo(videoAd, event, data);
          }

          @Override
          public void onError(SdkException error)
          {
            AdsServices.getAdRequests().trackVideoError(videoAd, event, error.describe());
          }
        });
      }
    }
  }

  /**
   * Reports the progress of the video.
   *
   * @param ad       The ad.
   * @param progress The progress.
   * @param urls     The tracking urls of the progress.
   */
  public static void reportProgress(final Advertisement ad, final int progress, final List<String> urls)
  {
    final Map<String, Object> data = new HashMap<>();
    // The progress is stored as an Integer here, while the event data built in InterstitialVideoAd
    // holds strings. This map goes only to trackVideo.
    data.put(VideoEvent.PROGRESS.toString(), progress);

    // A null list sends and records nothing.
    if (urls != null)
    {
      AdsServices.getAdsTracker().track(urls, new Callback<Void>()
      {
        @Override
        public void onSuccess(Void result)
        {
          AdsServices.getAdRequests().trackVideo(ad, VideoEvent.PROGRESS, data);
        }

        @Override
        public void onError(SdkException error)
        {
          AdsServices.getAdRequests().trackVideoError(ad, VideoEvent.PROGRESS, error.describe());
        }
      });
    }
  }

  /**
   * Retrieves the tracking urls of the given event.
   *
   * @param event        The event.
   * @param trackingUrls The tracking urls of the video.
   * @return The list of the tracking urls.
   */
  public static List<String> getTrackingUrls(VideoEvent event, VideoTrackingUrls trackingUrls)
  {
    List<String> urls = null;

    switch (event)
    {
      case CLICK_THRU:
      {
        urls = trackingUrls.getClickUrls();
        break;
      }
      case IMPRESSION:
      {
        urls = trackingUrls.getImpressionUrls();
        break;
      }
      case START:
      {
        urls = trackingUrls.getStartUrls();
        break;
      }
      case FIRST_QUARTILE:
      {
        urls = trackingUrls.getFirstQuartileUrls();
        break;
      }
      case MIDPOINT:
      {
        urls = trackingUrls.getMidpointUrls();
        break;
      }
      case THIRD_QUARTILE:
      {
        urls = trackingUrls.getThirdQuartileUrls();
        break;
      }
      case COMPLETE:
      {
        urls = trackingUrls.getCompleteUrls();
        break;
      }
      case RESUME:
      {
        urls = trackingUrls.getResumeUrls();
        break;
      }
      case PAUSE:
      {
        urls = trackingUrls.getPauseUrls();
        break;
      }
      case ERROR:
      {
        urls = trackingUrls.getErrorUrls();
        break;
      }
      case MUTE:
      {
        urls = trackingUrls.getMuteUrls();
        break;
      }
      case UNMUTE:
      {
        urls = trackingUrls.getUnmuteUrls();
        break;
      }
      case SKIP:
      {
        urls = trackingUrls.getSkipUrls();
        break;
      }
      case RESTART:
      {
        urls = trackingUrls.getRestartUrls();
        break;
      }
      case TIME_SPENT_VIEWING:
      {
        urls = trackingUrls.getTimeSpentViewingUrls();
        break;
      }
      // PROGRESS, SHOW_OVERLAY, HIDE_OVERLAY and UNDEFINED fall through to null, so
      // reportEventWithData sends nothing for them.
      default:
        break;
    }

    return urls;
  }

}
