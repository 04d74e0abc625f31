package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Readies a picture for reading its colours (the album cover's palette, the video background):
 * a picture stored in another format is copied as full ARGB colour.
 */
public class ImageColorHelper extends BitmapTransformation {

    private static final String ID = "unnamed.ImageColorHelper";

    public ImageColorHelper(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform.getConfig() == Bitmap.Config.ARGB_8888) return toTransform;
        return toTransform.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageColorHelper;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
