package com.nornera.android.ads.private_;

/**
 * Feature Options Accepted by HTML5 Ads
 */

public enum Feature
{

  /**
   * Calendar
   */
  CALENDAR("calendar"),

  /**
   * Inline Video
   */
  INLINE_VIDEO("inlineVideo"),

  /**
   * SMS
   */
  SMS("sms"),

  /**
   * Storing pictures
   */
  STORE_PICTURE("storePicture"),

  /**
   * Phone dialing
   */
  TEL("tel");

  /**
   * The lowercase name for HTML5 ads. toString returns it, so concatenation gives "inlineVideo",
   * not "INLINE_VIDEO".
   */
  public String value;

  Feature(String value)
  {
    this.value = value;
  }

  @Override
  public String toString()
  {
    return value;
  }

}
