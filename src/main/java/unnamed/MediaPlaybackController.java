/*
 * Publishes the current song to a MediaSessionCompat. play, pause and stop set the playback state.
 * For a new song they also submit a metadata task to a single-thread executor, which writes artist
 * and title, then asks AlbumImageSearcher for a photo. A found path is loaded through Glide on the
 * main thread, and the resulting bitmap, or a drawn placeholder, becomes the album-art entry.
 * metadataBuilder is shared across threads and guarded by its own monitor. A newer song cancels
 * the previous task by interrupting it, and the tasks check that flag between steps.
 */
package unnamed;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.fennenex.ouvirmusica.Backend.Models.Photo;
import com.fennenex.ouvirmusica.R;
import com.fennenex.ouvirmusica.Services.PlayerIntentReceiver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MediaPlaybackController {
    /**
     * Set by setupMediaSession in the constructor; every other method uses it without a null
     * check.
     */
    public MediaSessionCompat mediaSession = null;
    /**
     * Reused for every song, so keys persist until overwritten. For example, the new title is
     * published alongside the previous song's art until setArtwork replaces it.
     */
    public final MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
    public final DisplayMetrics displayMetrics;
    /**
     * The current Glide target. AlbumArtLoader clears it before replacing it, so a slower earlier
     * request cannot overwrite newer art.
     */
    public SimpleTarget<Bitmap> artworkTarget;
    public final AudioManager audioManager;
    public ComponentName receiverComponent;
    /**
     * Main-looper handler; every Glide load is posted through it.
     */
    public final Handler handler;
    /**
     * Compared by reference in updateMetadata to skip repeat updates.
     */
    public BaseSong currentSong;
    /**
     * A single thread runs metadata tasks one at a time, in submission order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Future of the latest metadata task, kept so the next song can cancel it.
     */
    public Future<?> loadFuture = null;

    /**
     * Runs on the executor. It publishes text metadata first, then starts the artwork lookup.
     */
    private static class MetadataUpdater implements Runnable {
        private final MediaPlaybackController controller;
        private final BaseSong song;
        private final Context context;
        private final RequestManager requestManager;

        MetadataUpdater(MediaPlaybackController controller, BaseSong song, Context context, RequestManager requestManager) {
            this.controller = controller;
            this.song = song;
            this.context = context;
            this.requestManager = requestManager;
        }

        @Override public void run() {
            // Set when updateMetadata cancels this task with cancel(true) because a newer song
            // arrived.
            if (Thread.currentThread().isInterrupted()) return;

            // A song without a name clears all session metadata and skips the artwork lookup.
            if (TextUtils.isEmpty(song.getName())) {
                controller.mediaSession.setMetadata(null);
                return;
            }

            // Same lock as setArtwork, so text and art writes never interleave on the shared
            // builder.
            synchronized (controller.metadataBuilder) {
                controller.metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.getArtistName());
                controller.metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.getName());
                controller.mediaSession.setMetadata(controller.metadataBuilder.build());
            }

            if (Thread.currentThread().isInterrupted()) return;

            // The search reports through ArtworkCallback, possibly later; false means no search
            // began and no callback will come.
            boolean albumImageSearchStarted = AlbumImageSearcher.loadSongPhoto(song, context, new ArtworkCallback(this));
            if (!albumImageSearchStarted) {
                // No image search was started, so fall back to the placeholder artwork
                controller.loadArtwork(context, requestManager, null);
            }
        }
    }

    /**
     * Forwards the search outcome to loadArtwork, checking the interrupt flag of whichever thread
     * delivers the callback.
     */
    private static class ArtworkCallback implements AlbumImageSearcher.PhotoCallback {
        private final MetadataUpdater updater;

        ArtworkCallback(MetadataUpdater updater) {
            this.updater = updater;
        }

        @Override public void onPhotoFound(Photo photo) {
            if (Thread.currentThread().isInterrupted()) return;

            // An empty photo path also ends in the placeholder, because loadArtwork treats empty
            // paths that way.
            updater.controller.loadArtwork(updater.context, updater.requestManager, photo.getPath());
        }

        @Override public void onNotFound() {
            if (Thread.currentThread().isInterrupted()) return;

            // If the search fails, we fall back to the placeholder artwork
            updater.controller.loadArtwork(updater.context, updater.requestManager, null);
        }
    }

    /**
     * Both outcomes go to setArtwork. Failure passes null, so the placeholder bitmap is used and
     * errorDrawable is ignored.
     */
    private static class AlbumArtTarget extends SimpleTarget<Bitmap> {
        private final AlbumArtLoader loader;

        AlbumArtTarget(AlbumArtLoader loader) { super(); this.loader = loader; }

        @Override public void onLoadFailed(Drawable errorDrawable) {
            loader.controller.setArtwork(loader.context, null);
        }

        @Override public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
            loader.controller.setArtwork(loader.context, resource);
        }
    }

    /**
     * Posted to the main-thread handler by loadArtwork.
     */
    private static class AlbumArtLoader implements Runnable {
        private final MediaPlaybackController controller;
        private final Context context;
        private final RequestManager requestManager;
        private final String path;

        AlbumArtLoader(MediaPlaybackController controller, Context context, RequestManager requestManager, String path) {
            this.controller = controller;
            this.context = context;
            this.requestManager = requestManager;
            this.path = path;
        }

        @Override public void run() {
            // Clearing the old target cancels its pending request, so only the newest load can
            // deliver a bitmap.
            if (controller.artworkTarget != null) requestManager.clear(controller.artworkTarget);
            controller.artworkTarget = new AlbumArtTarget(this);

            RequestBuilder<Bitmap> glide = requestManager.asBitmap().load(path).error(R.drawable.album_placeholder);

            // Decodes at the screen's pixel size, for example 1080 by 1920 on such a display.
            glide.override(controller.displayMetrics.widthPixels, controller.displayMetrics.heightPixels)
                    .into(controller.artworkTarget);
        }
    }

    public MediaPlaybackController(Context context) {
        // Load resources
        this.displayMetrics = context.getResources().getDisplayMetrics();

        // Media Session
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.handler = new Handler(Looper.getMainLooper());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        this.receiverComponent = new ComponentName(context, PlayerIntentReceiver.class);
        // Must run after receiverComponent is assigned, because setupMediaSession reads it.
        setupMediaSession(context);
    }

    /** Requests audio focus for music playback; reports failure when there is no AudioManager. */
    public int requestAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        if (audioManager == null) {
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        } else {
            return audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public final void setupMediaSession(Context context) {
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(receiverComponent);
        // Request code 0 and FLAG_IMMUTABLE; the intent targets PlayerIntentReceiver.
        PendingIntent mbrIntent = PendingIntent.getBroadcast(context, 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE);
        audioManager.registerMediaButtonEventReceiver(receiverComponent);
        mediaSession = new MediaSessionCompat(context, "MUSIC_PLAYER_MEDIA_SESSION_TAG", receiverComponent, mbrIntent);
        mediaSession.setCallback(new MediaButtonCallback());
        // Lets the session receive media buttons and transport controls, which MediaButtonCallback
        // then handles.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // The session is active from construction until something deactivates it.
        mediaSession.setActive(true);
    }

    public final Runnable createArtworkTask(Context context, RequestManager requestManager, String path) {
        return new AlbumArtLoader(this, context, requestManager, path);
    }

    public final Runnable createMetadataTask(Context context, RequestManager requestManager, BaseSong song) {
        return new MetadataUpdater(this, song, context, requestManager);
    }

    /**
     * Synchronized with updateMetadata. An empty or null path sets the placeholder at once on the
     * caller's thread; otherwise Glide work is posted to the main thread.
     */
    public final synchronized void loadArtwork(Context context, RequestManager requestManager, final String path) {
        if (TextUtils.isEmpty(path)) {
            setArtwork(context, null);
        } else {
            Runnable task = createArtworkTask(context, requestManager, path);
            handler.post(task);
        }
    }

    /**
     * Fills the artwork size with the background color and draws the icon at the top-right corner.
     * The LightingColorFilter computes each channel as src*mul/255+add, clamped, so an opaque
     * white textColor saturates every channel at 255.
     */
    public final Bitmap createPlaceholderBitmap(Context context) {
        int backgroundColor = ContextCompat.getColor(context, R.color.lock_screen_purple);
        int textColor = ContextCompat.getColor(context, R.color.white);
        Bitmap albumPlaceHolder = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_placeholder_lock_screen);

        ArtworkSize artworkSize = new ArtworkSize(context);
        Bitmap placeholder = Bitmap.createBitmap(artworkSize.width, artworkSize.height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(placeholder);

        paint.setColor(backgroundColor);
        canvas.drawRect(new Rect(0, 0, artworkSize.width, artworkSize.height), paint);
        paint.setColor(textColor);
        paint.setColorFilter(new LightingColorFilter(textColor, textColor));
        // The x offset is the width minus the icon width; a 512-pixel-wide artwork with a
        // 128-pixel icon places it at x=384, y=0.
        canvas.drawBitmap(albumPlaceHolder, artworkSize.width - albumPlaceHolder.getWidth(), 0, paint);

        return placeholder;
    }

    /**
     * The position is always 0 and the speed 0; only the state value differs between play, pause
     * and stop.
     */
    public final PlaybackStateCompat buildPlaybackState(int playbackState) {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE |
                            PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY |
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
        builder.setState(playbackState, 0, 0f);

        return builder.build();
    }

    public final synchronized void updateMetadata(Context context, RequestManager requestManager, BaseSong song) {
        // Reference equality: the same object is ignored, while an equal but different object
        // restarts the lookup.
        if (currentSong == song) return;
        currentSong = song;
        // cancel(true) interrupts a running task, which it notices at its next isInterrupted
        // check.
        if (loadFuture != null) loadFuture.cancel(true);

        Runnable task = createMetadataTask(context, requestManager, song);
        loadFuture = executor.submit(task);
    }

    public final void setArtwork(Context context, Bitmap bitmap) {
        // A null bitmap, or one whose config Bitmap cannot report, is replaced by the drawn
        // placeholder.
        if (bitmap == null || bitmap.getConfig() == null) {
            bitmap = createPlaceholderBitmap(context);
        }

        synchronized (metadataBuilder) {
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap);
            mediaSession.setMetadata(metadataBuilder.build());
        }
    }

    /**
     * With a null song, only the playback state changes and the metadata stays as it was.
     */
    public void pause(Context context, RequestManager requestManager, BaseSong song) {
        if (song != null) updateMetadata(context, requestManager, song);

        // Failures from the session are printed and recorded, not thrown, so the caller's playback
        // flow continues.
        try {
            mediaSession.setPlaybackState(buildPlaybackState(PlaybackStateCompat.STATE_PAUSED));
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsHelper.recordException(e);
        }
    }

    public void play(Context context, RequestManager requestManager, BaseSong song) {
        if (song != null) updateMetadata(context, requestManager, song);

        try {
            // Same pattern as pause, with STATE_PLAYING.
            mediaSession.setPlaybackState(buildPlaybackState(PlaybackStateCompat.STATE_PLAYING));
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsHelper.recordException(e);
        }
    }

    public void stop(Context context, RequestManager requestManager, BaseSong song) {
        if (song != null) updateMetadata(context, requestManager, song);

        try {
            // Same pattern as pause, with STATE_STOPPED.
            mediaSession.setPlaybackState(buildPlaybackState(PlaybackStateCompat.STATE_STOPPED));
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsHelper.recordException(e);
        }
    }
}
