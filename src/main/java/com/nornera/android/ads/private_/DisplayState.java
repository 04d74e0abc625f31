/*
 * Holds an ad's geometry in two forms: raw sizes and rectangles, each paired with a scaled copy.
 * Every setter stores the raw value and has the measurer write its scaled partner, so each pair
 * stays consistent. The getters return the live objects, so edits made through them bypass the
 * scaling step. equals, hashCode and copy all cover every size and rectangle.
 */
package com.nornera.android.ads.private_;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.FloatSize;
import com.nornera.android.core.util.ScreenMeasurer;

public class DisplayState
{

  /**
   * The fields are final but the objects are mutable; values change in place and the references
   * never do.
   */
  @NonNull
  public final Context context;

  public final ScreenMeasurer measurer;

  @NonNull
  public final FloatSize sourceSize;

  @NonNull
  public final FloatSize targetSize;

  @NonNull
  public final Rect currentRect;

  @NonNull
  public final Rect scaledCurrentRect;

  @NonNull
  public final Rect maxRect;

  @NonNull
  public final Rect scaledMaxRect;

  @NonNull
  public final Rect closeRect;

  @NonNull
  public final Rect scaledCloseRect;

  public DisplayState(Context context, ScreenMeasurer measurer)
  {
    // Keeps only the application context, which equals also compares.
    this.context = context.getApplicationContext();
    this.measurer = measurer;

    this.sourceSize = new FloatSize();
    this.targetSize = new FloatSize();

    this.currentRect = new Rect();
    this.scaledCurrentRect = new Rect();

    this.maxRect = new Rect();
    this.scaledMaxRect = new Rect();

    this.closeRect = new Rect();
    this.scaledCloseRect = new Rect();

  }

  /**
   * The target size is recomputed from the source on every call, so the two never drift apart.
   */
  public void updateSourceSize(int width, int height)
  {
    this.sourceSize.setSize(width, height);
    this.measurer.scaleSize(sourceSize, targetSize);
  }

  @NonNull
  public FloatSize getTargetSize()
  {
    return targetSize;
  }

  @NonNull
  public Rect getCurrentRect()
  {
    return currentRect;
  }

  @NonNull
  public Rect getScaledCurrentRect()
  {
    return scaledCurrentRect;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || (DisplayState.class != o.getClass()))
    {
      return false;
    }

    DisplayState that = (DisplayState) o;

    if (!context.equals(that.context))
    {
      return false;
    }
    if (!sourceSize.equals(that.sourceSize))
    {
      return false;
    }
    if (!targetSize.equals(that.targetSize))
    {
      return false;
    }
    if (!currentRect.equals(that.currentRect))
    {
      return false;
    }
    if (!scaledCurrentRect.equals(that.scaledCurrentRect))
    {
      return false;
    }
    if (!maxRect.equals(that.maxRect))
    {
      return false;
    }
    if (!scaledMaxRect.equals(that.scaledMaxRect))
    {
      return false;
    }
    if (!closeRect.equals(that.closeRect))
    {
      return false;
    }
    return scaledCloseRect.equals(that.scaledCloseRect);
  }

  @NonNull
  public Rect getMaxRect()
  {
    return maxRect;
  }

  @NonNull
  public Rect getScaledMaxRect()
  {
    return scaledMaxRect;
  }

  @NonNull
  public Rect getCloseRect()
  {
    return closeRect;
  }

  @NonNull
  public Rect getScaledCloseRect()
  {
    return scaledCloseRect;
  }

  /**
   * Combines the same fields equals compares, in the same order, so equal states hash alike.
   */
  @Override
  public int hashCode()
  {
    int result = context.hashCode();
    result = 31 * result + sourceSize.hashCode();
    result = 31 * result + targetSize.hashCode();
    result = 31 * result + currentRect.hashCode();
    result = 31 * result + scaledCurrentRect.hashCode();
    result = 31 * result + maxRect.hashCode();
    result = 31 * result + scaledMaxRect.hashCode();
    result = 31 * result + closeRect.hashCode();
    result = 31 * result + scaledCloseRect.hashCode();
    return result;
  }

  /**
   * Rebuilds state through the setters so the scaled values are recomputed. The size is cast to
   * int, so a fractional width such as 320.7 becomes 320 in the copy.
   */
  public DisplayState copy()
  {
    DisplayState result = new DisplayState(this.context, this.measurer);

    result.updateSourceSize((int) getSourceSize().width, (int) getSourceSize().height);
    result.setCurrentRect(getCurrentRect());
    result.setCloseRect(getCloseRect());
    result.setMaxRect(getMaxRect());

    return result;
  }

  /**
   * Rect.set copies the coordinates, so the caller may reuse its rect afterwards.
   */
  public void setMaxRect(Rect rect)
  {
    maxRect.set(rect);
    measurer.scaleRect(rect, scaledMaxRect);
  }

  public void setCloseRect(Rect rect)
  {
    closeRect.set(rect);
    measurer.scaleRect(rect, scaledCloseRect);
  }

  @NonNull
  public FloatSize getSourceSize()
  {
    return sourceSize;
  }

  public void setCurrentRect(Rect rect)
  {
    currentRect.set(rect);
    measurer.scaleRect(rect, scaledCurrentRect);
  }

}
