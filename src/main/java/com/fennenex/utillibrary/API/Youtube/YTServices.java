package com.fennenex.utillibrary.API.Youtube;

import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Youtube services
 */

public interface YTServices {
    /**
     * The feed is the base URL itself, so the relative URL is ".". The loader encodes the query
     * itself, as for the v3 calls below.
     */
    @GET(".")
    Call<YTv2SearchInfo> getYTv2SearchInfoResult(@QueryMap(encoded = true) LinkedHashMap<String, String> query);

    /**
     * Path and query values are marked encoded because the loaders encode the search text
     * themselves; encoding it again would double-escape it.
     */
    @GET("{url}")
    Call<YTv3SearchInfo> getYTv3SearchInfoResult(@Path(value = "url", encoded = true) String url, @QueryMap(encoded = true) LinkedHashMap<String, String> options);

    @GET("{url}")
    Call<YTv3VideoStatisticsInfo> getYTv3VideoStatisticsInfoResult(@Path(value = "url", encoded = true) String url, @QueryMap(encoded = true) LinkedHashMap<String, String> options);
}
