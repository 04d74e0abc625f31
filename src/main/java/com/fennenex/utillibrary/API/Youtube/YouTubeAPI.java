/*
 * Starts YouTube searches on background threads, creating one loader per call for either the v2 or
 * the v3 search. Both paths share the static thread field. Each call interrupts the thread started
 * by the previous call, if any, and then replaces the field, so only the latest search is tracked.
 * Results reach the caller through the SearchResultCallback passed to the loader.
 */
package com.fennenex.utillibrary.API.Youtube;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchResultCallback;

public class YouTubeAPI {

    /**
     * Last started search thread, shared by the v2 and v3 calls; null until the first search.
     */
    public static Thread thread;

    public static void searchOnYoutubeV2(String searchTerm, int page, String orderBy, SearchResultCallback searchResultListener) {
        YTv2SearchLoader loader = new YTv2SearchLoader(searchTerm, page, orderBy, searchResultListener);

        if (thread != null) {
            thread.interrupt();
        }

        thread = new Thread(loader);
        thread.start();
    }

    public static void searchOnYoutubeV3(String APIKey, String searchTerm, int page, String findType, int partialSearchPageQuantity,
                                         SearchResultCallback searchResultListener, String typeOfPlaylist) {
        // Starts with an empty list of already added video IDs, then delegates to the full
        // overload.
        YouTubeAPI.searchOnYoutubeV3(APIKey, new ArrayList<String>(), searchTerm, page, findType, partialSearchPageQuantity, searchResultListener,
                typeOfPlaylist);
    }

    public static void searchOnYoutubeV3(String APIKey, List<String> alreadyAddedVideoIds, String searchTerm, int page, String findType,
                                         int partialSearchPageQuantity, SearchResultCallback searchResultListener, String typeOfPlaylist) {
        // A new loader is built before the old thread is interrupted; the old thread is only
        // signalled, not waited for.
        YTv3SearchLoader loader = new YTv3SearchLoader(searchTerm, alreadyAddedVideoIds, APIKey, page, findType, partialSearchPageQuantity,
                searchResultListener, typeOfPlaylist);

        if (thread != null) {
            thread.interrupt();
        }

        thread = new Thread(loader);
        thread.start();
    }
}
