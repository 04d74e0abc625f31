/*
 * Keeps one shared ServiceConnection to PlayerService and hands the running player to callers.
 * connectAndRestore either reuses a live player or starts and binds the service. Once bound, a
 * create callback stores the player, attaches the notification center, and then restores playback
 * or notifies waiting listeners. Listeners queue in a synchronized list and are called once on the
 * main thread by notifyListeners, which then empties the list. The bound context is remembered so
 * disconnect unbinds only that same context, while player, context and autoPlay are shared across
 * callbacks without locking.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.ouvirmusica.Services.PlayerService;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridge para iniciar/parar PlayerService.
 */
public class PlayerMediaBridge implements ServiceConnection {

    /**
     * The single shared instance, returned by both getInstance and get.
     */
    public static final PlayerMediaBridge instance = new PlayerMediaBridge();

    /**
     * Set only when the service reports creation and cleared by onServiceDisconnected or
     * forgetPlayer. It can be non-null yet not ready, which isConnected and getConnectedPlayer
     * both check.
     */
    @Nullable
    public PlayerService player = null;

    /**
     * Guarded by synchronizing on the list itself. It is emptied after each notification round, so
     * a listener is called once and must be added again to hear about a later connection.
     */
    public final List<ServiceListener> listeners = new ArrayList<>();
    /**
     * The context the service was last bound with. disconnect compares against this exact instance
     * before unbinding.
     */
    public Context context;

    /**
     * connectAndRestore overwrites this on every call, and the create callback in
     * onServiceConnected reads it later, so the most recent call decides whether playback is
     * restored.
     */
    public boolean autoPlay = true;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Interface para notificação quando player for criado.
     */
    public interface ServiceListener {
        void onServiceReady(@NonNull PlayerService player);
    }

    /**
     * Returns the singleton instance.
     */
    @NonNull
    public static PlayerMediaBridge getInstance() {
        return instance;
    }

    @NonNull
    public static PlayerMediaBridge get() {
        return instance;
    }

    public void addListener(@NonNull ServiceListener listener) {
        synchronized (listeners) {
            // Duplicates are detected with equals and silently skipped.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Unbinds a previously bound, different context first so only one binding is held, printing
     * and ignoring any failure. Under Android's service rules, the service is started as well as
     * bound, so unbinding alone does not stop it.
     */
    public final void startAndBind(Context context) {
        if (this.context != null && this.context != context) {
            try {
                this.context.unbindService(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.context = context;
        Intent intent = new Intent(this.context, PlayerService.class);
        context.startService(intent);
        this.context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public final void notifyListeners(final PlayerService player) {
        // Runs on the main thread even when called from elsewhere. It iterates over a copy so that
        // a listener removing itself during the callback does not disturb the loop, and calls
        // listeners with the given player, which need not equal the stored field.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    for (final ServiceListener listener : new ArrayList<>(listeners))
                        listener.onServiceReady(player);
                    listeners.clear();
                }
            }
        });
    }

    /**
     * Returns the player facade, if connected.
     */
    @Nullable
    public PlayerFacade getPlayerFacade() {
        // isConnected requires a non-null, ready player, so getPlayer is only reached on a ready
        // service.
        if (!isConnected()) {
            return null;
        }
        return player.getPlayer();
    }

    @Nullable
    public PlayerService getConnectedPlayer() {
        if (player != null && player.isReady()) {
            return player;
        } else {
            return null;
        }
    }

    /**
     * Runs the given listener when the player's connected and ready. If the player is already ready when this method is called, then the
     * callback is called immediately.
     */
    public void whenReady(@NonNull ServiceListener listener) {
        final PlayerService currentPlayer = getConnectedPlayer();
        // A ready player is handed over synchronously on the caller's thread. Otherwise the
        // listener is queued and later called on the main thread.
        if (currentPlayer != null) {
            listener.onServiceReady(currentPlayer);
        } else {
            addListener(listener);
        }
    }

    public void connect(@NonNull Context context, ServiceListener listener) {
        // closeService is false here, so a live player never triggers a restore and only notifies
        // listeners.
        connectAndRestore(context, false, autoPlay, listener);
    }

    /**
     * Starts and binds the player service if needed and notifies the listeners, restoring the last
     * playback when requested and the player isn't playing.
     */
    public void connectAndRestore(@NonNull Context context, boolean closeService, boolean autoPlay, ServiceListener listener) {
        this.autoPlay = autoPlay;
        if (listener != null) {
            addListener(listener);
        }
        // With a live player, playback is restored only when autoPlay and closeService are both
        // true and nothing is playing; otherwise listeners are notified. With no player or a
        // destroyed one, the service is started and bound, and listeners hear from
        // onServiceConnected later.
        if (player != null && !player.isDestroyed()) {
            if (this.autoPlay && closeService && !player.getPlayer().isPlaying()) {
                restorePlayback(this.player);
            } else {
                notifyListeners(this.player);
            }
        } else {
            FcmHandler.setActive(context, false);
            startAndBind(context);
        }
    }

    /**
     * Overrides ServiceConnection.onServiceConnected, as a consequence of context binding.
     */
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // A null binder leaves any queued listeners waiting.
        if (service == null) {
            return;
        }

        // Any binder that is not PlayerService.LocalBinder fails here with ClassCastException.
        PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
        binder.getService().registerCreateListener(new PlayerService.CreateListener() {
            @Override
            public void onServiceCreated(@NonNull PlayerService player) {
                PlayerMediaBridge.this.player = player;
                NotificationCenter.getInstance(player).attach(player);
                // autoPlay is read when the create callback fires, not when binding began.
                if (autoPlay) {
                    restorePlayback(player);
                } else {
                    notifyListeners(player);
                }
            }
        });
    }

    /**
     * Overrides ServiceConnection.onServiceDisconnected, as a consequence of context binding.
     */
    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Only the reference is dropped; the context and queued listeners remain.
        player = null;
    }

