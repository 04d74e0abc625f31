package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.Unit;

/**
 * Reads back the queue that PlaylistState saved as the TEMPORARY playlist, for the player service
 * that starts again. The callback runs on the main thread, with null when nothing was saved.
 */
public class PlaylistLoader {

    public interface Callback {
        void onLoaded(MusicPlaylist musicPlaylist);
    }

    public PlaylistLoader(Context context) {
    }

    public void load(final Callback callback) {
        PlaylistsHelper.loadPlaylistsWithSongs(MusicPlaylist.PlaylistType.TEMPORARY).onResult(result -> {
            List<MusicPlaylist> playlists = result.getValue();
            callback.onLoaded(playlists == null || playlists.isEmpty() ? null : playlists.get(0));
            return Unit.INSTANCE;
        });
    }
}
