/*
 * Names each reportable video event. Its lowercase string serves both as the tracking name and,
 * through toString, as the key for event data.
 */
package com.nornera.android.ads.video;

public enum VideoEvent
{
  CLICK_THRU("click_thru"),
  IMPRESSION("impression"),
  START("start"),
  FIRST_QUARTILE("first_quartile"),
  MIDPOINT("midpoint"),
  THIRD_QUARTILE("third_quartile"),
  COMPLETE("complete"),
  RESUME("resume"),
  PAUSE("pause"),
  ERROR("error"),
  MUTE("mute"),
  UNMUTE("unmute"),
  SKIP("skip"),
  RESTART("restart"),
  TIME_SPENT_VIEWING("time_spent_viewing"),
  /**
   * Has no URL list in getTrackingUrls; it is sent through reportProgress instead.
   */
  PROGRESS("progress"),
  SHOW_OVERLAY("show_overlay"),
  HIDE_OVERLAY("hide_overlay"),
  UNDEFINED("");


  public final String trackingName;

  VideoEvent(String trackingName)
  {
    this.trackingName = trackingName;
  }

  @Override
  public String toString()
  {
    return trackingName;
  }
}