    public boolean isConnected() {
        return (player != null && player.isReady());
    }

    /**
     * Disconnect the PlayerService and remove the notification.
     */
    public void clearNotification(Context context) {
        // Unbinds the stored context, not the argument, and clears listeners. The player field is
        // not cleared, so the facade lookup below can still succeed. The argument is used only to
        // reach the notification center.
        disconnect(this.context);

        final PlayerFacade playerFacade = getPlayerFacade();
        if (playerFacade == null) {
            Log.d("PlayerMediaBridge", "onClearPlayerNotification: playerFacade is null");
            return;
        }

        NotificationCenter.getInstance(context).cancel();
        playerFacade.pausePlayback();

        playerFacade.getIdleTimer().setRunning(false);
    }

    /**
     * Clears the reference to the player service.
     */
    public void forgetPlayer() {
        player = null;
    }

    public void removeListener(@NonNull ServiceListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * A non-empty playlist is replayed at its current index, passing along the floating-video
     * flag. An empty one triggers an asynchronous load of the saved playlist.
     */
    public final void restorePlayback(final PlayerService player) {
        final FloatingVideoSettings playerSettings = new FloatingVideoSettings(player);
        if (!player.getPlayer().isPlaylistEmpty()) {
            int currentIndex = player.getPlayer().getCurrentIndex();
            boolean restoreVideo = playerSettings.shouldRestoreFloatingVideo();
            player.getPlayer().playAt(currentIndex, false, restoreVideo, true, null);
            notifyListeners(player);
        } else {
            new PlaylistLoader(player).load(new PlaylistLoader.Callback() {
                @Override
                public void onLoaded(MusicPlaylist musicPlaylist) {
                    // Reads the field rather than the parameter. If the player was cleared while
                    // loading, this returns without notifying, so queued listeners keep waiting.
                    PlayerService _player = PlayerMediaBridge.this.player;
                    if (_player == null) {
                        return;
                    }
                    int songIndex, currentPlayer;
                    boolean isSP;
                    if (musicPlaylist == null || musicPlaylist.isSongsEmpty()) {
                        notifyListeners(_player);
                        return;
                    }
                    currentPlayer = PreferenceManager.getDefaultSharedPreferences(_player).getInt("LAST_PLAYER", -1);
                    isSP = PreferenceManager.getDefaultSharedPreferences(_player).getBoolean("last_playlist_was_curated_sp_tag", false);
                    PlayerFacade.PlayerMode.Companion.findByValue(currentPlayer);
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(_player);
                    songIndex = pref.getInt("LAST_PLAYED_INDEX", 0);

                    // A negative saved index returns without starting playback or notifying
                    // listeners.
                    if (songIndex < 0) {
                        return;
                    }

                    // Out-of-range indexes wrap to the first song; for example, a saved 12 with 10
                    // songs becomes 0.
                    if (songIndex >= musicPlaylist.getSongCount()) {
                        songIndex = 0;
                    }

                    final boolean restoreVideo = playerSettings.shouldRestoreFloatingVideo();
                    final boolean isLocal = musicPlaylist.getSong(songIndex).isLocal();
                    musicPlaylist.setPinned(isSP);
                    // Playback is launched only when the chosen song is a local one or floating
                    // video should be restored. Otherwise the player is stopped and cleared.
                    if (isLocal || restoreVideo) {
                        PlaybackLauncher.createForPlaylist(_player.getApplicationContext(),
                                musicPlaylist,
                                songIndex,
                                true,
                                false,
                                false).setPageSourceAndNotify(null);
                        MediaServiceBridge.getInstance().reset();
                    } else {
                        _player.getPlayer().stopAndClear();
                    }
                    notifyListeners(_player);
                }
            });
        }
    }

    public void disconnect(Context context) {
        // Does nothing unless given the exact bound context. If unbinding throws, the error is
        // printed and the context stays set.
        if (context != null && this.context == context) {
            try {
                unbindAndClear(this.context);
                this.context = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void unbindAndClear(Context context) {
        // Listeners are cleared only after unbindService returns, so a throwing unbind leaves them
        // queued.
        context.unbindService(this);
        synchronized (listeners) {
            listeners.clear();
        }
    }

}
