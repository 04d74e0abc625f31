package unnamed;

import com.fennenex.ouvirmusica.R;

/** The push notification's expand and collapse images. */
public final class DrawableIds {
    public static final int ic_expand_notification = R.drawable.ic_expand_notification;
    public static final int ic_collapse_notification = R.drawable.ic_collapse_notification;
}
