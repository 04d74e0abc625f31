/*
 * Holds the icon bitmap and an optional large image bitmap for a notification. It provides value
 * equality over both, and a Builder that ImageLoader fills from separate fetch callbacks.
 */
package com.nornera.android.engagement.private_;

import android.graphics.Bitmap;

import com.nornera.android.core.util.Validator;

public class NotificationIcons
{

	public final Bitmap icon;
	public final Bitmap image;

	public NotificationIcons(Bitmap icon, Bitmap image)
	{
		this.icon = icon;
		this.image = image;
	}

	public Bitmap getIcon()
	{
		return icon;
	}

	public Bitmap getImage()
	{
		return image;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		NotificationIcons that = (NotificationIcons) o;

		// Both fields are compared null-safely, so two null images count as equal.
		if (icon != null ? !icon.equals(that.icon) : that.icon != null) return false;
		return !(image != null ? !image.equals(that.image) : that.image != null);

	}

	@Override
	public int hashCode()
	{
		int result = icon != null ? icon.hashCode() : 0;
		result = 31 * result + (image != null ? image.hashCode() : 0);
		return result;
	}

	public static class Builder
	{
		public Bitmap icon;
		public Bitmap image;

		public void setIcon(Bitmap icon)
		{
			this.icon = icon;
		}

		public void setImage(Bitmap image)
		{
			this.image = image;
		}

		public NotificationIcons build()
		{
			// The icon is required. The image may stay null when no image was fetched.
			Validator.notNull(icon, "Icon");
			return new NotificationIcons(icon, image);
		}
	}
}
