package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.WrappedEvent;

import java.util.List;

/**
 * Implemented by UserTimeline and its Builder; the Builder hands out the timeline list only as an
 * unmodifiable view.
 */
public interface UserTimelineOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    List<WrappedEvent>
    getTimelineList();
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    WrappedEvent getTimeline(int index);
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    int getTimelineCount();

    /**
     * For a built UserTimeline this is always true.
     */
    boolean isInitialized();
}
