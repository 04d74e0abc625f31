/*
 * Ends the fallback search started by showError: the song's extras are updated either way, then an
 * empty search gives WRONG_ID and any result replays the song on the main thread.
 */
package unnamed;

public class SearchFallbackCallback implements FloatingLyricsView.SearchCallback {
    public final FloatingLyricsView view;
    public final BaseSong song;

    public SearchFallbackCallback(FloatingLyricsView v, BaseSong s) {
        this.view = v;
        this.song = s;
    }

    @Override
    public void onSearchResult(int count) {
        if (count == 0) {
            SongsHelper.updateSongExtras(song).execute();
            view.showError(BasePlayer.ErrorType.WRONG_ID);
        } else {
            SongsHelper.updateSongExtras(song).execute();
            view.runOnMainThread(new RetrySongTask(this));
        }
    }
}
