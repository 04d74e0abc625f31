package unnamed;

import java.util.List;

/**
 * A lyrics screen's request for a song's lyrics and the songs found for it; the loader answers
 * through its Callback.
 */
public final class LyricsRequest {

    private LyricsRequest() {
    }

    public interface Callback {
        void onLyricsLoaded(BaseSong result);

        void onLyricsRefreshed(BaseSong result);

        void onSongsLoaded(List<? extends BaseSong> retrieved);

        void onFetchError(ErrorType errorType);
    }
}
