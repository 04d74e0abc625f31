/*
 * A frame layout that keeps its media content and image scale type and passes each to a consumer,
 * whether the value arrives before or after that consumer is attached. Setting a value marks it
 * present and pushes it to any attached consumer; attaching a consumer replays a value already
 * set.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    public MediaContent mediaContent;
    /**
     * Records that setMediaContent was called at all, so even a null content that was set gets
     * replayed to a consumer attached later.
     */
    public boolean hasMediaContent;
    public MediaContentConsumer mediaContentConsumer;
    public ImageView.ScaleType scaleType;
    public boolean hasScaleType;
    public ScaleTypeConsumer scaleTypeConsumer;

    public MediaView(Context context) {
        super(context);
    }

    public final synchronized void attachMediaContentConsumer(MediaContentConsumer consumer) {
        mediaContentConsumer = consumer;
        if (hasMediaContent) {
            mediaContentConsumer.setMediaContent(mediaContent);
        }
    }

    /**
     * Attaching replaces any earlier consumer, so only the latest one receives later scale types.
     */
    public final synchronized void attachScaleTypeConsumer(ScaleTypeConsumer consumer) {
        scaleTypeConsumer = consumer;
        if (hasScaleType) {
            scaleTypeConsumer.setScaleType(scaleType);
        }
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        hasScaleType = true;
        this.scaleType = scaleType;
        if (scaleTypeConsumer != null) {
            scaleTypeConsumer.setScaleType(scaleType);
        }
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.hasMediaContent = true;
        this.mediaContent = mediaContent;
        if (mediaContentConsumer != null) {
            mediaContentConsumer.setMediaContent(mediaContent);
        }

    }
}
