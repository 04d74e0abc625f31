/*
 * Builds RemoteViews for three notification layouts: expanded, heads-up and collapsed. Each create
 * method inflates its layout by id and then runs a shared set of bind helpers that set text,
 * colours, icons, visibility and click intents. Title, text, actions, play button and content
 * intent come from the notification and intent held by the factory. The style, and for the
 * expanded view the image, come from the call's arguments. The Android version is checked once per
 * factory to choose how title and time are shown.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class NotificationViewFactory implements NotificationViewSource {

    /**
     * Computed once at construction; N is API level 24.
     */
    public final boolean isNougatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;

    public final NotificationData notification;
    public final PendingIntent contentIntent;

    public NotificationViewFactory(NotificationData notification, PendingIntent contentIntent) {
        this.notification = notification;
        this.contentIntent = contentIntent;
    }

    @Override
    public RemoteViews createExpandedView(Context context, NotificationData notification,
                                          Bitmap wide) {
        RemoteViews view = new RemoteViews(context.getPackageName(), LayoutIds.gcm_n_notification_expanded);
        NotificationStyle style = notification.getStyle();
        // A null bitmap makes the expanded view text-only: ten text lines, padding placeholder
        // shown, image container gone.
        boolean showImage = wide != null;
        // Actions come from the notification this factory was built for
        boolean showActions = this.notification.hasActions() && !this.notification.getActions().isEmpty();

        bindTime(view);
        bindTitle(view);
        bindHeader(view, style);
        bindExpandButton(view, style,/*isCollapsed=*/false);
        // Two lines with an image and ten without; the heads-up view uses 2 and the collapsed view
        // 1.
        bindText(view, showImage ? 2 : 10);
        bindImage(view, wide, showImage);
        bindBottomPadding(view, showImage);
        // When showActions is false, bindActions returns at once and the action views keep their
        // layout defaults.
        bindActions(view, style, showActions);
        bindPlayButton(view);

        return view;
    }

    @Override
    public RemoteViews createHeadsUpView(Context context, NotificationData notification) {
        RemoteViews view = new RemoteViews(context.getPackageName(), LayoutIds.gcm_n_notification_heads_up);
        NotificationStyle style = notification.getStyle();

        bindTime(view);
        bindTitle(view);
        bindHeader(view, style);
        bindText(view, 2);
        // Passing true hides the bottom padding placeholder, although the heads-up view binds no
        // image.
        bindBottomPadding(view, /*showImage*/true);

        return view;
    }

    @Override
    public RemoteViews createCollapsedView(Context context, NotificationData notification) {
        RemoteViews view = new RemoteViews(context.getPackageName(), LayoutIds.gcm_n_notification_collapsed);
        NotificationStyle style = notification.getStyle();

        bindTime(view);
        bindTitle(view);
        bindHeader(view, style);
        // The collapsed view gets the expand icon, while the expanded view passes false and gets
        // the collapse icon.
        bindExpandButton(view, style, /*isCollapsed=*/true);
        bindText(view, 1);

        return view;
    }

    public final void bindActions(RemoteViews view, NotificationStyle style,
                                  boolean show) {
        // Nothing is changed when show is false, so the actions container keeps the visibility the
        // layout declares.
        if (!show) return;
        int[] ids = {ViewIds.action1 , ViewIds.action2 , ViewIds.action3 };
        ArrayList<NotificationData.ActionData> actions = notification.getActions();
        // There are only three slots, so with five actions the first three are bound and the rest
        // are dropped; with one action, slots two and three stay as laid out.
        for (int i = 0; i < 3 && i < actions.size(); i++) {
            view.setTextColor(ids[i], style.getTextColor());
            view.setTextViewText(ids[i], actions.get(i).getTitle());
            view.setOnClickPendingIntent(ids[i], actions.get(i).getIntent());
            view.setViewVisibility(ids[i], View.VISIBLE);
        }
        // The container is made visible after the loop, whatever number of actions was bound.
        view.setViewVisibility(ViewIds.actions, View.VISIBLE);
    }

    public final void bindHeader(RemoteViews view, NotificationStyle style) {
        // Header
        view.setTextColor(ViewIds.app_name_text, style.getTextColor());
        view.setTextViewText(ViewIds.app_name_text, style.getAppName());
        view.setImageViewResource(ViewIds.icon, style.getSmallIconRes());
    }

    public final void bindExpandButton(RemoteViews view, NotificationStyle style,
                                       boolean isCollapsed) {
        view.setImageViewResource(ViewIds.expand_button, isCollapsed
                ? DrawableIds.ic_expand_notification
                : DrawableIds.ic_collapse_notification);
        // Tints the button by calling setColorFilter on it with the style's tint colour.
        view.setInt(ViewIds.expand_button, "setColorFilter", style.getTintColor());
        view.setViewVisibility(ViewIds.expand_button, View.VISIBLE);
    }

    public final void bindImage(RemoteViews view, Bitmap image,
                                boolean showImage) {
        if (showImage) {
            view.setImageViewBitmap(ViewIds.image, image);
            view.setOnClickPendingIntent(ViewIds.image_container, this.contentIntent);
        }
        // GONE removes the container from layout when there is no image; the bitmap and click
        // intent are set only when it is shown.
        view.setViewVisibility(ViewIds.image_container, showImage ? View.VISIBLE : View.GONE);
    }

    public final void bindText(RemoteViews view, int maxLines) {
        // Only the collapsed view passes 1, so only it is also forced to a single line.
        if (maxLines == 1) {
            view.setBoolean(ViewIds.text, "setSingleLine", true);
        }
        view.setInt(ViewIds.text, "setMaxLines", maxLines);
    }

    public final void bindPlayButton(RemoteViews view) {
        // The click intent is set even when the button is hidden.
        view.setViewVisibility(ViewIds.play_button, notification.hasPlayButton() ? View.VISIBLE : View.GONE);
        view.setOnClickPendingIntent(ViewIds.play_button, this.contentIntent);
    }

    public final void bindBottomPadding(RemoteViews view, boolean showImage) {
        // The placeholder is the inverse of the image: it is visible only when no image is shown.
        view.setViewVisibility(ViewIds.text_bottom_padding_placeholder,
                showImage ? View.GONE : View.VISIBLE);
    }

    public final void bindTitle(RemoteViews view) {
        // From N on, the title goes in the title view; before N it goes in the header text, with
        // line1 hidden and the header text and its divider shown.
        if (isNougatOrLater) {
            view.setTextViewText(ViewIds.title, notification.getTitle());
        } else {
            // Fallback for non-Nougat
            view.setTextViewText(ViewIds.header_text, notification.getTitle());
            view.setViewVisibility(ViewIds.line1, View.GONE);
            view.setViewVisibility(ViewIds.header_text, View.VISIBLE);
            view.setViewVisibility(ViewIds.header_text_divider, View.VISIBLE);
        }
        // Body text is set in both version branches.
        view.setTextViewText(ViewIds.text, notification.getText());
    }

    public final void bindTime(RemoteViews view) {
        // Before N nothing is set, so the time and its divider keep the visibility the layout
        // gives them.
        if (isNougatOrLater) {
            view.setBoolean(ViewIds.time, "setShowRelativeTime", true);
            view.setLong(ViewIds.time, "setTime", notification.getTimestamp());
            view.setViewVisibility(ViewIds.time, View.VISIBLE);
            view.setViewVisibility(ViewIds.time_divider, View.VISIBLE);
        }
    }
}
