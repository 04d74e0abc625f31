/*
 * Holds the viewability thresholds: an ad view time, a video time and a view ratio, with defaults
 * of 1000, 2000 and 0.5. The no-argument constructor and resetDefaults set those defaults. The
 * Builder constructor uses the same defaults for any field left null, which is how a reset
 * ViewabilityConfigData becomes a default config again.
 */
package com.nornera.android.ads.private_;

public class ViewabilityConfig
{

  public int adViewTime;
  public int videoTime;
  public float viewRatio;

  public ViewabilityConfig()
  {
    resetDefaults();
  }

  public void resetDefaults()
  {
    adViewTime = 1000;
    videoTime = 2000;
    viewRatio = 0.5f;
  }

  public int getAdViewTime()
  {
    return adViewTime;
  }

  public int getVideoTime()
  {
    return videoTime;
  }

  public int getViewRatioPercent()
  {
    // Truncates rather than rounds: 0.5 gives 50 and 0.339f gives 33. ViewabilityConfigData turns
    // this back into a ratio, so only whole percents survive that round trip.
    return (int) (100 * viewRatio);
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    // Requires an exact class match, so a subclass instance is never equal to this class.
    if (o == null || ViewabilityConfig.class != o.getClass())
    {
      return false;
    }
    ViewabilityConfig that = (ViewabilityConfig) o;
    if (adViewTime != that.adViewTime)
    {
      return false;
    }
    if(videoTime != that.videoTime){
      return false;
    }
    // Float.compare treats NaN as equal to itself and treats 0.0 and -0.0 as different.
    if(Float.compare(that.viewRatio, viewRatio) != 0){
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int result = adViewTime;
    result = 31 * result + videoTime;
    result = 31 * result + (viewRatio != +0.0f ? Float.floatToIntBits(viewRatio) : 0);
    return result;
  }

  public ViewabilityConfig(Builder builder)
  {
    this.adViewTime = (Builder.getAdViewTime(builder) != null) ? Builder.getAdViewTime(builder) : 1000;
    this.videoTime = (Builder.getVideoTime(builder) != null) ? Builder.getVideoTime(builder) : 2000;
    this.viewRatio = (Builder.getViewRatio(builder) != null) ? Builder.getViewRatio(builder) : 0.5f;
  }


  public static class Builder
  {
    public Integer adViewTime;
    public Integer videoTime;
    public Float viewRatio;

    public static Integer getAdViewTime(Builder builder)
    {
      return builder.adViewTime;
    }

    public static Integer getVideoTime(Builder builder){
      return builder.videoTime;
    }

    public static Float getViewRatio(Builder builder){
      return builder.viewRatio;
    }

    public Builder setAdViewTime(Integer adViewTime)
    {
      this.adViewTime = adViewTime;
      return this;
    }

    public Builder setVideoTime(Integer videoTime){
      this.videoTime = videoTime;
      return this;
    }

    public Builder setViewRatio(Float viewRatio){
      this.viewRatio = viewRatio;
      return this;
    }

    public ViewabilityConfig build()
    {
      return new ViewabilityConfig(this);
    }
  }
}
