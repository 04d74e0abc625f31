/*
 * Singleton bridge between callers and the bound MediaService: it starts and binds the service,
 * tracks a PlayerState, and relays connection, library-load and stop events to queued listeners on
 * the main thread. initialize queues listeners and calls connectAndNotify, which binds the service
 * or dispatches at once if it already runs. Once the service reports creation, the static library
 * is set and connected listeners fire, and ensureLibraryLoaded then reports the library loaded or
 * asks the service to load it. Each listener list is cleared after its dispatch. The nested
 * providers return empty lists or null while no running service exists.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.ouvirmusica.Services.MediaService;

import java.util.ArrayList;
import java.util.List;

public class MediaServiceBridge {
    /**
     * Created eagerly; getInstance and get both return this same object.
     */
    public static MediaServiceBridge instance = new MediaServiceBridge();
    /**
     * The library of the connected media service, null while none is connected.
     */
    public static MediaLibrary library;
    /**
     * Set as soon as the binder arrives, before the service reports creation, so getMediaService
     * may return a service that is not yet running.
     */
    @Nullable
    private MediaService mediaService;

    /**
     * Every dispatch is posted here, so listeners run on the main thread whatever thread triggered
     * them.
     */
    public Handler handler;
    public Context context;
    public ServiceConnection serviceConnection;
    private final List<ConnectListener> connectedListeners;
    private final List<MediaLibrary.MediaLibraryListener> libraryListeners;
    private final List<StopListener> stopListeners;
    /**
     * Gates restarts: connectAndNotify binds and ensureLibraryLoaded loads only from IDLE or
     * FAILED, so calls made during LOADING_SERVICE or LOADING_LIBRARY just queue their listeners
     * for the pending dispatch.
     */
    private PlayerState state;

    public static MediaServiceBridge getInstance() {
        return instance;
    }

    public static MediaServiceBridge get() {
        return instance;
    }

    public MediaServiceBridge() {
        handler = new Handler(Looper.getMainLooper());
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder must be a MediaService.MediaBinder, or the cast throws
                // ClassCastException.
                mediaService = ((MediaService.MediaBinder) service).getService();
                // The library and connected listeners wait for this creation callback, not just
                // for the binding.
                mediaService.whenCreated(new MediaService.ServiceCreatedListener() {
                    @Override
                    public void onServiceCreated(MediaService service) {
                        library = service.getPlayer();
                        state = PlayerState.IDLE;
                        dispatchConnected();
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Disconnection clears the service and library and resets state, but no listener
                // is told.
                mediaService = null;
                library = null;
                state = PlayerState.IDLE;
            }
        };
        connectedListeners = new ArrayList<>();
        libraryListeners = new ArrayList<>();
        stopListeners = new ArrayList<>();
        state = PlayerState.IDLE;
    }

    private void dispatchLoadError(final MediaLibrary.MediaError error) {
        // Set on the calling thread before posting, so a retry can start before the error
        // listeners have run.
        state = PlayerState.FAILED;
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (libraryListeners) {
                    // Listeners run from a copy; one added on this thread during the loop lands in
                    // the live list and is then removed by clear without being called.
                    List<MediaLibrary.MediaLibraryListener> listeners = new ArrayList<MediaLibrary.MediaLibraryListener>(libraryListeners);
                    for (MediaLibrary.MediaLibraryListener listener : listeners) {
                        listener.onError(error);
                    }
                    libraryListeners.clear();
                }
            }
        });
    }

    private void dispatchLibraryLoaded() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (libraryListeners) {
                    List<MediaLibrary.MediaLibraryListener> listeners = new ArrayList<MediaLibrary.MediaLibraryListener>(libraryListeners);
                    for (MediaLibrary.MediaLibraryListener listener : listeners) {
                        listener.onLoaded();
                    }
                    // After the loaded listeners run, the service's resetReady is called and
                    // setRepeatEnabled(false) sets the player's initialized flag to false.
                    mediaService.resetReady();
                    setRepeatEnabled(false);
                    libraryListeners.clear();
                }
            }
        });
    }

    public void selectArtist(@NonNull LocalArtist artist) {
        MediaLibrary player = getPlayer();
        if (player == null) return;
        player.selectArtist(artist);
    }

    /**
     * Forwards enabled to the player's setInitialized; it is ignored while no running service
     * exists.
     */
    public void setRepeatEnabled(boolean enabled) {
        MediaLibrary player = getPlayer();
        if (player == null) return;
        player.setInitialized(enabled);
    }

    public final void startAndBindService(Context context) {
        this.context = context;
        Intent intent = new Intent(this.context, MediaService.class);
        // startService comes before bindService so the service stays running as a started service
        // after unbinding; BIND_AUTO_CREATE creates it if needed.
        this.context.startService(intent);
        this.context.bindService(new Intent(this.context, MediaService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * A listener already present by equals is not added again, so registering it twice still
     * yields one call.
     */
    public final void addLibraryListener(@NonNull MediaLibrary.MediaLibraryListener listener) {
        synchronized (libraryListeners) {
            if (!libraryListeners.contains(listener))
                libraryListeners.add(listener);
        }
    }

    public final void addStopListener(@NonNull StopListener listener) {
        synchronized (stopListeners) {
            if (!stopListeners.contains(listener))
                stopListeners.add(listener);
        }
    }

    public final void addConnectedListener(@NonNull ConnectListener listener) {
        synchronized (connectedListeners) {
            if (!connectedListeners.contains(listener))
                connectedListeners.add(listener);
        }
    }

    /**
     * Posts to the main thread; stop listeners are called from a copy, null entries are skipped,
     * and the list is cleared afterwards.
     */
    public final void dispatchStop() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (stopListeners) {
                    List<StopListener> listeners = new ArrayList<StopListener>(stopListeners);
                    for (StopListener l : listeners) {
                        if (l != null)
                            l.onStopped();
                    }
                    stopListeners.clear();
                }
            }
        });
    }

    private void dispatchConnected() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (connectedListeners) {
                    // Iterates the live list rather than a copy, so an onConnected callback must
                    // not register another connect listener.
                    for (ConnectListener listener : connectedListeners) {
                        listener.onConnected();
                    }
                    connectedListeners.clear();
                }
            }
        });
    }

    private MediaLibrary getPlayer() {
        // Null unless a service is bound and reports itself created and running.
        if (mediaService == null || !mediaService.isCreatedAndRunning()) {
            return null;
        }
        return mediaService.getPlayer();
    }

    @Nullable
    public MediaService getMediaService() {
        return mediaService;
    }

    private void ensureLibraryLoaded() {
        // When no load is needed, loaded listeners are notified right away without calling the
        // service.
        if (!needsLibraryLoad()) {
            dispatchLibraryLoaded();
            return;
        }

        if (state == PlayerState.IDLE || state == PlayerState.FAILED) {
            state = PlayerState.LOADING_LIBRARY;

            mediaService.loadPlayer(new MediaLibrary.MediaLibraryListener() {
                @Override
                public void onLoaded() {
                    // A completion arriving after disconnect is ignored, leaving state and queued
                    // listeners untouched.
                    if (mediaService != null) {
                        state = PlayerState.IDLE;
                        dispatchLibraryLoaded();
                    }
                }

                @Override
                public void onError(MediaLibrary.MediaError error) {
                    dispatchLoadError(error);
                }
            });
        }
    }

    public void initialize(@NonNull Context context, @Nullable ConnectListener connectListener,
                           @Nullable MediaLibrary.MediaLibraryListener libraryListener, @Nullable StopListener stopListener) {
        // Listeners are queued before connecting so a quick dispatch cannot miss them.
        if (libraryListener != null)
            addLibraryListener(libraryListener);
        if (stopListener != null)
            addStopListener(stopListener);
        connectAndNotify(context, new ConnectListener() {
            @Override
            public void onConnected() {
                if (connectListener != null)
                    connectListener.onConnected();
                // The caller's connect listener runs before the library load begins.
                ensureLibraryLoaded();
            }
        });
    }

    public boolean isServicePlaying() {
        return mediaService != null && mediaService.isPlaying();
    }

    public boolean needsLibraryLoad() {
        // Also true with no running player; for example, loaded and not ready but initialized
        // gives true, so a load is requested.
        MediaLibrary player = getPlayer();
        // A loaded library that is neither ready nor initialized can be reported as loaded right away.
        return player == null ||
                !(isLibraryLoaded() && !mediaService.isReady() && !player.isInitialized());
    }

    public boolean isLibraryLoaded() {
        MediaLibrary player = getPlayer();
        return player != null && player.isLoaded();
    }

    public final void connectAndNotify(Context context, @NonNull ConnectListener connectListener) {
        addConnectedListener(connectListener);
        // The listener is queued first; a running service triggers dispatch now, IDLE or FAILED
        // starts a bind, and any loading state leaves the listener waiting.
        if (mediaService != null && mediaService.isCreatedAndRunning()) {
            dispatchConnected();
        } else if (state == PlayerState.IDLE || state == PlayerState.FAILED) {
            state = PlayerState.LOADING_SERVICE;
            try {
                startAndBindService(context);
            } catch (IllegalStateException e) {
                CrashlyticsHelper.recordException(e);
                dispatchLoadError(MediaLibrary.MediaError.SERVICE_NOT_INITIALIZED);
            }
        }
    }

    public void reset() {
        // Returns to IDLE and fires the stop listeners; the service stays bound.
        state = PlayerState.IDLE;
        dispatchStop();
    }

    public static class AlbumProvider {
        /**
         * Empty list while no running service exists; otherwise whatever the player returns.
         */
        public static ArrayList<LocalAlbum> getAllAlbums() {
            MediaLibrary player = MediaServiceBridge.getInstance().getPlayer();
            if (player == null)
                return new ArrayList<>();
            return player.getAlbums();
        }

        @Nullable
        public static LocalAlbum findAlbum(@NonNull String nameOrKey) {
            MediaLibrary player = MediaServiceBridge.getInstance().getPlayer();
            if (player == null)
                return null;
            return player.getAlbumById(nameOrKey);
        }
    }

    public static class SongProvider {
        public static ArrayList<LocalSong> getAllSongs() {
            MediaLibrary player = MediaServiceBridge.getInstance().getPlayer();
            if (player == null)
                return new ArrayList<>();
            return player.getSongs();
        }

        @Nullable
        public static LocalSong findSong(@NonNull String path) {
            MediaLibrary player = MediaServiceBridge.getInstance().getPlayer();
            if (player == null)
                return null;
            return player.getSongBypath(path);
        }
    }

    public static class ArtistProvider {
        public static ArrayList<LocalArtist> getAllArtists() {
            MediaLibrary player = MediaServiceBridge.getInstance().getPlayer();
            if (player == null)
                return new ArrayList<>();
            return player.getArtists();
        }

        @Nullable
        public static LocalArtist findArtist(@NonNull String name) {
            MediaLibrary player = MediaServiceBridge.getInstance().getPlayer();
            if (player == null)
                return null;
            return player.getArtistById(name);
        }
    }

    public interface ConnectListener {
        public void onConnected();
    }

    public interface StopListener {
        public void onStopped();
    }

    public enum PlayerState {
        IDLE, FAILED, LOADING_SERVICE, LOADING_LIBRARY, LOADING_TEMP_PLAYLIST
    }
}
