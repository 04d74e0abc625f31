/*
 * Maps one video item with its "id" string and its snippet, statistics and contentDetails objects.
 * The getters flatten these for YTSearchResult, defaulting to "" or 0, except getVideoId, which
 * returns the raw field. getDuration turns the ISO 8601 duration text into seconds and stores it
 * in calculatedDuration so later calls skip the regex. YTv3SearchResult attaches an instance of
 * this class to supply duration, view count and a fallback channel title.
 */
package com.fennenex.utillibrary.API.Youtube;

import com.google.gson.annotations.SerializedName;
import com.fennenex.utillibrary.Interfaces.ProGuardSafe;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A YouTube video result with its snippet, statistics and content details.
 */

public class YTv3VideoStatisticsResult extends YTSearchResult implements ProGuardSafe {

    /**
     * Three optional groups after "PT" for hours, minutes and seconds; each group keeps its unit
     * letter, which getDuration uses to tell them apart.
     */
    public static final String ISO_8601_PATTERN = "PT(\\d+H)?(\\d+M)?(\\d+S)?";

    @SerializedName("id")
    public String videoId;

    @SerializedName("snippet")
    public SnippetContainer snippetContainer;

    @SerializedName("statistics")
    public StatisticsContainer statisticsContainer;

    @SerializedName("contentDetails")
    public ContentDetailsContainer contentDetailsContainer;

    // one time calculation for duration
    public int calculatedDuration = -1;

    public static class SnippetContainer implements ProGuardSafe {
        @SerializedName("title")
        public String title;

        @SerializedName("thumbnails")
        public ThumbnailsContainer thumbsContainer;

        @SerializedName("channelTitle")
        public String channelTitle;
    }

    public static class ThumbnailsContainer implements ProGuardSafe {
        @SerializedName("default")
        public ThumbnailContainer defaultContainer;

        @SerializedName("medium")
        public ThumbnailContainer mqContainer;

        @SerializedName("high")
        public ThumbnailContainer hqContainer;
    }

    public static class ThumbnailContainer implements ProGuardSafe {
        @SerializedName("url")
        public String thumbUrl;
    }

    public static class StatisticsContainer implements ProGuardSafe {
        @SerializedName("viewCount")
        public long viewCount;
    }

    public static class ContentDetailsContainer implements ProGuardSafe {
        @SerializedName("duration")
        public String duration;
    }

    @Override
    public String getChannelTitle() {
        // get channel title from snippet
        if (snippetContainer != null && snippetContainer.channelTitle != null) {
            return snippetContainer.channelTitle;
        } else {
            return "";
        }
    }

    @Override
    public int getDuration() {
        // if the duration is not calculated, calculate it
        if (calculatedDuration != -1) {
            return calculatedDuration;
        }

        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        if (contentDetailsContainer != null) {
            // The pattern is compiled anew on each call that reaches this point.
            Pattern iso8601Pattern = Pattern.compile(ISO_8601_PATTERN);
            Matcher matcher = iso8601Pattern.matcher(contentDetailsContainer.duration);
            // find() searches anywhere in the text. For "PT1H2M3S" the groups are "1H", "2M" and
            // "3S", so the total is 3600 + 120 + 3 = 3723.
            if (matcher.find()) {
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    // An absent unit leaves its group null and its count at 0, e.g. "PT4M" gives 4
                    // * 60 = 240.
                    if (matcher.group(i) != null) {
                        if (matcher.group(i).contains("H")) {
                            hours = Integer.valueOf(matcher.group(i).replace("H", ""));
                        } else if (matcher.group(i).contains("M")) {
                            minutes = Integer.valueOf(matcher.group(i).replace("M", ""));
                        } else if (matcher.group(i).contains("S")) {
                            seconds = Integer.valueOf(matcher.group(i).replace("S", ""));
                        }
                    }
                }

                // Once a match is found the result is cached, even 0 for a bare "PT". With no
                // contentDetails or no match, the field stays -1, so the next call tries again and
                // 0 is returned meanwhile.
                calculatedDuration = (hours * 3600) + (minutes * 60) + seconds;
            }
        }

        // not calculated yet means no duration could be parsed
        return calculatedDuration != -1 ? calculatedDuration : 0;
    }

    @Override
    public String getThumb() {
        if (snippetContainer != null && snippetContainer.thumbsContainer != null && snippetContainer.thumbsContainer.defaultContainer != null &&
                snippetContainer.thumbsContainer.defaultContainer.thumbUrl != null) {
            return snippetContainer.thumbsContainer.defaultContainer.thumbUrl;
        } else {
            return "";
        }
    }

    @Override
    public String getTitle() {
        if (snippetContainer != null && snippetContainer.title != null) {
            return snippetContainer.title;
        } else {
            return "";
        }
    }

    @Override
    public String getVideoId() {
        // Returns the field as parsed, so null if the JSON had no "id".
        return videoId;
    }

    @Override
    public long getViewCount() {
        // Falls back to 0 when the response had no statistics object.
        return statisticsContainer != null ? statisticsContainer.viewCount : 0;
    }
}
