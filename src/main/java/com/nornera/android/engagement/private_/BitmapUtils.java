package com.nornera.android.engagement.private_;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtils
{

    /**
     * Returns null for a null drawable, for a drawable that is not a BitmapDrawable, or for one
     * without a bitmap.
     */
    public static Bitmap extractBitmap(Drawable drawable)
    {
        if (drawable instanceof BitmapDrawable)
        {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null)
            {
                return bitmapDrawable.getBitmap();
            }
        }
        return null;
    }

    /**
     * Decodes the bytes of an image with the given options (null for the defaults); a width and
     * height above 0 halve the image while it stays at least that large. Returns null when the
     * bytes are not an image.
     */
    public static Bitmap decode(byte[] data, BitmapFactory.Options options, int width, int height)
    {
        BitmapFactory.Options decodeOptions = options != null ? options : new BitmapFactory.Options();
        if (width > 0 && height > 0)
        {
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            decodeOptions.inJustDecodeBounds = false;
            int sampleSize = 1;
            while (decodeOptions.outWidth / (sampleSize * 2) >= width && decodeOptions.outHeight / (sampleSize * 2) >= height)
            {
                sampleSize *= 2;
            }
            decodeOptions.inSampleSize = sampleSize;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
    }
}
