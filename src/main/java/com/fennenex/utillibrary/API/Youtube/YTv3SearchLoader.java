/*
 * Runs a v3 video search and, when extra video parts are requested, a second lookup that enriches
 * the hits before they reach the SearchResultCallback. The constructor turns the bit flags into a
 * comma-separated part list and fixes the search query. run enqueues the search. Its callback
 * either delivers the hits directly, or moves the given main videos to the front, indexes the list
 * by video id and calls getStatistics. getStatistics sends one videos request for all ids and
 * merges each returned item into its hit through that shared map.
 */
package com.fennenex.utillibrary.API.Youtube;

import android.text.TextUtils;
import android.util.Log;

import com.fennenex.utillibrary.IO.HttpRequestManager;
import com.fennenex.utillibrary.IO.RetrofitProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.SearchResultCallback;
import unnamed.UrlUtils;

/**
 * Loads search results using the YTv3 API
 */

public class YTv3SearchLoader implements Runnable {
    /**
     * Bit values for the extra video parts, combined with OR: e.g. 1|4 = 5 asks for statistics and
     * snippet, while 0 skips the second request.
     */
    public static final int VIDEO_PART_NOTHING            = 0;
    public static final int VIDEO_PART_STATISTICS         = 1;
    public static final int VIDEO_PART_CONTENT_DETAILS    = 2;
    public static final int VIDEO_PART_SNIPPET            = 4;

    public static final String VIDEO_PART_STATISTICS_VALUE = "statistics";
    public static final String VIDEO_PART_CONTENT_DETAILS_VALUE = "contentDetails";
    public static final String VIDEO_PART_SNIPPET_VALUE = "snippet";

    /**
     * String form of the search request, kept in url only for the debug log; the request itself is
     * built from hashMapQuery.
     */
    public static final String URL_VIDEO_SEARCH_FORMAT         = "%ssearch?part=snippet&maxResults=%s&order=%s&q=%s&type=video&key=%s";
    public static final String URL_VIDEO_INFORMATION_FORMAT    = "%svideos?part=%s&id=%s&fields=items&key=%s";

    public static final String SEARCH_ORDER = "relevance";
    public static final String SEARCH_DEFAULT_MAX_RESULTS = "10";

    public String url;

    public String key;
    public int informationFlags;
    public String informationParam;
    public String stringToSearch;
    public LinkedHashMap<String, String> hashMapQuery;
    public SearchResultCallback listener;
    /**
     * Video ids placed first in the result list, in this order, when extra parts are requested;
     * null leaves the search order as returned.
     */
    public List<String> mainVideosIds;
    public String userAgent;
    public String urlVideoSearchBase;

    public YTv3SearchLoader(String stringToSearch, List<String> mainVideosIds, String key, int maxResults, String userAgent, int informationFlags, SearchResultCallback listener, String urlVideoSearchBase) {
        this.urlVideoSearchBase = urlVideoSearchBase;
        this.listener = listener;
        this.key = key;
        this.mainVideosIds = mainVideosIds;
        this.userAgent = userAgent;

        this.informationFlags = informationFlags;
        // Any value of 0 or less is stored as VIDEO_PART_NOTHING, so the search results go out
        // without the second request.
        if(informationFlags <= 0)
            this.informationFlags = VIDEO_PART_NOTHING;

        this.informationParam = parseFlags(getFlags(), informationFlags);
        this.stringToSearch = UrlUtils.encode(stringToSearch);

        // A maxResults of 0 or less falls back to "10"; e.g. 25 becomes "25".
        String maxResults_s = SEARCH_DEFAULT_MAX_RESULTS;

        if(maxResults > 0)
            maxResults_s = maxResults + "";

        url = String.format(URL_VIDEO_SEARCH_FORMAT, urlVideoSearchBase, maxResults_s, SEARCH_ORDER, this.stringToSearch, key);

        // Insertion order of the LinkedHashMap sets the order of the query parameters. The search
        // text is already encoded because YTServices marks the map as encoded.
        hashMapQuery = new LinkedHashMap<>();
        hashMapQuery.put("part", "snippet");
        hashMapQuery.put("maxResults", maxResults_s);
        hashMapQuery.put("order", SEARCH_ORDER);
        hashMapQuery.put("q", this.stringToSearch);
        hashMapQuery.put("type", "video");
        hashMapQuery.put("key", key);

        // The API key is masked so it does not end up in the log
        Log.d("YTv3SearchLoader","Url: " + (TextUtils.isEmpty(key) ? url : url.replace(key, "***")) + "\nFlags: " + informationParam);
    }

