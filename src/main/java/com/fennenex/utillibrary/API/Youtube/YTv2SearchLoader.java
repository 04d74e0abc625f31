/*
 * Runs one search against the v2 video feed and reports the hits to a SearchResultCallback. The
 * constructor fixes the whole query once. run builds an OkHttp client that stamps the given
 * User-Agent on each request, issues the call through Retrofit and returns at once, since the
 * response arrives later in an asynchronous callback. When a listener is set, every outcome ends
 * in one onResults call with NO_ERROR, including HTTP errors and network failures, and an empty
 * list is passed when no hits are available.
 */
package com.fennenex.utillibrary.API.Youtube;

import com.fennenex.utillibrary.IO.HttpRequestManager;
import com.fennenex.utillibrary.IO.RetrofitProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.SearchResultCallback;
import unnamed.UrlUtils;

/**
 * Loads search results using the YTv2 API
 */
public class YTv2SearchLoader implements Runnable {
    public final String G_DATA_SEARCH_BASE = "http://gdata.youtube.com/feeds/mobile/videos/";

    // API acceptable URL strings
    public final String PARAM_QUERY               = "q";          // Query

    public final String PARAM_MAX_RESULTS         = "max-results"; // Max results returned

    public String userAgent;
    public String stringToSearch;
    public LinkedHashMap<String, String> hashMapQuery;
    public SearchResultCallback listener;

    public YTv2SearchLoader(String stringToSearch, int maxResults, String userAgent, SearchResultCallback listener) {
        this.listener = listener;
        this.userAgent = userAgent;
        this.stringToSearch = stringToSearch;

        // Only negative values fall back to MAX_RESULTS; zero is sent unchanged as "0".
        if(maxResults < 0)
            maxResults = YTSearchResult.MAX_RESULTS;

        // Insertion order of the LinkedHashMap fixes the order of the query parameters in the URL.
        // The search text is encoded here because YTServices declares the map as already encoded,
        // so Retrofit passes the values through as they are.
        hashMapQuery = new LinkedHashMap<>();
        hashMapQuery.put("category", "Music");
        hashMapQuery.put("alt", "json");
        hashMapQuery.put("orderby", "relevance");
        hashMapQuery.put(PARAM_MAX_RESULTS, String.valueOf(maxResults));
        hashMapQuery.put(PARAM_QUERY, UrlUtils.encode(stringToSearch));
    }

    @Override
    public void run() {
        // Thread.interrupted clears the flag and skips the request when the thread running this
        // task was interrupted before it started; once enqueued, nothing here cancels the call.
        if(Thread.interrupted()) {
            return;
        }

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // Rebuilds each outgoing request with the same method and body, replacing any existing
        // User-Agent header with the configured one.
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

        RetrofitProvider<YTServices> provider = new RetrofitProvider<>(G_DATA_SEARCH_BASE, YTServices.class, okBuilder);

        Call<YTv2SearchInfo> call = provider.createService().getYTv2SearchInfoResult(hashMapQuery);

        call.enqueue(new Callback<YTv2SearchInfo>() {
            @Override
            public void onResponse(Call<YTv2SearchInfo> call, retrofit2.Response<YTv2SearchInfo> response) {
                ArrayList<YTSearchResult> result;
                if(response.isSuccessful()) {
                    YTv2SearchInfo yTv2SearchInfo = response.body();
                    if(yTv2SearchInfo != null) {
                        // The cast through ArrayList<?> reuses the parsed list as a list of the
                        // base type without copying, which works because each entry is a
                        // YTv2SearchResult.
                        result = yTv2SearchInfo.getResult() != null ? (ArrayList<YTSearchResult>)(ArrayList<?>)yTv2SearchInfo.getResult() : new ArrayList<YTSearchResult>();
                        if(response != null && yTv2SearchInfo.getResult() != null)
                            result = (ArrayList<YTSearchResult>)(ArrayList<?>)yTv2SearchInfo.getResult();
                        if(listener != null) {
                            listener.onResults(result, stringToSearch, HttpRequestManager.ErrorCode.NO_ERROR);
                        }
                    } else {
                        if(listener != null) {
                            listener.onResults(new ArrayList<YTSearchResult>(), stringToSearch, HttpRequestManager.ErrorCode.NO_ERROR);
                        }
                    }
                } else {
                    if(listener != null) {
                        listener.onResults(new ArrayList<YTSearchResult>(), stringToSearch, HttpRequestManager.ErrorCode.NO_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<YTv2SearchInfo> call, Throwable t) {
                if(listener != null) {
                    listener.onResults(new ArrayList<YTSearchResult>(), stringToSearch, HttpRequestManager.ErrorCode.NO_ERROR);
                }
            }
        });
    }

}
