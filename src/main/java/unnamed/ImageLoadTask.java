/*
 * Loads one artwork bitmap with Glide for a notification and hands the result to a BitmapTarget.
 * run() builds a bitmap request from url with the given transformation, sized as a square of
 * expandedHeight pixels on each side. The target then reads owner, song and both view sets back
 * through the getters and, if song is still the one the owner holds, writes the bitmap or a
 * placeholder into the views.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import android.graphics.Bitmap;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;

import android.widget.RemoteViews;

public class ImageLoadTask implements Runnable {

    private final PlayerNotification owner;
    private final RequestManager requestManager;
    private final String url;
    private final BitmapTransformation transformation;
    private final int expandedHeight;
    /**
     * The song this load was started for; BitmapTarget compares it by reference with the owner's
     * current song to drop stale results.
     */
    private final BaseSong song;
    private final RemoteViews expandedViews;
    private final RemoteViews collapsedViews;

    ImageLoadTask(final PlayerNotification owner, final RequestManager requestManager, final String url,
                  final BitmapTransformation transformation, int expandedHeight, final BaseSong song,
                  final RemoteViews expandedViews, final RemoteViews collapsedViews) {
        this.owner = owner;
        this.requestManager = requestManager;
        this.url = url;
        this.transformation = transformation;
        this.expandedHeight = expandedHeight;
        this.song = song;
        this.expandedViews = expandedViews;
        this.collapsedViews = collapsedViews;
    }

    PlayerNotification getOwner() {
        return owner;
    }

    BaseSong getSong() {
        return song;
    }

    RemoteViews getExpandedViews() {
        return expandedViews;
    }

    RemoteViews getCollapsedViews() {
        return collapsedViews;
    }

    @Override
    public void run() {
        // url may be null when no artwork exists; Glide then reports a failed load, so the
        // target's onLoadFailed installs the placeholder.
        RequestBuilder<Bitmap> condenser = requestManager.asBitmap().load(url).transform(transformation);
        // expandedHeight is passed as both width and height.
        condenser.into(new BitmapTarget(this, expandedHeight, expandedHeight));
    }
}