    @Override
    public void run() {
        // If the thread was interrupted before the task started, the task does nothing and
        // Thread.interrupted clears the flag; nothing cancels the call once it is enqueued.
        if(Thread.interrupted()) {
            return;
        }

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // Copies each request with its method and body, replacing the User-Agent header with the
        // configured one.
        okBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.header("User-Agent", userAgent);
                requestBuilder.method(original.method(), original.body());
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        RetrofitProvider<YTServices> provider = new RetrofitProvider<>(urlVideoSearchBase, YTServices.class, okBuilder);

        // The relative path "search" is resolved against urlVideoSearchBase, and hashMapQuery
        // supplies every parameter.
        Call<YTv3SearchInfo> call = provider.createService().getYTv3SearchInfoResult("search", hashMapQuery);

        call.enqueue(new Callback<YTv3SearchInfo>() {
            @Override
            public void onResponse(Call<YTv3SearchInfo> call, retrofit2.Response<YTv3SearchInfo> response) {
                if(response.isSuccessful()) {
                    if (listener != null) {
                        if(response != null) {
                            ArrayList<YTv3SearchResult> videos = response.body().getResult();
                            if (videos != null) {
                                if (informationFlags == VIDEO_PART_NOTHING) // If no statistics have been requested, send the result
                                    listener.onResults(videos, stringToSearch, HttpRequestManager.ErrorCode.NO_ERROR);
                                else {
                                    // Main videos are placed before the map is built, so their new
                                    // entries are indexed and their ids are among those sent by
                                    // getStatistics.
                                    addMainVideosToResult(videos);
                                    HashMap<String, YTv3SearchResult> hashMap = getVideosToResultHashMap(videos);
                                    getStatistics(videos, hashMap);
                                }
                                // Skips the empty-list fallback below, which runs only when the
                                // body has no items array.
                                return;
                            }
                        }
                        listener.onResults(new ArrayList<YTv3SearchResult>(), stringToSearch, HttpRequestManager.ErrorCode.NO_ERROR);
                    }
                } else {
                    if (listener != null) {
                        listener.onResults(new ArrayList<YTv3SearchResult>(), stringToSearch, HttpRequestManager.ErrorCode.NO_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<YTv3SearchInfo> call, Throwable t) {
                if (listener != null) {
                    listener.onResults(new ArrayList<YTv3SearchResult>(), stringToSearch, HttpRequestManager.ErrorCode.NO_ERROR);
                }
            }
        });
    }

    /**
     * Requests the selected parts for every hit in one videos call and merges each returned item
     * into the hit with the same id. Ids are joined from List.toString, e.g. [a, b] becomes "a,b".
     * The delivered list follows the order of the response items and holds only hits matched by a
     * returned item. An HTTP error or failure delivers the unenriched results instead.
     */
    private void getStatistics(final ArrayList<YTv3SearchResult> results, final HashMap<String, YTv3SearchResult> searchResultHash) {
        ArrayList<String> videosIds = new ArrayList<>();

        for (YTSearchResult result : results)
            videosIds.add(result.getVideoId());

        final String idsValue = videosIds.toString().replace(" ", "").replace("[", "").replace("]", "");
        url = String.format(URL_VIDEO_INFORMATION_FORMAT, urlVideoSearchBase, informationParam, idsValue, key);

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("part", informationParam);
        params.put("id", idsValue);
        params.put("fields", "items");
        params.put("key", key);

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.header("User-Agent", userAgent);
                requestBuilder.method(original.method(), original.body());
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        RetrofitProvider<YTServices> provider = new RetrofitProvider<>(urlVideoSearchBase, YTServices.class, okBuilder);

        Call<YTv3VideoStatisticsInfo> call = provider.createService().getYTv3VideoStatisticsInfoResult("videos", params);

        call.enqueue(new Callback<YTv3VideoStatisticsInfo>() {
            @Override
            public void onResponse(Call<YTv3VideoStatisticsInfo> call, retrofit2.Response<YTv3VideoStatisticsInfo> response) {
                if(response.isSuccessful()) {
                    ArrayList<YTv3SearchResult> items = new ArrayList<>();

                    if (response.body() != null && response.body().getItems() != null) {
                        for (YTv3VideoStatisticsResult vsr : response.body().getItems()) {
                            // Returned items whose id has no entry in the map are skipped; if the
                            // search list held duplicate ids, only the last hit with that id is
                            // updated.
                            YTv3SearchResult videoSearchResult = searchResultHash.get(vsr.getVideoId());

                            if (videoSearchResult != null) {
                                videoSearchResult.setStatistics(vsr);

                                // Title and thumbnail from the videos response only fill gaps,
                                // such as in the main video entries, which are created with only
                                // an id set.
                                if (TextUtils.isEmpty(videoSearchResult.getTitle()))
                                    videoSearchResult.setTitle(vsr.getTitle());

                                if (TextUtils.isEmpty(videoSearchResult.getThumb()))
                                    videoSearchResult.setThumb(vsr.getThumb());

                                items.add(videoSearchResult);
                            }
                        }
                    }
                    listener.onResults(items, stringToSearch, HttpRequestManager.ErrorCode.NO_ERROR);
                } else {
                    listener.onResults(results, stringToSearch, HttpRequestManager.ErrorCode.NO_ERROR);
                }
            }

            @Override
            public void onFailure(Call<YTv3VideoStatisticsInfo> call, Throwable t) {
                listener.onResults(results, stringToSearch, HttpRequestManager.ErrorCode.NO_ERROR);
            }
        });
    }

    /**
     * Moves the main videos to the front. Search hits whose id equals any main id are removed.
     * Then, for each main id, a new result holding only that id is inserted at index 0, walking
     * backwards so the list keeps mainVideosIds order. E.g. main [A, B] and hits [X, A, Y] give
     * [A, B, X, Y], where A and B are the new entries.
     */
    private void addMainVideosToResult(ArrayList<YTv3SearchResult> videos) {
        if (mainVideosIds != null) {
            ArrayList<YTv3SearchResult> videosToRemove = new ArrayList<>();

            // Find main videos to remove from the search results
            for (int i = 0; i < videos.size(); i++) {
                YTv3SearchResult searchResult = videos.get(i);

                for (int j = 0; j < mainVideosIds.size(); j++) {
                    // TextUtils.equals treats two null ids as equal.
                    if (TextUtils.equals(searchResult.getVideoId(), mainVideosIds.get(j))) {
                        videosToRemove.add(searchResult);
                        break;
                    }
                }
            }

            videos.removeAll(videosToRemove);

            // Add the main videos to the search results
            for (int i = mainVideosIds.size() - 1; i >= 0; i--) {
                YTv3SearchResult searchResult = new YTv3SearchResult();
                searchResult.setVideoId(mainVideosIds.get(i));
                videos.add(0, searchResult);
            }
        }
    }

    private HashMap<Integer, String> getFlags() {
        HashMap<Integer, String> flags = new HashMap<>();
        flags.put(VIDEO_PART_STATISTICS, VIDEO_PART_STATISTICS_VALUE);
        flags.put(VIDEO_PART_CONTENT_DETAILS, VIDEO_PART_CONTENT_DETAILS_VALUE);
        flags.put(VIDEO_PART_SNIPPET, VIDEO_PART_SNIPPET_VALUE);
        return flags;
    }

    /**
     * Indexes hits by video id; a later hit with the same id replaces an earlier one, and hits
     * with a null id share the null key.
     */
    private HashMap<String, YTv3SearchResult> getVideosToResultHashMap(ArrayList<YTv3SearchResult> videos) {
        HashMap<String, YTv3SearchResult> videosToResult = new HashMap<>();

        for (YTv3SearchResult searchResult : videos)
            videosToResult.put(searchResult.getVideoId(), searchResult);

        return videosToResult;
    }

    /**
     * Joins with commas the names of every flag whose bit is set in flagsValue, then cuts the
     * trailing comma. E.g. 3 gives the statistics and contentDetails names, in the map's iteration
     * order. No matching bit yields an empty string.
     */
    private String parseFlags(HashMap<Integer, String> flags, int flagsValue) {
        String flagsToString = "";

        Iterator iterator = flags.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<Integer, String> flag = (Map.Entry)iterator.next();

            if ((flag.getKey() & flagsValue) > 0)
                flagsToString = flagsToString + flag.getValue() + ",";
        }

        if (flagsToString.length() > 0)
            flagsToString = flagsToString.substring(0, flagsToString.lastIndexOf(','));

        return flagsToString;
    }
}
