package com.fennenex.utillibrary.API.Youtube;

import java.util.LinkedHashMap;

import unnamed.ApiCall;
import unnamed.GET;
import unnamed.Path;
import unnamed.QueryMap;

/**
 * Youtube services
 */

public interface YTServices {
    @GET
    ApiCall<YTv2SearchInfo> getYTv2SearchInfoResult(@QueryMap LinkedHashMap<String, String> query);

    /**
     * Path and query values are marked encoded because the loaders encode the search text
     * themselves; encoding it again would double-escape it.
     */
    @GET("{url}")
    ApiCall<YTv3SearchInfo> getYTv3SearchInfoResult(@Path(value = "url", encoded = true) String url, @QueryMap(encoded = true) LinkedHashMap<String, String> options);

    @GET("{url}")
    ApiCall<YTv3VideoStatisticsInfo> getYTv3VideoStatisticsInfoResult(@Path(value = "url", encoded = true) String url, @QueryMap(encoded = true) LinkedHashMap<String, String> options);
}
