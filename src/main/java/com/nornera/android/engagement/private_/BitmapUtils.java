package com.nornera.android.engagement.private_;

import android.graphics.Bitmap;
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
}
