/*
 * Receives the results of one lyrics request started by LyricsActivity.loadLyrics and turns them
 * into a page on that activity. Loaded or refreshed lyrics are merged into the requested song
 * before the page is chosen. A song list means the not-found page, while an error stores a reload
 * as the activity's pending show task and then picks an error page. Every callback returns early
 * once the activity is finishing.
 */
package com.fennenex.ouvirmusica.Activities;

import java.util.List;

import unnamed.BaseSong;
import unnamed.ErrorType;
import unnamed.LyricsRequest;

/**
 * When content from lyrics is ready
 */
public class LyricsFetchCallback implements LyricsRequest.Callback {
    private final LyricsActivity activity;
    private final LyricsActivity.PageModeData pageModeData;
    private final BaseSong song;
    /**
     * Passed back to loadLyrics on retry as its connectToLyricsLoader argument.
     */
    private final boolean autoPlay;

    public LyricsFetchCallback(LyricsActivity activity,
                               BaseSong retrieved,
                               LyricsActivity.PageModeData newPageModeData,
                               boolean autoPlay) {
        this.activity = activity;
        this.song = retrieved;
        this.pageModeData = newPageModeData;
        this.autoPlay = autoPlay;
    }

    @Override
    public void onLyricsLoaded(BaseSong result) {
        if (activity.isFinishing()) return;
        // Updates the same song object held in pageModeData, so chooseLyricsPage sees the new
        // lyrics.
        song.updateFrom(result);

        // Refresh the header and choose the page for the loaded song
        activity.bindSongHeader(pageModeData);
        activity.chooseLyricsPage(pageModeData);
    }

    @Override
    public void onLyricsRefreshed(BaseSong result) {
        if (activity.isFinishing()) return;

        song.updateFrom(result);

        // Refresh the header and choose the page for the loaded song
        activity.bindSongHeader(pageModeData);
        activity.chooseLyricsPage(pageModeData);
    }

    @Override
    public void onSongsLoaded(List<? extends BaseSong> retrieved) {
        if (activity.isFinishing()) return;

        // The candidates replace any earlier list on the activity.
        activity.songList.clear();
        activity.songList.addAll(retrieved);

        // Show the not found page on the UI thread
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) return;

                activity.bindSongHeader(pageModeData);
                activity.showPageMode(LyricsActivity.LyricsPageMode.LYRICS_NOT_FOUND, pageModeData);
            }
        });
    }

    @Override
    public void onFetchError(final ErrorType errorType) {
        // Canceled requests are ignored entirely.
        if (activity.isFinishing() || errorType == ErrorType.CANCELED) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) return;
                // Load the lyrics again once the page can be shown
                activity.pendingActions.setOnShowTask(new Runnable() {
                    @Override
                    public void run() {
                        activity.loadLyrics(pageModeData, autoPlay);
                    }
                });

                // show an error page
                if (errorType == ErrorType.NO_CONNECTION) {
                    // A local song without connection gets the not-saved page instead of the
                    // offline page.
                    if (song.isLocal()) {
                        activity.showPageMode(LyricsActivity.LyricsPageMode.LYRICS_NOT_SAVED, pageModeData);
                    } else {
                        activity.showPageMode(LyricsActivity.LyricsPageMode.OFFLINE, pageModeData);
                    }
                } else if (errorType == ErrorType.SERVER_ERROR) {
                    activity.showPageMode(LyricsActivity.LyricsPageMode.SERVER_ERROR, pageModeData);
                } else {
                    activity.showPageMode(LyricsActivity.LyricsPageMode.GENERIC_API_ERROR, pageModeData);
                }
            }
        });
    }
}
