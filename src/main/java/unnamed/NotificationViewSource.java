package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/** The custom views of one push notification: collapsed, heads-up and expanded. */
public interface NotificationViewSource {

    RemoteViews createExpandedView(Context context, NotificationData notification, Bitmap wide);

    RemoteViews createHeadsUpView(Context context, NotificationData notification);

    RemoteViews createCollapsedView(Context context, NotificationData notification);
}
