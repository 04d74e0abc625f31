package com.fennenex.ouvirmusica.Backend.API.Protobuf.song;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User;

import java.util.List;
import java.util.Map;

import com.google.protobuf.ByteString;

/**
 * Read accessors shared by the message and its builder. getSong returns the songbase Song, not
 * this package's Song held by SongList.
 */
public interface SongOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the song field is set.
     */
    boolean hasSong();
    /**
     * @return The song.
     */
    com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song getSong();

    List<User>
    getContributorsList();

    /**
     * index must be from 0 to getContributorsCount() minus one.
     */
    User getContributors(int index);

    int getContributorsCount();

    /**
     * @return The youtubeID.
     */
    String getYoutubeID();
    /**
     * @return The bytes for youtubeID.
     */
    ByteString
    getYoutubeIDBytes();

    /**
     * @return Whether the artist field is set.
     */
    boolean hasArtist();
    /**
     * @return The artist.
     */
    Artist getArtist();

    int getTotalHitsCount();

    boolean containsTotalHits(
            String key);

    /**
     * Deprecated; read through getTotalHitsMap instead.
     */
    @Deprecated
    Map<String, Integer>
    getTotalHits();

    Map<String, Integer>
    getTotalHitsMap();

    /**
     * With defaultValue 0, a missing key and a stored 0 both return 0.
     */
    int getTotalHitsOrDefault(
            String key,
            int defaultValue);

    /**
     * Throws IllegalArgumentException when key is absent instead of returning a default.
     */
    int getTotalHitsOrThrow(
            String key);

    int getWeekHitsCount();

    boolean containsWeekHits(
            String key);

    /**
     * Deprecated; read through getWeekHitsMap instead.
     */
    @Deprecated
    Map<String, Integer>
    getWeekHits();

    Map<String, Integer>
    getWeekHitsMap();

    int getWeekHitsOrDefault(
            String key,
            int defaultValue);

    int getWeekHitsOrThrow(
            String key);

    /**
     * @return The lyrics.
     */
    String getLyrics();
    /**
     * @return The bytes for lyrics.
     */
    ByteString
    getLyricsBytes();

    /**
     * @return The instrumental.
     */
    boolean getInstrumental();

    List<Composer>
    getComposersList();

    Composer getComposers(int index);

    int getComposersCount();

    /**
     * @return The adult.
     */
    boolean getAdult();

    /**
     * @return The duration.
     */
    String getDuration();
    /**
     * @return The bytes for duration.
     */
    ByteString
    getDurationBytes();

    /**
     * @return A list containing the subtitledVideos.
     */
    List<String>
    getSubtitledVideosList();
    /**
     * @return The count of subtitledVideos.
     */
    int getSubtitledVideosCount();
    /**
     * @param index The index of the element to return.
     * @return The subtitledVideos at the given index.
     */
    String getSubtitledVideos(int index);
    /**
     * @param index The index of the value to return.
     * @return The bytes of the subtitledVideos at the given index.
     */
    ByteString
    getSubtitledVideosBytes(int index);

    /**
     * Entries are pendingSubtitledVideo messages, separate from the plain strings of
     * getSubtitledVideosList.
     */
    List<pendingSubtitledVideo>
    getPendingSubtitledVideosList();

    pendingSubtitledVideo getPendingSubtitledVideos(int index);

    int getPendingSubtitledVideosCount();

    int getTranslationsCount();

    boolean containsTranslations(
            String key);

    /**
     * Deprecated; read through getTranslationsMap instead.
     */
    @Deprecated
    Map<String, Translation>
    getTranslations();

    Map<String, Translation>
    getTranslationsMap();

    /**
     * Returns defaultValue when key is absent.
     */
    Translation getTranslationsOrDefault(
            String key,
            Translation defaultValue);

    Translation getTranslationsOrThrow(
            String key);

    boolean isInitialized();
}
