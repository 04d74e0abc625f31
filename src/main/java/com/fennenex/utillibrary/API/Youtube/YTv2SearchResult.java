/*
 * Gson model of one v2 feed entry that adapts the feed's nested "$t" and "media$group" objects to
 * the YTSearchResult getters. The video id is cut out of the entry id text on first use and cached
 * in videoId. Both thumbnail URLs are built from that id rather than read from the media thumbnail
 * list.
 */
package com.fennenex.utillibrary.API.Youtube;

import com.google.gson.annotations.SerializedName;
import com.fennenex.utillibrary.Interfaces.ProGuardSafe;

import java.util.ArrayList;

public class YTv2SearchResult extends YTSearchResult implements ProGuardSafe {
    public static final String THUMB_URL_FORMAT       = "http://i1.ytimg.com/vi/%s/default.jpg";

    public static final String THUMB_HQ_WIDE_URL_FORMAT = "http://i1.ytimg.com/vi/%s/mqdefault.jpg";

    @SerializedName("title")
    public TitleContainer title;

    @SerializedName("id")
    public IdContainer id;

    @SerializedName("media$group")
    public MediaContainer mediaContainer;

    @SerializedName("yt$statistics")
    public Statistics statistics;

    public String videoId;

    @Override
    public String getTitle() {
        return title != null ? title.titleTxt : null;
    }

    @Override
    public int getDuration() {
        // Missing media data or a missing duration yields 0 seconds instead of an exception.
        return mediaContainer == null || mediaContainer.duration == null ? 0 : mediaContainer.duration.seconds;
    }

    @Override
    public String getThumb() {
        // Checks only the raw id text, then puts the parsed video id in place of %s.
        if(id != null && id.idTxt != null)
            return String.format(THUMB_URL_FORMAT, getVideoId());

        return null;
    }

    @Override
    public String getVideoId() {
        // A non-null videoId wins over parsing, whether it was cached earlier or set directly.
        if (videoId != null)
            return videoId;

        if(id != null && id.idTxt != null) {
            int slashIndex = id.idTxt.lastIndexOf('/');

            // Takes the text after the last slash, e.g. "a/b/XYZ" gives "XYZ". An id with no
            // slash, a slash only at index 0, or a trailing slash leaves videoId null, so the next
            // call parses again.
            if(slashIndex > 0 && slashIndex+1 < id.idTxt.length())
                videoId = id.idTxt.substring(slashIndex +1);
        }

        return videoId;
    }

    @Override
    public long getViewCount() {
        // Absent statistics count as 0 views; a statistics object without viewCount also leaves
        // the field at its default 0.
        return statistics == null ? 0 : statistics.viewCount;
    }

    @Override
    public String getChannelTitle() {
        // The entry model maps no channel field, so the channel title is always null.
        return null;
    }

    // ----------------------------------------------------------------
    //                          Auxiliary Classes
    // ----------------------------------------------------------------

    public static class TitleContainer implements ProGuardSafe {
        @SerializedName("$t")
        public String titleTxt;
    }

    public static class IdContainer implements ProGuardSafe {
        @SerializedName("$t")
        public String idTxt;
    }

    public static class MediaContainer implements ProGuardSafe {
        @SerializedName("media$thumbnail")
        public ArrayList<ThumbContainer> thumbContainerList;

        @SerializedName("yt$duration")
        public DurationContainer duration;

        public ArrayList<ThumbContainer> getThumbContainerList() { return thumbContainerList; }

        public static class ThumbContainer implements ProGuardSafe {

            @SerializedName("url")
            public String thumbUrl;

            public String getThumbUrl() { return thumbUrl; }
        }

        public static class DurationContainer implements ProGuardSafe {
            @SerializedName("seconds")
            public int seconds;
        }
    }

    public static class Statistics implements ProGuardSafe {
        @SerializedName("viewCount")
        public long viewCount;
    }

    @Override
    public String getThumbHQWide() {
        if(id != null && id.idTxt != null)
            return String.format(THUMB_HQ_WIDE_URL_FORMAT, getVideoId());

        return null;
    }
}
