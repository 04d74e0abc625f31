package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

/**
 * The screen's sizes, in pixels, that artwork, video and sheets are laid out by, read once when
 * created: the screen's width and height, the status bar's height, the edge of square artwork
 * (the screen's shorter side) and the touch slop.
 */
public class ArtworkSize {
    public final int width;
    public final int height;
    public final int screenHeight;
    public final int statusBarHeight;
    public final int edgeSize;
    public final int recommendedWidth;
    public final int recommendedHeight;
    public final int minimumBottomSpace;
    public final int slop;

    public ArtworkSize(Context context) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        screenHeight = height;
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
        edgeSize = Math.min(width, height);
        recommendedWidth = edgeSize;
        recommendedHeight = height;
        minimumBottomSpace = height / 3;
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int height() {
        return height;
    }

    public int portraitWidth() {
        return Math.min(width, height);
    }

    public int landscapeWidth() {
        return Math.max(width, height);
    }
}
