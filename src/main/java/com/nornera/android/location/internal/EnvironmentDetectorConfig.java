/*
 * Holds the tuning values an environment detector reads to classify a place as indoor or outdoor:
 * two access-point count thresholds, two minimum counts, two RSSI average thresholds, and an
 * outdoor and an indoor RSSI range. A config comes either from the no-argument constructor, which
 * applies the defaults, or from EnvironmentDetectorConfigBuilder, whose unset values fall back to
 * the same defaults one field at a time. All fields are public and mutable, and equals, hashCode
 * and toString cover all eight of them.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.IntegerRange;

public class EnvironmentDetectorConfig {

  /**
   * Amount of Access Points to decide if current environment is indoor or outdoor.
   * <p>
   * Default is 15.
   */
  public int firstAccessPointsNumberThreshold;

  /**
   * Amount of Access Points to decide if current environment is indoor or outdoor.
   * <p>
   * Default is 8.
   */
  public int secondAccessPointsNumberThreshold;

  /**
   * Amount of Access Points to be used as a thrust factor to detect environment.
   * <p>
   * Default is 1.
   */
  public int minimumFirstOrderAccessPoints;

  /**
   * Amount of Access Points to be used as a thrust factor to detect environment.
   * <p>
   * Default is 3.
   */
  public int minimumSecondOrderAccessPoints;

  /**
   * The rssi average threshold of the first group wifis.
   * <p>
   * Default is -80.
   */
  public double firstAccessPointsAverageThreshold;

  /**
   * The rssi average threshold of the second group wifis.
   * <p>
   * Default is -85.
   */
  public double secondAccessPointsAverageThreshold;

  /**
   * The outdoor rssi ranges
   */
  public IntegerRange outdoorRange;

  /**
   * The indoor rssi ranges
   */
  public IntegerRange indoorRange;

  /**
   * Default indoor range. Every config given defaults, by either creation path, refers to this one
   * instance rather than to a copy of it.
   */
  public static final IntegerRange INDOOR_RANGE = IntegerRange.of(-110, -90);
  /**
   * Default outdoor range, shared across configs in the same way as INDOOR_RANGE.
   */
  public static final IntegerRange OUTDOOR_RANGE = IntegerRange.of(-70, -50);

  public int getFirstAccessPointsNumberThreshold() {
    return firstAccessPointsNumberThreshold;
  }

  public int getSecondAccessPointsNumberThreshold() {
    return secondAccessPointsNumberThreshold;
  }

  public int getMinimumFirstOrderAccessPoints() {
    return minimumFirstOrderAccessPoints;
  }

  public int getMinimumSecondOrderAccessPoints() {
    return minimumSecondOrderAccessPoints;
  }

  public double getFirstAccessPointsAverageThreshold() {
    return firstAccessPointsAverageThreshold;
  }

  public double getSecondAccessPointsAverageThreshold() {
    return secondAccessPointsAverageThreshold;
  }

  public IntegerRange getOutdoorRange() {
    return outdoorRange;
  }

  public IntegerRange getIndoorRange() {
    return indoorRange;
  }

  /**
   * An exact class match is required, so a subclass instance never equals a base instance even
   * with identical values. Doubles are compared with Double.compare, so two NaN thresholds count
   * as equal while 0.0 and -0.0 do not. The ranges are compared null-safely.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || EnvironmentDetectorConfig.class != o.getClass()) return false;

    EnvironmentDetectorConfig that = (EnvironmentDetectorConfig) o;

    if (firstAccessPointsNumberThreshold != that.firstAccessPointsNumberThreshold) return false;
    if (secondAccessPointsNumberThreshold != that.secondAccessPointsNumberThreshold) return false;
    if (minimumFirstOrderAccessPoints != that.minimumFirstOrderAccessPoints) return false;
    if (minimumSecondOrderAccessPoints != that.minimumSecondOrderAccessPoints) return false;
    if (Double.compare(that.firstAccessPointsAverageThreshold, firstAccessPointsAverageThreshold)
      != 0) return false;
    if (Double.compare(that.secondAccessPointsAverageThreshold, secondAccessPointsAverageThreshold)
      != 0) return false;
    if (outdoorRange != null ? !outdoorRange.equals(that.outdoorRange) : that.outdoorRange != null)
      return false;
    return indoorRange != null ? indoorRange.equals(that.indoorRange) : that.indoorRange == null;
  }

  /**
   * Mixes the fields with the usual factor of 31, in the same order that equals checks them. Each
   * double is folded from its 64-bit pattern by XORing its high and low halves, which keeps the
   * hash consistent with the Double.compare checks in equals. A null range contributes 0.
   */
  @Override public int hashCode() {
    int result;
    long temp;
    result = firstAccessPointsNumberThreshold;
    result = 31 * result + secondAccessPointsNumberThreshold;
    result = 31 * result + minimumFirstOrderAccessPoints;
    result = 31 * result + minimumSecondOrderAccessPoints;
    temp = Double.doubleToLongBits(firstAccessPointsAverageThreshold);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(secondAccessPointsAverageThreshold);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + (outdoorRange != null ? outdoorRange.hashCode() : 0);
    result = 31 * result + (indoorRange != null ? indoorRange.hashCode() : 0);
    return result;
  }

  /**
   * Overwrites every field, including any values set earlier. These numbers must stay identical to
   * the fallbacks in the builder-based constructor, or the two ways of creating a config will
   * disagree.
   */
  public void applyDefaults() {
    firstAccessPointsNumberThreshold = 15;
    secondAccessPointsNumberThreshold = 8;
    firstAccessPointsAverageThreshold = -80.0;
    secondAccessPointsAverageThreshold = -85.0;
    minimumFirstOrderAccessPoints = 1;
    minimumSecondOrderAccessPoints = 3;
    outdoorRange = OUTDOOR_RANGE;
    indoorRange = INDOOR_RANGE;
  }

  @NonNull @Override public String toString() {
    return "EnvironmentDetectorConfig{" +
      "firstAccessPointsNumberThreshold=" + firstAccessPointsNumberThreshold +
      ", secondAccessPointsNumberThreshold=" + secondAccessPointsNumberThreshold +
      ", minimumFirstOrderAccessPoints=" + minimumFirstOrderAccessPoints +
      ", minimumSecondOrderAccessPoints=" + minimumSecondOrderAccessPoints +
      ", firstAccessPointsAverageThreshold=" + firstAccessPointsAverageThreshold +
      ", secondAccessPointsAverageThreshold=" + secondAccessPointsAverageThreshold +
      ", outdoorRange=" + outdoorRange +
      ", indoorRange=" + indoorRange +
      '}';
  }

  /**
   * Resolves each setting on its own: a non-null builder value wins and a null one falls back to
   * its default. For example, a builder with only setIndoorRange called yields 15, 8, 1, 3, -80.0,
   * -85.0, OUTDOOR_RANGE and the given indoor range.
   */
  private EnvironmentDetectorConfig(EnvironmentDetectorConfigBuilder builder) {
    firstAccessPointsNumberThreshold = builder.getFirstAccessPointsNumberThreshold() != null
      ? builder.getFirstAccessPointsNumberThreshold()
      : 15;
    secondAccessPointsNumberThreshold = builder.getSecondAccessPointsNumberThreshold() != null
      ? builder.getSecondAccessPointsNumberThreshold()
      : 8;
    minimumFirstOrderAccessPoints = builder.getMinimumFirstOrderAccessPoints() != null
      ? builder.getMinimumFirstOrderAccessPoints()
      : 1;
    minimumSecondOrderAccessPoints = builder.getMinimumSecondOrderAccessPoints() != null
      ? builder.getMinimumSecondOrderAccessPoints()
      : 3;
    firstAccessPointsAverageThreshold = builder.getFirstAccessPointsAverageThreshold() != null ?
      builder.getFirstAccessPointsAverageThreshold()
      : -80.0;
    secondAccessPointsAverageThreshold = builder.getSecondAccessPointsAverageThreshold() != null
      ? builder.getSecondAccessPointsAverageThreshold()
      : -85.0;
    outdoorRange = builder.getOutdoorRange() != null
      ? builder.getOutdoorRange()
      : OUTDOOR_RANGE;
    indoorRange = builder.getIndoorRange() != null
      ? builder.getIndoorRange()
      : INDOOR_RANGE;
  }

  /**
   * Without the applyDefaults call, the ints and doubles here would be 0 and both ranges would be
   * null.
   */
  public EnvironmentDetectorConfig() {
    applyDefaults();
  }

  /**
   * Stores each value boxed so that null means "not set". Passing null to a setter therefore
   * restores that field's default at build time instead of storing a zero.
   */
  public static class EnvironmentDetectorConfigBuilder {
    private Integer firstAccessPointsNumberThreshold;
    private Integer secondAccessPointsNumberThreshold;
    private Integer minimumFirstOrderAccessPoints;
    private Integer minimumSecondOrderAccessPoints;
    private Double firstAccessPointsAverageThreshold;
    private Double secondAccessPointsAverageThreshold;
    private IntegerRange outdoorRange;
    private IntegerRange indoorRange;

    /**
     * These package-private readers are what the private config constructor uses to tell set
     * values from unset ones.
     */
    Integer getFirstAccessPointsNumberThreshold() {
      return firstAccessPointsNumberThreshold;
    }

    Integer getSecondAccessPointsNumberThreshold() {
      return secondAccessPointsNumberThreshold;
    }

    Integer getMinimumFirstOrderAccessPoints() {
      return minimumFirstOrderAccessPoints;
    }

    Integer getMinimumSecondOrderAccessPoints() {
      return minimumSecondOrderAccessPoints;
    }

    Double getFirstAccessPointsAverageThreshold() {
      return firstAccessPointsAverageThreshold;
    }

    Double getSecondAccessPointsAverageThreshold() {
      return secondAccessPointsAverageThreshold;
    }

    IntegerRange getOutdoorRange() {
      return outdoorRange;
    }

    IntegerRange getIndoorRange() {
      return indoorRange;
    }

    /**
     * Each setter replaces the stored value and returns this builder, so calls can be chained
     * before build.
     */
    public EnvironmentDetectorConfigBuilder setFirstAccessPointsNumberThreshold(
      Integer firstAccessPointsNumberThreshold) {
      this.firstAccessPointsNumberThreshold = firstAccessPointsNumberThreshold;
      return this;
    }

    public EnvironmentDetectorConfigBuilder setSecondAccessPointsNumberThreshold(
      Integer secondAccessPointsNumberThreshold) {
      this.secondAccessPointsNumberThreshold = secondAccessPointsNumberThreshold;
      return this;
    }

    public EnvironmentDetectorConfigBuilder setMinimumFirstOrderAccessPoints(
      Integer minimumFirstOrderAccessPoints) {
      this.minimumFirstOrderAccessPoints = minimumFirstOrderAccessPoints;
      return this;
    }

    public EnvironmentDetectorConfigBuilder setMinimumSecondOrderAccessPoints(
      Integer minimumSecondOrderAccessPoints) {
      this.minimumSecondOrderAccessPoints = minimumSecondOrderAccessPoints;
      return this;
    }

    public EnvironmentDetectorConfigBuilder setFirstAccessPointsAverageThreshold(
      Double firstAccessPointsAverageThreshold) {
      this.firstAccessPointsAverageThreshold = firstAccessPointsAverageThreshold;
      return this;
    }

    public EnvironmentDetectorConfigBuilder setSecondAccessPointsAverageThreshold(
      Double secondAccessPointsAverageThreshold) {
      this.secondAccessPointsAverageThreshold = secondAccessPointsAverageThreshold;
      return this;
    }

    public EnvironmentDetectorConfigBuilder setOutdoorRange(
      IntegerRange outdoorRange) {
      this.outdoorRange = outdoorRange;
      return this;
    }

    public EnvironmentDetectorConfigBuilder setIndoorRange(
      IntegerRange indoorRange) {
      this.indoorRange = indoorRange;
      return this;
    }

    /**
     * Creates a new config on each call without resetting the builder. One builder can therefore
     * produce several configs, and later setter calls don't change configs already built.
     */
    public EnvironmentDetectorConfig build() {
      return new EnvironmentDetectorConfig(this);
    }
  }
}
