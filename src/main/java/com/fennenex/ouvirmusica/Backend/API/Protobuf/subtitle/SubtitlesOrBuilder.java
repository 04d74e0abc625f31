package com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitle;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle;

/**
 * Shared by Subtitles and its Builder. getOriginal never returns null: when unset it gives the
 * Subtitle default instance, so check hasOriginal first. The Builder's list getters return
 * unmodifiable views.
 */
public interface SubtitlesOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * <code>Subtitle original = 1;</code>
     */
    boolean hasOriginal();
    /**
     * <code>Subtitle original = 1;</code>
     */
    Subtitle getOriginal();

    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    java.util.List<Subtitle>
    getTranslationsList();
    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    Subtitle getTranslations(int index);
    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    int getTranslationsCount();

    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    java.util.List<Subtitle>
    getPendingList();
    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    Subtitle getPending(int index);
    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    int getPendingCount();

    boolean isInitialized();
}
