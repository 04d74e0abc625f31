package unnamed;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Results are compared by reference with the owner's current song. A newer update or release()
 * makes earlier results be dropped, and only a match changes the notification.
 */
public class BitmapTarget extends SimpleTarget<Bitmap> {

    private final ImageLoadTask owner;

    public BitmapTarget(final ImageLoadTask owner, int width, int height) {
        super(width, height);
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // The requested image can only be displayed to the user at a later time.
        // Guard against the possibility that the wanted image is not the last one requested.
        if (owner.getOwner().getSong() != owner.getSong()) {
            return;
        }
        super.onLoadFailed(errorDrawable);
        // When the current request fails, the placeholder is shown, and this also attaches the new
        // views.
        owner.getOwner().setPlaceholderArtwork(owner.getExpandedViews(), owner.getCollapsedViews());
    }

    @Override
    public void onResourceReady(Bitmap b, Transition<? super Bitmap> imageTransition) {
        // The requested image can only be displayed to the user at a later time.
        // Guard against the possibility that the wanted image is not the last one requested.
        if (owner.getOwner().getSong() != owner.getSong()) {
            return;
        } else {
            owner.getOwner().setArtworkBitmap(b, owner.getExpandedViews(), owner.getCollapsedViews());
        }
    }
}
