/*
 * Holds one item of a YouTube v3 search response as Gson fills it: the nested id, snippet and
 * thumbnail objects follow the JSON names given by @SerializedName. The getters flatten that
 * nesting for YTSearchResult, checking each level for null and falling back to "" or 0. This class
 * has no duration or view count of its own; both come from a YTv3VideoStatisticsResult attached
 * with setStatistics, which also backs up the channel title. The setters create missing containers
 * on demand, so an instance can be filled by hand as well as parsed.
 */
package com.fennenex.utillibrary.API.Youtube;

import com.google.gson.annotations.SerializedName;
import com.fennenex.utillibrary.Interfaces.ProGuardSafe;

public class YTv3SearchResult extends YTSearchResult implements ProGuardSafe {

    @SerializedName("id")
    public IdContainer idContainer;

    @SerializedName("snippet")
    public SnippetContainer snippetContainer;

    public YTv3VideoStatisticsResult statistics;

    public static class IdContainer implements ProGuardSafe {
        @SerializedName("videoId")
        public String videoId;

        /**
         * The private constructor means only the outer class creates it directly (see setVideoId);
         * Gson builds parsed instances by reflection.
         */
        private IdContainer() {}
    }

    public static class SnippetContainer implements ProGuardSafe {
        @SerializedName("title")
        public String title;

        @SerializedName("thumbnails")
        public ThumbnailsContainer thumbsContainer;

        @SerializedName("channelTitle")
        public String channelTitle;

        private SnippetContainer() {}
    }

    public static class ThumbnailsContainer implements ProGuardSafe {
        @SerializedName("default")
        public ThumbnailContainer defaultContainer;

        @SerializedName("medium")
        public ThumbnailContainer mqContainer;

        @SerializedName("high")
        public ThumbnailContainer hqContainer;

        private ThumbnailsContainer() {}
    }

    public static class ThumbnailContainer implements ProGuardSafe {
        @SerializedName("url")
        public String thumbUrl;

        private ThumbnailContainer() {}
    }

    @Override
    public String getChannelTitle() {
        // get channel title from snippet
        String channelTitle = null;
        // The snippet wins when it has a title; statistics is only consulted when this leaves
        // null.
        if (snippetContainer != null && snippetContainer.channelTitle != null) {
            channelTitle = snippetContainer.channelTitle;
        }

        // if couldn't retrieve channel title and if Video Statistics object is not null, then retrieve the channel
        // title from there
        if (channelTitle == null && statistics != null && statistics.getChannelTitle() != null) {
            channelTitle = statistics.getChannelTitle();
        }

        // Unlike the other getters this can return null, when the snippet has no title and
        // statistics is null. If statistics is set but its own snippet lacks a title, its getter
        // yields "", so "" is returned.
        return channelTitle;
    }

    @Override
    public int getDuration() {
        // Delegates to the attached statistics, which parses and caches the duration in seconds.
        return statistics != null ? statistics.getDuration() : 0;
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
    public String getThumbHQWide() {
        // Reads the "medium" thumbnail (mqContainer); the "high" one is not consulted. Returns ""
        // when any level is missing.
        String thumbUrl = null;
        if (snippetContainer != null && snippetContainer.thumbsContainer != null) {
            if (snippetContainer.thumbsContainer.mqContainer != null && snippetContainer.thumbsContainer.mqContainer.thumbUrl != null) {
                thumbUrl = snippetContainer.thumbsContainer.mqContainer.thumbUrl;
            }
        }

        return thumbUrl != null ? thumbUrl : "";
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
        if (idContainer != null && idContainer.videoId != null) {
            return idContainer.videoId;
        } else {
            return "";
        }
    }

    @Override
    public long getViewCount() {
        return statistics != null ? statistics.getViewCount() : 0;
    }

    public YTv3VideoStatisticsResult getStatistics() {
        return statistics;
    }

    public void setVideoId(String videoId) {
        // Creates the id container on demand so getVideoId returns this value afterwards.
        if (idContainer == null) {
            idContainer = new IdContainer();
        }

        idContainer.videoId = videoId;
    }

    public void setTitle(String title) {
        if (snippetContainer == null) {
            snippetContainer = new SnippetContainer();
        }

        snippetContainer.title = title;
    }

    public void setStatistics(YTv3VideoStatisticsResult statistics) {
        this.statistics = statistics;
    }

    /**
     * Builds each missing level down to the default thumbnail, the one getThumb reads. Other sizes
     * stay unset, so getThumbHQWide still returns "" for a result built this way.
     */
    public void setThumb(String thumbUrl) {
        if (snippetContainer == null) {
            snippetContainer = new SnippetContainer();
        }

        if (snippetContainer.thumbsContainer == null) {
            snippetContainer.thumbsContainer = new ThumbnailsContainer();
        }

        if (snippetContainer.thumbsContainer.defaultContainer == null) {
            snippetContainer.thumbsContainer.defaultContainer = new ThumbnailContainer();
        }

        snippetContainer.thumbsContainer.defaultContainer.thumbUrl = thumbUrl;
    }
}
