/*
 * Plays the song's current display id once a search has added new ids.
 */
package unnamed;

public class RetrySongTask implements Runnable {
    public final SearchFallbackCallback callback;

    public RetrySongTask(SearchFallbackCallback cb) {
        this.callback = cb;
    }

    @Override
    public void run() {
        callback.view.playLyricsFor(callback.song.getDisplayYoutubeId());
    }
}
