/*
 * Builds and refreshes a media-player notification drawn with custom RemoteViews. update() records
 * the current song and posts a task to the main looper that builds collapsed and expanded views,
 * then picks an artwork source by player mode: album-photo search for local modes, a YouTube
 * thumbnail for video mode, none otherwise. Each path posts an ImageLoadTask to the same handler;
 * its result is applied only if the song still matches getSong(), and then the views are placed on
 * the one Notification and the listener is told. release() clears the song so pending results are
 * ignored. Call setListener before updating, or results reach no one.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.RequestManager;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.fennenex.ouvirmusica.Backend.Models.Photo;
import com.fennenex.ouvirmusica.R;
import com.fennenex.ouvirmusica.Services.NotificationBroadcastReceiver;

public class PlayerNotification {

    /**
     * Labels read once in the constructor and used as content descriptions for the control
     * buttons.
     */
    private String playText;
    private String pauseText;
    private String previousText;
    private String nextText;
    private String shareText;
    private String closeText;

    /**
     * Prefix joined with title and artist to describe the whole notification.
     */
    private String contentDescription;

    /**
     * Bound to the main looper; view building and image load tasks are both posted here, so they
     * run on the main thread in the order posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built once by Builder; only its contentView and bigContentView fields are replaced later,
     * and the same instance goes to the listener and to getNotification().
     */
    private final Notification notification;
    /**
     * Most recent song given to update(); null after release() or a null update. BitmapTarget
     * compares against it to discard outdated artwork.
     */
    private BaseSong song;

    /**
     * Created once in the constructor; each broadcasts to NotificationBroadcastReceiver with its
     * own action, and they are reused for every rebuilt view.
     */
    private PendingIntent playPauseIntent;
    private PendingIntent previousIntent;
    private PendingIntent nextIntent;
    private PendingIntent shareIntent;
    private PendingIntent closeIntent;

    private NotificationListener listener;

    /**
     * Reached only through Builder.build(), which supplies the already built Notification.
     */
    private PlayerNotification(final Notification notification, final Context context) {
        this.notification = notification;

        Resources resources = context.getResources();
        playText              = resources.getString(R.string.ac_bt_play);
        pauseText             = resources.getString(R.string.ac_bt_pause);
        previousText          = resources.getString(R.string.ac_bt_previous);
        nextText              = resources.getString(R.string.ac_bt_next);
        shareText             = resources.getString(R.string.ac_bt_share);
        closeText             = resources.getString(R.string.ac_bt_close);
        contentDescription    = resources.getString(R.string.ac_content_notification);

        Intent buttonPlayPause = new Intent(context, NotificationBroadcastReceiver.class);
        buttonPlayPause.setAction("com.fennenex.ouvirmusica.notification_play_pause");
        // Every PendingIntent here uses request code 0; the differing actions keep them from
        // matching one another, so FLAG_CANCEL_CURRENT only replaces an earlier intent with the
        // same action.
        playPauseIntent = PendingIntent.getBroadcast(context, 0, buttonPlayPause, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent buttonNext = new Intent(context, NotificationBroadcastReceiver.class);
        buttonNext.setAction("com.fennenex.ouvirmusica.notification_forward");
        nextIntent = PendingIntent.getBroadcast(context, 0, buttonNext, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent buttonPrevious = new Intent(context, NotificationBroadcastReceiver.class);
        buttonPrevious.setAction("com.fennenex.ouvirmusica.notification_backward");
        previousIntent = PendingIntent.getBroadcast(context, 0, buttonPrevious, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent buttonShare = new Intent(context, NotificationBroadcastReceiver.class);
        buttonShare.setAction("com.fennenex.ouvirmusica.notification_share");
        shareIntent = PendingIntent.getBroadcast(context, 0, buttonShare, PendingIntent.FLAG_CANCEL_CURRENT|PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

        Intent close = new Intent(context, NotificationBroadcastReceiver.class);
        close.setAction("com.fennenex.ouvirmusica.notification_close");
        closeIntent = PendingIntent.getBroadcast(context, 0, close, PendingIntent.FLAG_CANCEL_CURRENT|PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
    }

    public void setListener(NotificationListener listener) {
        this.listener = listener;
    }

    /**
     * song is stored before the null check, so a null song still clears the current one and makes
     * any in-flight artwork result fail the comparison in BitmapTarget.
     */
    public synchronized void update(@NonNull final Context context, final BaseSong song, final boolean isPlaying,
                             final boolean isLoading, final boolean prepared, final boolean isYoutubePlayerReady,
                             final PlayerFacade.PlayerMode playerMode, final RequestManager requestManager) {
        this.song = song;
        // With a null song nothing is rebuilt and the notification keeps its previous views.
        if (song == null) return;

        // Build and apply the views on the main looper
        handler.post(new Runnable() {
            @Override
            public void run() {
                String baseSongTitle  = song.getDisplayName(context);
                String baseSongArtist = song.getArtistNameOrDefault(context);

                RemoteViews contentView = createCollapsedViews(context, song, isPlaying,
                        isLoading, prepared, isYoutubePlayerReady, playerMode);
                RemoteViews bigContentView = createExpandedViews(context, song, isPlaying,
                        isLoading, prepared, isYoutubePlayerReady, playerMode);

                // For example a prefix "Player", title "Song" and artist "Band" give "Player Song
                // Band".
                String contentDescriptionText = contentDescription + " " + baseSongTitle + " "  + baseSongArtist;
                // Sets the same description that the create methods already set on the root
                // layout.
                setViewDescription(contentView,    R.id.rootLayout, contentDescriptionText);
                setViewDescription(bigContentView, R.id.rootLayout, contentDescriptionText);

                if (playerMode.isYoutubeMode()) {
                    setLoadingVisible(isLoading, contentView);
                    setLoadingVisible(isLoading, bigContentView);
                }

                // The new views are not attached to the notification here; they are assigned only
                // when the artwork task ends in setArtworkBitmap or setPlaceholderArtwork, so the
                // listener hears nothing until then.
                loadArtwork(context, song, playerMode, requestManager, bigContentView, contentView);
            }
        });
    }

    /**
     * Leaves the notification untouched; it only makes later artwork results be dropped, since
     * null never equals a task's song.
     */
    public void release() {
        song = null;
    }

    /**
     * Read by BitmapTarget through ImageLoadTask.getOwner() to check whether a result is still
     * wanted.
     */
    BaseSong getSong() {
        return song;
    }

    private void loadArtwork(final Context context, final BaseSong song, final PlayerFacade.PlayerMode playerMode,
                             final RequestManager requestManager, final RemoteViews bigContentView,
                             final RemoteViews contentView) {
        // On any null argument no task is posted, so the views built in update() are never
        // attached and the listener is not called.
        if (song == null || context == null || requestManager == null) return;

        // NONE, MEDIA_PLAYER and LOCAL_MP3 search for an album photo, YOUTUBE_VIDEO uses the video
        // thumbnail, and any other mode goes straight to the placeholder path.
        switch (playerMode) {
            case NONE: case MEDIA_PLAYER: case LOCAL_MP3: {
                // Either callback may run later; both end in loadArtworkAndApply with the song
                // captured here.
                AlbumImageSearcher.PhotoCallback listener = new AlbumImageSearcher.PhotoCallback() {
                    @Override
                    public void onNotFound() {
                        applyWithoutArtwork(context, requestManager, bigContentView, contentView, song);
                    }

                    @Override
                    public void onPhotoFound(Photo photo) {
                        loadArtworkAndApply(context, false, requestManager, bigContentView, contentView, photo.getPath(), song);
                    }
                };
                // A false result is treated as no search under way, so the placeholder path is
                // taken at once instead of waiting on the callback.
                boolean searching = AlbumImageSearcher.loadSongPhoto(song, context, listener);
                if (!searching) {
                    applyWithoutArtwork(context, requestManager, bigContentView, contentView, song);
                }
                break;
            }
            case YOUTUBE_VIDEO: {
                // The thumbnail address is built from the song's YouTube id; an id "abc" yields
                // ".../vi/abc/0.jpg". Passing true selects FitCenter.
                loadArtworkAndApply(context, true, requestManager, bigContentView, contentView,
                        String.format("http://img.youtube.com/vi/%s/0.jpg", song.getDisplayYoutubeId()), song);
                break;
            }
            default: {
                applyWithoutArtwork(context, requestManager, bigContentView, contentView, song);
            }
        }
    }

    private void applyWithoutArtwork(Context context, RequestManager requestManager, RemoteViews bigContentView,
                                     RemoteViews contentView, BaseSong song) {
        // Passes a null url, so the Glide load fails and the target shows the placeholder; the
        // views are still attached through that path.
        loadArtworkAndApply(context, false, requestManager, bigContentView, contentView, null, song);
    }

    private void loadArtworkAndApply(Context context, boolean isYoutubeVideo, RequestManager requestManager,
                                     RemoteViews bigContentView, RemoteViews contentView, String url, BaseSong song) {
        Resources res = context.getResources();
        // One pixel size is used for both sides of the requested bitmap.
        int size = res.getDimensionPixelOffset(R.dimen.notification_expanded_height);

        BitmapTransformation transformation;
        // FitCenter keeps the whole video frame inside the square; CenterCrop fills the square and
        // trims the edges of album photos.
        if (isYoutubeVideo) {
            transformation = new FitCenter();
        } else {
            transformation = new CenterCrop();
        }
        // The task keeps the song passed in, not the field, so the later check can tell whether
        // update() moved on meanwhile.
        Runnable imageLoadTask = new ImageLoadTask(this, requestManager, url, transformation, size, song, bigContentView, contentView);
        // Posted rather than run directly, so it starts after the main-thread work already queued.
        handler.post(imageLoadTask);
    }

    /**
     * A null bitmap falls back to the placeholder; otherwise the same bitmap goes into both views
     * before they are attached.
     */
    void setArtworkBitmap(Bitmap bitmap, RemoteViews bigContentView, RemoteViews contentView) {
        if (bitmap == null) {
            setPlaceholderArtwork(bigContentView, contentView);
        } else {
            bigContentView.setImageViewBitmap(R.id.notificationImg, bitmap);
            contentView.setImageViewBitmap(R.id.notificationImg, bitmap);
            // Replaces the notification's views in place; the listener is then given the same
            // object to post again.
            notification.bigContentView = bigContentView;
            notification.contentView = contentView;
            notifyListener();
        }
    }

    void setPlaceholderArtwork(RemoteViews bigContentView, RemoteViews contentView) {
        // Uses the same image view id in both layouts, so every layout choice must contain
        // notificationImg.
        bigContentView.setImageViewResource(R.id.notificationImg, R.drawable.placeholder_notificacao);
        contentView.setImageViewResource(R.id.notificationImg, R.drawable.placeholder_notificacao);
        notification.bigContentView = bigContentView;
        notification.contentView = contentView;
        notifyListener();
    }

    private void notifyListener() {
        // Without a listener the updated views are stored on the notification but delivered
        // nowhere.
        if (listener != null) {
            listener.onNotificationUpdated(notification);
        }
    }

    private RemoteViews createExpandedViews(Context context,  BaseSong song, boolean isPlaying,
                                            boolean isLoading, boolean prepared, boolean isYoutubePlayerReady,
                                            PlayerFacade.PlayerMode playerMode) {
        String baseSongTitle  = song.getDisplayName(context);
        String baseSongArtist = song.getArtistNameOrDefault(context);

        RemoteViews bigContentView;
        // The video lock-screen layout is chosen only when the YouTube player is ready and the
        // mode is a YouTube mode; every other case uses the normal layout.
        if (isYoutubePlayerReady && playerMode.isYoutubeMode()) {
            bigContentView = new RemoteViews(context.getPackageName(), getExpandedVideoLayout());
        } else {
            bigContentView = new RemoteViews(context.getPackageName(), getExpandedLayout());
        }
        bigContentView.setTextViewText(R.id.notificationTitle, baseSongTitle);
        bigContentView.setTextViewText(R.id.notificationSubtitle, baseSongArtist);
        setViewDescription(bigContentView, R.id.rootLayout, contentDescription + " " + baseSongTitle + " "  + baseSongArtist);

        // The loading indicator is set only in YouTube modes; otherwise it keeps its layout
        // default.
        if (playerMode.isYoutubeMode()) {
            setLoadingVisible(isLoading, bigContentView);
        }
        applyControls(bigContentView, isPlaying, isLoading, prepared, NotificationStyle.EXPANDED);
        return bigContentView;
    }

    private RemoteViews createCollapsedViews(Context context, BaseSong song, boolean isPlaying,
                                             boolean isLoading, boolean prepared, boolean isYoutubePlayerReady,
                                             PlayerFacade.PlayerMode playerMode) {
        String baseSongTitle  = song.getDisplayName(context);
        String baseSongArtist = song.getArtistNameOrDefault(context);

        RemoteViews collapsedContentView;
        // Same layout rule as the expanded view, with the collapsed video variant.
        if (isYoutubePlayerReady && playerMode.isYoutubeMode()) {
            collapsedContentView = new RemoteViews(context.getPackageName(), getVideoLockScreenLayout());
        } else {
            collapsedContentView = new RemoteViews(context.getPackageName(), getCollapsedLayout());
        }
        collapsedContentView.setTextViewText(R.id.notificationTitle, baseSongTitle);
        collapsedContentView.setTextViewText(R.id.notificationSubtitle, baseSongArtist);
        setViewDescription(collapsedContentView, R.id.rootLayout, contentDescription + " " + baseSongTitle + " "  + baseSongArtist);

        if (playerMode.isYoutubeMode()) {
            setLoadingVisible(isLoading, collapsedContentView);
        }
        applyControls(collapsedContentView, isPlaying, isLoading, prepared, NotificationStyle.COLLAPSED);
        return collapsedContentView;
    }

    @LayoutRes
    private int getCollapsedLayout() {
        // The v24 layouts are used on API 24 and above unless the manufacturer equals "xiaomi"
        // ignoring case; for example "Xiaomi" on API 29 gets the older layout. The next three
        // methods follow the same rule.
        if (Build.VERSION.SDK_INT >= 24 && !"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return R.layout.custom_notification_v24;
        } else {
            return R.layout.custom_notification;
        }
    }

    @LayoutRes
    private int getExpandedLayout() {
        if (Build.VERSION.SDK_INT >= 24 && !"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return R.layout.custom_notification_expanded_v24;
        } else {
            return R.layout.custom_notification_expanded;
        }
    }

    @LayoutRes
    private int getExpandedVideoLayout() {
        if (Build.VERSION.SDK_INT >= 24 && !"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return R.layout.custom_notification_expanded_video_lock_screen_v24;
        } else {
            return R.layout.custom_notification_expanded_video_lock_screen;
        }
    }

    @LayoutRes
    private int getVideoLockScreenLayout() {
        if (Build.VERSION.SDK_INT >= 24 && !"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return R.layout.custom_notification_video_lock_screen_v24;
        } else {
            return R.layout.custom_notification_video_lock_screen;
        }
    }

    /**
     * For example isPlaying false, isLoading true and prepared false shows the play icon. The
     * click intent is the same for both icons; only the image and its description change.
     */
    private void applyControls(RemoteViews remoteViews, boolean isPlaying, boolean isLoading, boolean prepared, NotificationStyle style) {
        // Show the pause button while playing, or while loading once prepared
        if (isPlaying || (isLoading && prepared)) {
            remoteViews.setImageViewResource(R.id.notificationPlayPause, R.drawable.controle_notificacao_pause);
            setViewDescription(remoteViews, R.id.notificationPlayPause, pauseText);
        } else {
            remoteViews.setImageViewResource(R.id.notificationPlayPause, R.drawable.controle_notificacao_play);
            setViewDescription(remoteViews, R.id.notificationPlayPause, playText);
        }

        remoteViews.setOnClickPendingIntent(R.id.notificationPlayPause, playPauseIntent);
        remoteViews.setOnClickPendingIntent(R.id.notificationPrevious, previousIntent);
        remoteViews.setOnClickPendingIntent(R.id.notificationNext, nextIntent);
        remoteViews.setOnClickPendingIntent(R.id.notificationShare, shareIntent);
        remoteViews.setOnClickPendingIntent(R.id.notificationClose, closeIntent);
        setViewDescription(remoteViews, R.id.notificationPrevious,  previousText);
        setViewDescription(remoteViews, R.id.notificationNext,      nextText);
        setViewDescription(remoteViews, R.id.notificationShare,     shareText);
        setViewDescription(remoteViews, R.id.notificationClose,     closeText);

        // Only the expanded style shows the share container; in the collapsed one it keeps its
        // layout default.
        if (style == NotificationStyle.EXPANDED) {
            remoteViews.setViewVisibility(R.id.notificationShareContainer, View.VISIBLE);
        }
        // Hide the previous button in the collapsed view before Android N
        if (style == NotificationStyle.COLLAPSED && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            remoteViews.setViewVisibility(R.id.notificationPreviousContainer, View.GONE);
        }
    }

    private void setViewDescription(RemoteViews remoteViews, @IdRes int viewId, String description) {
        remoteViews.setContentDescription(viewId, description);
    }

    /**
     * INVISIBLE hides the indicator but keeps its space in the layout, unlike GONE.
     */
    private void setLoadingVisible(boolean isLoading, RemoteViews remoteViews) {
        if (isLoading) {
            remoteViews.setViewVisibility(R.id.loading, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.loading, View.INVISIBLE);
        }
    }

    /**
     * The same instance throughout; its views change as artwork results arrive.
     */
    public Notification getNotification() {
        return notification;
    }

    public static class Builder {

        private NotificationCompat.Builder notificationBuilder;
        private Context context;

        /**
         * The channel id comes from the PLAYER channel; with auto-cancel off, tapping the
         * notification does not dismiss it.
         */
        public Builder(Context context) {
            this.context = context;
            this.notificationBuilder = new NotificationCompat.Builder(
               context, NotificationChannels.Channel.PLAYER.getId());

            notificationBuilder.setAutoCancel(false);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notificationBuilder.setSmallIcon(R.drawable.logo_letras);
        }

        public PlayerNotification build() {
            // The click and dismiss intents also use request code 0 and are told apart by their
            // actions.
            Intent clickIntent = new Intent(context, NotificationBroadcastReceiver.class);
            clickIntent.setAction("com.fennenex.ouvirmusica.notification_consumed");
            PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Intent dismissIntent = new Intent(context, NotificationBroadcastReceiver.class);
            dismissIntent.setAction("com.fennenex.ouvirmusica.notification_dismissed");
            PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(context, 0, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            notificationBuilder.setContentIntent(clickPendingIntent);
            notificationBuilder.setDeleteIntent(dismissPendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setCategory(NotificationCompat.CATEGORY_TRANSPORT);
                notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            }

            // Builds the Notification once; the constructor then creates the button PendingIntents
            // from the same context.
            return new PlayerNotification(notificationBuilder.build(), context);
        }
    }

    /**
     * Called after every artwork or placeholder update, always with the same Notification
     * instance.
     */
    public interface NotificationListener {
        void onNotificationUpdated(Notification notification);
    }

    /**
     * Chooses the style-specific steps at the end of applyControls.
     */
    private enum NotificationStyle {
        EXPANDED,
        COLLAPSED
    }
}
