package com.fennenex.ouvirmusica.Backend.API.Protobuf.song;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Map;

public final class Song extends
    GeneratedMessageLite<Song, Song.Builder> implements
    SongOrBuilder {
  public Song() {
    youtubeID_ = "";
    duration_ = "";
    lyrics_ = "";
    composers_ = emptyProtobufList();
    contributors_ = emptyProtobufList();
    subtitledVideos_ = emptyProtobufList();
    pendingSubtitledVideos_ = emptyProtobufList();
  }
  public static final int SONG_FIELD_NUMBER = 1;
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song song_;
  /**
   * <code>.songbase.Song song = 1;</code>
   */
  public boolean hasSong() {
    return song_ != null;
  }
  /**
   * <code>.songbase.Song song = 1;</code>
   */
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song getSong() {
    return song_ == null ? com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song.getDefaultInstance() : song_;
  }
  /**
   * <code>.songbase.Song song = 1;</code>
   */
  private void setSong(com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song value) {
    if (value == null) {
      throw new NullPointerException();
    }
    song_ = value;
  }
  /**
   * <code>.songbase.Song song = 1;</code>
   */
  private void setSong(
      com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song.Builder builderForValue) {
    song_ = builderForValue.build();
  }
  /**
   * <code>.songbase.Song song = 1;</code>
   */
  private void mergeSong(com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (song_ != null &&
        song_ != com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song.getDefaultInstance()) {
      song_ =
        com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song.newBuilder(song_).mergeFrom(value).buildPartial();
    } else {
      song_ = value;
    }
  }
  /**
   * <code>.songbase.Song song = 1;</code>
   */
  private void clearSong() {  song_ = null;
  }

  public static final int ARTIST_FIELD_NUMBER = 2;
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist artist_;
  /**
   * <code>.artistbase.Artist artist = 2;</code>
   */
  public boolean hasArtist() {
    return artist_ != null;
  }
  /**
   * <code>.artistbase.Artist artist = 2;</code>
   */
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist getArtist() {
    return artist_ == null ? com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.getDefaultInstance() : artist_;
  }
  /**
   * <code>.artistbase.Artist artist = 2;</code>
   */
  private void setArtist(com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist value) {
    if (value == null) {
      throw new NullPointerException();
    }
    artist_ = value;
  }
  /**
   * <code>.artistbase.Artist artist = 2;</code>
   */
  private void setArtist(
      com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.Builder builderForValue) {
    artist_ = builderForValue.build();
  }
  /**
   * <code>.artistbase.Artist artist = 2;</code>
   */
  private void mergeArtist(com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (artist_ != null &&
        artist_ != com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.getDefaultInstance()) {
      artist_ =
        com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.newBuilder(artist_).mergeFrom(value).buildPartial();
    } else {
      artist_ = value;
    }
  }
  /**
   * <code>.artistbase.Artist artist = 2;</code>
   */
  private void clearArtist() {  artist_ = null;
  }

  public static final int ADULT_FIELD_NUMBER = 3;
  public boolean adult_;
  /**
   * <code>bool adult = 3;</code>
   */
  public boolean getAdult() {
    return adult_;
  }
  /**
   * <code>bool adult = 3;</code>
   */
  private void setAdult(boolean value) {
    
    adult_ = value;
  }
  /**
   * <code>bool adult = 3;</code>
   */
  private void clearAdult() {
    
    adult_ = false;
  }

  public static final int YOUTUBEID_FIELD_NUMBER = 4;
  public String youtubeID_;
  /**
   * <code>string youtubeID = 4;</code>
   */
  public String getYoutubeID() {
    return youtubeID_;
  }
  /**
   * <code>string youtubeID = 4;</code>
   */
  public com.google.protobuf.ByteString
      getYoutubeIDBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(youtubeID_);
  }
  /**
   * <code>string youtubeID = 4;</code>
   */
  private void setYoutubeID(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    youtubeID_ = value;
  }
  /**
   * <code>string youtubeID = 4;</code>
   */
  private void clearYoutubeID() {
    
    youtubeID_ = getDefaultInstance().getYoutubeID();
  }
  /**
   * <code>string youtubeID = 4;</code>
   */
  private void setYoutubeIDBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    youtubeID_ = value.toStringUtf8();
  }

  public static final int DURATION_FIELD_NUMBER = 5;
  public String duration_;
  /**
   * <code>string duration = 5;</code>
   */
  public String getDuration() {
    return duration_;
  }
  /**
   * <code>string duration = 5;</code>
   */
  public com.google.protobuf.ByteString
      getDurationBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(duration_);
  }
  /**
   * <code>string duration = 5;</code>
   */
  private void setDuration(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    duration_ = value;
  }
  /**
   * <code>string duration = 5;</code>
   */
  private void clearDuration() {
    
    duration_ = getDefaultInstance().getDuration();
  }
  /**
   * <code>string duration = 5;</code>
   */
  private void setDurationBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    duration_ = value.toStringUtf8();
  }

  public static final int LYRICS_FIELD_NUMBER = 6;
  public String lyrics_;
  /**
   * <code>string lyrics = 6;</code>
   */
  public String getLyrics() {
    return lyrics_;
  }
  /**
   * <code>string lyrics = 6;</code>
   */
  public com.google.protobuf.ByteString
      getLyricsBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(lyrics_);
  }
  /**
   * <code>string lyrics = 6;</code>
   */
  private void setLyrics(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    lyrics_ = value;
  }
  /**
   * <code>string lyrics = 6;</code>
   */
  private void clearLyrics() {
    
    lyrics_ = getDefaultInstance().getLyrics();
  }
  /**
   * <code>string lyrics = 6;</code>
   */
  private void setLyricsBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    lyrics_ = value.toStringUtf8();
  }

  public static final int WEEKHITS_FIELD_NUMBER = 7;
  public static final class WeekHitsDefaults {
    public static final com.google.protobuf.MapEntryLite<
        String, Integer> entry =
            com.google.protobuf.MapEntryLite.<
                String, Integer>newDefaultInstance(
                    com.google.protobuf.WireFormat.FieldType.STRING,
                    "",
                    com.google.protobuf.WireFormat.FieldType.UINT32,
                    0);
  }
  public com.google.protobuf.MapFieldLite<
      String, Integer> weekHits_ =
          com.google.protobuf.MapFieldLite.emptyMapField();
  private com.google.protobuf.MapFieldLite<String, Integer>
  internalGetWeekHits() {
    return weekHits_;
  }
  /**
   * <code>map&lt;string, uint32&gt; weekHits = 7;</code>
   */
  public int getWeekHitsCount() {
    return internalGetWeekHits().size();
  }
  /**
   * <code>map&lt;string, uint32&gt; weekHits = 7;</code>
   */
  public boolean containsWeekHits(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    return internalGetWeekHits().containsKey(key);
  }
  /**
   * Use {@link #getWeekHitsMap()} instead.
   */
  @Deprecated
  public java.util.Map<String, Integer> getWeekHits() {
    return getWeekHitsMap();
  }
  /**
   * <code>map&lt;string, uint32&gt; weekHits = 7;</code>
   */
  public java.util.Map<String, Integer> getWeekHitsMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetWeekHits());
  }
  /**
   * <code>map&lt;string, uint32&gt; weekHits = 7;</code>
   */

  public int getWeekHitsOrDefault(
      String key,
      int defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<String, Integer> map =
        internalGetWeekHits();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, uint32&gt; weekHits = 7;</code>
   */

  public int getWeekHitsOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<String, Integer> map =
        internalGetWeekHits();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  private com.google.protobuf.MapFieldLite<String, Integer>
  internalGetMutableWeekHits() {
    if (!weekHits_.isMutable()) {
      weekHits_ = weekHits_.mutableCopy();
    }
    return weekHits_;
  }

  private java.util.Map<String, Integer>
  getMutableWeekHitsMap() {
    return internalGetMutableWeekHits();
  }

  public static final int TOTALHITS_FIELD_NUMBER = 8;
  public static final class TotalHitsDefaults {
    public static final com.google.protobuf.MapEntryLite<
        String, Integer> entry =
            com.google.protobuf.MapEntryLite.<
                String, Integer>newDefaultInstance(
                    com.google.protobuf.WireFormat.FieldType.STRING,
                    "",
                    com.google.protobuf.WireFormat.FieldType.UINT32,
                    0);
  }
  public com.google.protobuf.MapFieldLite<
      String, Integer> totalHits_ =
          com.google.protobuf.MapFieldLite.emptyMapField();
  private com.google.protobuf.MapFieldLite<String, Integer>
  internalGetTotalHits() {
    return totalHits_;
  }
  /**
   * <code>map&lt;string, uint32&gt; totalHits = 8;</code>
   */
  public int getTotalHitsCount() {
    return internalGetTotalHits().size();
  }
  /**
   * <code>map&lt;string, uint32&gt; totalHits = 8;</code>
   */
  public boolean containsTotalHits(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    return internalGetTotalHits().containsKey(key);
  }
  /**
   * Use {@link #getTotalHitsMap()} instead.
   */
  @Deprecated
  public java.util.Map<String, Integer> getTotalHits() {
    return getTotalHitsMap();
  }
  /**
   * <code>map&lt;string, uint32&gt; totalHits = 8;</code>
   */
  public java.util.Map<String, Integer> getTotalHitsMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetTotalHits());
  }
  /**
   * <code>map&lt;string, uint32&gt; totalHits = 8;</code>
   */

  public int getTotalHitsOrDefault(
      String key,
      int defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<String, Integer> map =
        internalGetTotalHits();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, uint32&gt; totalHits = 8;</code>
   */

  public int getTotalHitsOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<String, Integer> map =
        internalGetTotalHits();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  private com.google.protobuf.MapFieldLite<String, Integer>
  internalGetMutableTotalHits() {
    if (!totalHits_.isMutable()) {
      totalHits_ = totalHits_.mutableCopy();
    }
    return totalHits_;
  }

  private java.util.Map<String, Integer>
  getMutableTotalHitsMap() {
    return internalGetMutableTotalHits();
  }

  public static final int TRANSLATIONS_FIELD_NUMBER = 9;
  public static final class TranslationsDefaults {
    public static final com.google.protobuf.MapEntryLite<
        String, com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation> entry =
            com.google.protobuf.MapEntryLite.<
                String, com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation>newDefaultInstance(
                    com.google.protobuf.WireFormat.FieldType.STRING,
                    "",
                    com.google.protobuf.WireFormat.FieldType.MESSAGE,
                    com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation.getDefaultInstance());
  }
  public com.google.protobuf.MapFieldLite<
      String, com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation> translations_ =
          com.google.protobuf.MapFieldLite.emptyMapField();
  private com.google.protobuf.MapFieldLite<String, com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation>
  internalGetTranslations() {
    return translations_;
  }
  /**
   * <code>map&lt;string, .translationbase.Translation&gt; translations = 9;</code>
   */
  public int getTranslationsCount() {
    return internalGetTranslations().size();
  }
  /**
   * <code>map&lt;string, .translationbase.Translation&gt; translations = 9;</code>
   */
  public boolean containsTranslations(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    return internalGetTranslations().containsKey(key);
  }
  /**
   * Use {@link #getTranslationsMap()} instead.
   */
  @Deprecated
  public java.util.Map<String, com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation> getTranslations() {
    return getTranslationsMap();
  }
  /**
   * <code>map&lt;string, .translationbase.Translation&gt; translations = 9;</code>
   */
  public java.util.Map<String, com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation> getTranslationsMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetTranslations());
  }
  /**
   * <code>map&lt;string, .translationbase.Translation&gt; translations = 9;</code>
   */

  public com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation getTranslationsOrDefault(
      String key,
      com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<String, com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation> map =
        internalGetTranslations();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, .translationbase.Translation&gt; translations = 9;</code>
   */

  public com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation getTranslationsOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<String, com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation> map =
        internalGetTranslations();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  private com.google.protobuf.MapFieldLite<String, com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation>
  internalGetMutableTranslations() {
    if (!translations_.isMutable()) {
      translations_ = translations_.mutableCopy();
    }
    return translations_;
  }

  private java.util.Map<String, com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation>
  getMutableTranslationsMap() {
    return internalGetMutableTranslations();
  }

  public static final int COMPOSERS_FIELD_NUMBER = 10;
  public com.google.protobuf.Internal.ProtobufList<com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer> composers_;
  /**
   * <code>repeated .composerbase.Composer composers = 10;</code>
   */
  public java.util.List<com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer> getComposersList() {
    return composers_;
  }
  /**
   * <code>repeated .composerbase.Composer composers = 10;</code>
   */
  public java.util.List<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.ComposerOrBuilder>
      getComposersOrBuilderList() {
    return composers_;
  }
  /**
   * <code>repeated .composerbase.Composer composers = 10;</code>
   */
  public int getComposersCount() {
    return composers_.size();
  }
  /**
   * <code>repeated .composerbase.Composer composers = 10;</code>
   */
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer getComposers(int index) {
    return composers_.get(index);
  }
  /**
   * <code>repeated .composerbase.Composer composers = 10;</code>
   */
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.ComposerOrBuilder getComposersOrBuilder(
      int index) {
    return composers_.get(index);
  }
  private void ensureComposersIsMutable() {
    if (!composers_.isModifiable()) {
      composers_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(composers_);
     }
  }

  /**
   * <code>repeated .composerbase.Composer composers = 10;</code>
   */
  private void setComposers(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureComposersIsMutable();
    composers_.set(index, value);
  }
  /**
   * <code>repeated .composerbase.Composer composers = 10;</code>
   */
  private void setComposers(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer.Builder builderForValue) {
    ensureComposersIsMutable();
    composers_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .composerbase.Composer composers = 10;</code>
   */
  private void addComposers(com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureComposersIsMutable();
    composers_.add(value);
  }
  /**
   * <code>repeated .composerbase.Composer composers = 10;</code>
   */
  private void addComposers(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureComposersIsMutable();
    composers_.add(index, value);
  }
  /**
   * <code>repeated .composerbase.Composer composers = 10;</code>
   */
  private void addComposers(
      com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer.Builder builderForValue) {
    ensureComposersIsMutable();
    composers_.add(builderForValue.build());
  }
  /**
   * <code>repeated .composerbase.Composer composers = 10;</code>
   */
  private void addComposers(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer.Builder builderForValue) {
    ensureComposersIsMutable();
    composers_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .composerbase.Composer composers = 10;</code>
   */
  private void addAllComposers(
      Iterable<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer> values) {
    ensureComposersIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, composers_);
  }
  /**
   * <code>repeated .composerbase.Composer composers = 10;</code>
   */
  private void clearComposers() {
    composers_ = emptyProtobufList();
  }
  /**
   * <code>repeated .composerbase.Composer composers = 10;</code>
   */
  private void removeComposers(int index) {
    ensureComposersIsMutable();
    composers_.remove(index);
  }

  public static final int CONTRIBUTORS_FIELD_NUMBER = 11;
  public com.google.protobuf.Internal.ProtobufList<com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User> contributors_;
  /**
   * <code>repeated .userbase.User contributors = 11;</code>
   */
  public java.util.List<com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User> getContributorsList() {
    return contributors_;
  }
  /**
   * <code>repeated .userbase.User contributors = 11;</code>
   */
  public java.util.List<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.UserOrBuilder>
      getContributorsOrBuilderList() {
    return contributors_;
  }
  /**
   * <code>repeated .userbase.User contributors = 11;</code>
   */
  public int getContributorsCount() {
    return contributors_.size();
  }
  /**
   * <code>repeated .userbase.User contributors = 11;</code>
   */
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User getContributors(int index) {
    return contributors_.get(index);
  }
  /**
   * <code>repeated .userbase.User contributors = 11;</code>
   */
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.UserOrBuilder getContributorsOrBuilder(
      int index) {
    return contributors_.get(index);
  }
  private void ensureContributorsIsMutable() {
    if (!contributors_.isModifiable()) {
      contributors_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(contributors_);
     }
  }

  /**
   * <code>repeated .userbase.User contributors = 11;</code>
   */
  private void setContributors(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureContributorsIsMutable();
    contributors_.set(index, value);
  }
  /**
   * <code>repeated .userbase.User contributors = 11;</code>
   */
  private void setContributors(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User.Builder builderForValue) {
    ensureContributorsIsMutable();
    contributors_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .userbase.User contributors = 11;</code>
   */
  private void addContributors(com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureContributorsIsMutable();
    contributors_.add(value);
  }
  /**
   * <code>repeated .userbase.User contributors = 11;</code>
   */
  private void addContributors(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureContributorsIsMutable();
    contributors_.add(index, value);
  }
  /**
   * <code>repeated .userbase.User contributors = 11;</code>
   */
  private void addContributors(
      com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User.Builder builderForValue) {
    ensureContributorsIsMutable();
    contributors_.add(builderForValue.build());
  }
  /**
   * <code>repeated .userbase.User contributors = 11;</code>
   */
  private void addContributors(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User.Builder builderForValue) {
    ensureContributorsIsMutable();
    contributors_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .userbase.User contributors = 11;</code>
   */
  private void addAllContributors(
      Iterable<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User> values) {
    ensureContributorsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, contributors_);
  }
  /**
   * <code>repeated .userbase.User contributors = 11;</code>
   */
  private void clearContributors() {
    contributors_ = emptyProtobufList();
  }
  /**
   * <code>repeated .userbase.User contributors = 11;</code>
   */
  private void removeContributors(int index) {
    ensureContributorsIsMutable();
    contributors_.remove(index);
  }

  public static final int INSTRUMENTAL_FIELD_NUMBER = 12;
  public boolean instrumental_;
  /**
   * <code>bool instrumental = 12;</code>
   */
  public boolean getInstrumental() {
    return instrumental_;
  }
  /**
   * <code>bool instrumental = 12;</code>
   */
  private void setInstrumental(boolean value) {
    
    instrumental_ = value;
  }
  /**
   * <code>bool instrumental = 12;</code>
   */
  private void clearInstrumental() {
    
    instrumental_ = false;
  }

  public static final int SUBTITLEDVIDEOS_FIELD_NUMBER = 13;
  public com.google.protobuf.Internal.ProtobufList<String> subtitledVideos_;
  /**
   * <code>repeated string subtitledVideos = 13;</code>
   */
  public java.util.List<String>
      getSubtitledVideosList() {
    return subtitledVideos_;
  }
  /**
   * <code>repeated string subtitledVideos = 13;</code>
   */
  public int getSubtitledVideosCount() {
    return subtitledVideos_.size();
  }
  /**
   * <code>repeated string subtitledVideos = 13;</code>
   */
  public String getSubtitledVideos(int index) {
    return subtitledVideos_.get(index);
  }
  /**
   * <code>repeated string subtitledVideos = 13;</code>
   */
  public com.google.protobuf.ByteString
      getSubtitledVideosBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(subtitledVideos_.get(index));
  }
  private void ensureSubtitledVideosIsMutable() {
    if (!subtitledVideos_.isModifiable()) {
      subtitledVideos_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(subtitledVideos_);
     }
  }

  /**
   * <code>repeated string subtitledVideos = 13;</code>
   */
  private void setSubtitledVideos(
      int index, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureSubtitledVideosIsMutable();
    subtitledVideos_.set(index, value);
  }
  /**
   * <code>repeated string subtitledVideos = 13;</code>
   */
  private void addSubtitledVideos(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureSubtitledVideosIsMutable();
    subtitledVideos_.add(value);
  }
  /**
   * <code>repeated string subtitledVideos = 13;</code>
   */
  private void addAllSubtitledVideos(
      Iterable<String> values) {
    ensureSubtitledVideosIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, subtitledVideos_);
  }
  /**
   * <code>repeated string subtitledVideos = 13;</code>
   */
  private void clearSubtitledVideos() {
    subtitledVideos_ = emptyProtobufList();
  }
  /**
   * <code>repeated string subtitledVideos = 13;</code>
   */
  private void addSubtitledVideosBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    ensureSubtitledVideosIsMutable();
    subtitledVideos_.add(value.toStringUtf8());
  }

  public static final int PENDINGSUBTITLEDVIDEOS_FIELD_NUMBER = 14;
  public com.google.protobuf.Internal.ProtobufList<pendingSubtitledVideo> pendingSubtitledVideos_;
  /**
   * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
   */
  public java.util.List<pendingSubtitledVideo> getPendingSubtitledVideosList() {
    return pendingSubtitledVideos_;
  }
  /**
   * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
   */
  public java.util.List<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.song.pendingSubtitledVideoOrBuilder>
      getPendingSubtitledVideosOrBuilderList() {
    return pendingSubtitledVideos_;
  }
  /**
   * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
   */
  public int getPendingSubtitledVideosCount() {
    return pendingSubtitledVideos_.size();
  }
  /**
   * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
   */
  public pendingSubtitledVideo getPendingSubtitledVideos(int index) {
    return pendingSubtitledVideos_.get(index);
  }
  /**
   * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
   */
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.song.pendingSubtitledVideoOrBuilder getPendingSubtitledVideosOrBuilder(
      int index) {
    return pendingSubtitledVideos_.get(index);
  }
  private void ensurePendingSubtitledVideosIsMutable() {
    if (!pendingSubtitledVideos_.isModifiable()) {
      pendingSubtitledVideos_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(pendingSubtitledVideos_);
     }
  }

  /**
   * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
   */
  private void setPendingSubtitledVideos(
      int index, pendingSubtitledVideo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePendingSubtitledVideosIsMutable();
    pendingSubtitledVideos_.set(index, value);
  }
  /**
   * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
   */
  private void setPendingSubtitledVideos(
      int index, pendingSubtitledVideo.Builder builderForValue) {
    ensurePendingSubtitledVideosIsMutable();
    pendingSubtitledVideos_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
   */
  private void addPendingSubtitledVideos(pendingSubtitledVideo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePendingSubtitledVideosIsMutable();
    pendingSubtitledVideos_.add(value);
  }
  /**
   * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
   */
  private void addPendingSubtitledVideos(
      int index, pendingSubtitledVideo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePendingSubtitledVideosIsMutable();
    pendingSubtitledVideos_.add(index, value);
  }
  /**
   * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
   */
  private void addPendingSubtitledVideos(
      pendingSubtitledVideo.Builder builderForValue) {
    ensurePendingSubtitledVideosIsMutable();
    pendingSubtitledVideos_.add(builderForValue.build());
  }
  /**
   * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
   */
  private void addPendingSubtitledVideos(
      int index, pendingSubtitledVideo.Builder builderForValue) {
    ensurePendingSubtitledVideosIsMutable();
    pendingSubtitledVideos_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
   */
  private void addAllPendingSubtitledVideos(
      Iterable<? extends pendingSubtitledVideo> values) {
    ensurePendingSubtitledVideosIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, pendingSubtitledVideos_);
  }
  /**
   * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
   */
  private void clearPendingSubtitledVideos() {
    pendingSubtitledVideos_ = emptyProtobufList();
  }
  /**
   * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
   */
  private void removePendingSubtitledVideos(int index) {
    ensurePendingSubtitledVideosIsMutable();
    pendingSubtitledVideos_.remove(index);
  }

  public static Song parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Song parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Song parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Song parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Song parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Song parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Song parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Song parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Song parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Song parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Song parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Song parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Song prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.fennenex.ouvirmusica.Backend.API.Protobuf.song.Song}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Song, Builder> implements
      SongOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.song.Song.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.songbase.Song song = 1;</code>
     */
    public boolean hasSong() {
      return instance.hasSong();
    }
    /**
     * <code>.songbase.Song song = 1;</code>
     */
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song getSong() {
      return instance.getSong();
    }
    /**
     * <code>.songbase.Song song = 1;</code>
     */
    public Builder setSong(com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song value) {
      copyOnWrite();
      instance.setSong(value);
      return this;
      }
    /**
     * <code>.songbase.Song song = 1;</code>
     */
    public Builder setSong(
        com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song.Builder builderForValue) {
      copyOnWrite();
      instance.setSong(builderForValue);
      return this;
      }
    /**
     * <code>.songbase.Song song = 1;</code>
     */
    public Builder mergeSong(com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song value) {
      copyOnWrite();
      instance.mergeSong(value);
      return this;
    }
    /**
     * <code>.songbase.Song song = 1;</code>
     */
    public Builder clearSong() {  copyOnWrite();
      instance.clearSong();
      return this;
    }

    /**
     * <code>.artistbase.Artist artist = 2;</code>
     */
    public boolean hasArtist() {
      return instance.hasArtist();
    }
    /**
     * <code>.artistbase.Artist artist = 2;</code>
     */
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist getArtist() {
      return instance.getArtist();
    }
    /**
     * <code>.artistbase.Artist artist = 2;</code>
     */
    public Builder setArtist(com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist value) {
      copyOnWrite();
      instance.setArtist(value);
      return this;
      }
    /**
     * <code>.artistbase.Artist artist = 2;</code>
     */
    public Builder setArtist(
        com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.Builder builderForValue) {
      copyOnWrite();
      instance.setArtist(builderForValue);
      return this;
      }
    /**
     * <code>.artistbase.Artist artist = 2;</code>
     */
    public Builder mergeArtist(com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist value) {
      copyOnWrite();
      instance.mergeArtist(value);
      return this;
    }
    /**
     * <code>.artistbase.Artist artist = 2;</code>
     */
    public Builder clearArtist() {  copyOnWrite();
      instance.clearArtist();
      return this;
    }

    /**
     * <code>bool adult = 3;</code>
     */
    public boolean getAdult() {
      return instance.getAdult();
    }
    /**
     * <code>bool adult = 3;</code>
     */
    public Builder setAdult(boolean value) {
      copyOnWrite();
      instance.setAdult(value);
      return this;
    }
    /**
     * <code>bool adult = 3;</code>
     */
    public Builder clearAdult() {
      copyOnWrite();
      instance.clearAdult();
      return this;
    }

    /**
     * <code>string youtubeID = 4;</code>
     */
    public String getYoutubeID() {
      return instance.getYoutubeID();
    }
    /**
     * <code>string youtubeID = 4;</code>
     */
    public com.google.protobuf.ByteString
        getYoutubeIDBytes() {
      return instance.getYoutubeIDBytes();
    }
    /**
     * <code>string youtubeID = 4;</code>
     */
    public Builder setYoutubeID(
        String value) {
      copyOnWrite();
      instance.setYoutubeID(value);
      return this;
    }
    /**
     * <code>string youtubeID = 4;</code>
     */
    public Builder clearYoutubeID() {
      copyOnWrite();
      instance.clearYoutubeID();
      return this;
    }
    /**
     * <code>string youtubeID = 4;</code>
     */
    public Builder setYoutubeIDBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setYoutubeIDBytes(value);
      return this;
    }

    /**
     * <code>string duration = 5;</code>
     */
    public String getDuration() {
      return instance.getDuration();
    }
    /**
     * <code>string duration = 5;</code>
     */
    public com.google.protobuf.ByteString
        getDurationBytes() {
      return instance.getDurationBytes();
    }
    /**
     * <code>string duration = 5;</code>
     */
    public Builder setDuration(
        String value) {
      copyOnWrite();
      instance.setDuration(value);
      return this;
    }
    /**
     * <code>string duration = 5;</code>
     */
    public Builder clearDuration() {
      copyOnWrite();
      instance.clearDuration();
      return this;
    }
    /**
     * <code>string duration = 5;</code>
     */
    public Builder setDurationBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDurationBytes(value);
      return this;
    }

    /**
     * <code>string lyrics = 6;</code>
     */
    public String getLyrics() {
      return instance.getLyrics();
    }
    /**
     * <code>string lyrics = 6;</code>
     */
    public com.google.protobuf.ByteString
        getLyricsBytes() {
      return instance.getLyricsBytes();
    }
    /**
     * <code>string lyrics = 6;</code>
     */
    public Builder setLyrics(
        String value) {
      copyOnWrite();
      instance.setLyrics(value);
      return this;
    }
    /**
     * <code>string lyrics = 6;</code>
     */
    public Builder clearLyrics() {
      copyOnWrite();
      instance.clearLyrics();
      return this;
    }
    /**
     * <code>string lyrics = 6;</code>
     */
    public Builder setLyricsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLyricsBytes(value);
      return this;
    }

    public int getWeekHitsCount() {
      return instance.getWeekHitsMap().size();
    }
    /**
     * <code>map&lt;string, uint32&gt; weekHits = 7;</code>
     */
    public boolean containsWeekHits(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return instance.getWeekHitsMap().containsKey(key);
    }

    public Builder clearWeekHits() {
      copyOnWrite();
      instance.getMutableWeekHitsMap().clear();
      return this;
    }
    /**
     * <code>map&lt;string, uint32&gt; weekHits = 7;</code>
     */

    public Builder removeWeekHits(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      copyOnWrite();
      instance.getMutableWeekHitsMap().remove(key);
      return this;
    }
    /**
     * Use {@link #getWeekHitsMap()} instead.
     */
    @Deprecated
    public java.util.Map<String, Integer> getWeekHits() {
      return getWeekHitsMap();
    }
    /**
     * <code>map&lt;string, uint32&gt; weekHits = 7;</code>
     */
    public java.util.Map<String, Integer> getWeekHitsMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getWeekHitsMap());
    }
    /**
     * <code>map&lt;string, uint32&gt; weekHits = 7;</code>
     */

    public int getWeekHitsOrDefault(
        String key,
        int defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, Integer> map =
          instance.getWeekHitsMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, uint32&gt; weekHits = 7;</code>
     */

    public int getWeekHitsOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, Integer> map =
          instance.getWeekHitsMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder putWeekHits(
        String key,
        int value) {
      if (key == null) { throw new NullPointerException(); }
      copyOnWrite();
      instance.getMutableWeekHitsMap().put(key, value);
      return this;
    }
    /**
     * <code>map&lt;string, uint32&gt; weekHits = 7;</code>
     */
    public Builder putAllWeekHits(
        Map<String, Integer> values) {
      copyOnWrite();
      instance.getMutableWeekHitsMap().putAll(values);
      return this;
    }

    public int getTotalHitsCount() {
      return instance.getTotalHitsMap().size();
    }
    /**
     * <code>map&lt;string, uint32&gt; totalHits = 8;</code>
     */
    public boolean containsTotalHits(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return instance.getTotalHitsMap().containsKey(key);
    }

    public Builder clearTotalHits() {
      copyOnWrite();
      instance.getMutableTotalHitsMap().clear();
      return this;
    }
    /**
     * <code>map&lt;string, uint32&gt; totalHits = 8;</code>
     */

    public Builder removeTotalHits(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      copyOnWrite();
      instance.getMutableTotalHitsMap().remove(key);
      return this;
    }
    /**
     * Use {@link #getTotalHitsMap()} instead.
     */
    @Deprecated
    public java.util.Map<String, Integer> getTotalHits() {
      return getTotalHitsMap();
    }
    /**
     * <code>map&lt;string, uint32&gt; totalHits = 8;</code>
     */
    public java.util.Map<String, Integer> getTotalHitsMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getTotalHitsMap());
    }
    /**
     * <code>map&lt;string, uint32&gt; totalHits = 8;</code>
     */

    public int getTotalHitsOrDefault(
        String key,
        int defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, Integer> map =
          instance.getTotalHitsMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, uint32&gt; totalHits = 8;</code>
     */

    public int getTotalHitsOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, Integer> map =
          instance.getTotalHitsMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder putTotalHits(
        String key,
        int value) {
      if (key == null) { throw new NullPointerException(); }
      copyOnWrite();
      instance.getMutableTotalHitsMap().put(key, value);
      return this;
    }
    /**
     * <code>map&lt;string, uint32&gt; totalHits = 8;</code>
     */
    public Builder putAllTotalHits(
        Map<String, Integer> values) {
      copyOnWrite();
      instance.getMutableTotalHitsMap().putAll(values);
      return this;
    }

    public int getTranslationsCount() {
      return instance.getTranslationsMap().size();
    }
    /**
     * <code>map&lt;string, .translationbase.Translation&gt; translations = 9;</code>
     */
    public boolean containsTranslations(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return instance.getTranslationsMap().containsKey(key);
    }

    public Builder clearTranslations() {
      copyOnWrite();
      instance.getMutableTranslationsMap().clear();
      return this;
    }
    /**
     * <code>map&lt;string, .translationbase.Translation&gt; translations = 9;</code>
     */

    public Builder removeTranslations(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      copyOnWrite();
      instance.getMutableTranslationsMap().remove(key);
      return this;
    }
    /**
     * Use {@link #getTranslationsMap()} instead.
     */
    @Deprecated
    public java.util.Map<String, com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation> getTranslations() {
      return getTranslationsMap();
    }
    /**
     * <code>map&lt;string, .translationbase.Translation&gt; translations = 9;</code>
     */
    public java.util.Map<String, com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation> getTranslationsMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getTranslationsMap());
    }
    /**
     * <code>map&lt;string, .translationbase.Translation&gt; translations = 9;</code>
     */

    public com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation getTranslationsOrDefault(
        String key,
        com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation> map =
          instance.getTranslationsMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, .translationbase.Translation&gt; translations = 9;</code>
     */

    public com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation getTranslationsOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation> map =
          instance.getTranslationsMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder putTranslations(
        String key,
        com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation value) {
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      copyOnWrite();
      instance.getMutableTranslationsMap().put(key, value);
      return this;
    }
    /**
     * <code>map&lt;string, .translationbase.Translation&gt; translations = 9;</code>
     */
    public Builder putAllTranslations(
        Map<String, com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation> values) {
      copyOnWrite();
      instance.getMutableTranslationsMap().putAll(values);
      return this;
    }

    /**
     * <code>repeated .composerbase.Composer composers = 10;</code>
     */
    public java.util.List<com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer> getComposersList() {
      return java.util.Collections.unmodifiableList(
          instance.getComposersList());
    }
    /**
     * <code>repeated .composerbase.Composer composers = 10;</code>
     */
    public int getComposersCount() {
      return instance.getComposersCount();
    }
    /**
     * <code>repeated .composerbase.Composer composers = 10;</code>
     */
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer getComposers(int index) {
      return instance.getComposers(index);
    }
    /**
     * <code>repeated .composerbase.Composer composers = 10;</code>
     */
    public Builder setComposers(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer value) {
      copyOnWrite();
      instance.setComposers(index, value);
      return this;
    }
    /**
     * <code>repeated .composerbase.Composer composers = 10;</code>
     */
    public Builder setComposers(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer.Builder builderForValue) {
      copyOnWrite();
      instance.setComposers(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .composerbase.Composer composers = 10;</code>
     */
    public Builder addComposers(com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer value) {
      copyOnWrite();
      instance.addComposers(value);
      return this;
    }
    /**
     * <code>repeated .composerbase.Composer composers = 10;</code>
     */
    public Builder addComposers(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer value) {
      copyOnWrite();
      instance.addComposers(index, value);
      return this;
    }
    /**
     * <code>repeated .composerbase.Composer composers = 10;</code>
     */
    public Builder addComposers(
        com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer.Builder builderForValue) {
      copyOnWrite();
      instance.addComposers(builderForValue);
      return this;
    }
    /**
     * <code>repeated .composerbase.Composer composers = 10;</code>
     */
    public Builder addComposers(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer.Builder builderForValue) {
      copyOnWrite();
      instance.addComposers(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .composerbase.Composer composers = 10;</code>
     */
    public Builder addAllComposers(
        Iterable<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer> values) {
      copyOnWrite();
      instance.addAllComposers(values);
      return this;
    }
    /**
     * <code>repeated .composerbase.Composer composers = 10;</code>
     */
    public Builder clearComposers() {
      copyOnWrite();
      instance.clearComposers();
      return this;
    }
    /**
     * <code>repeated .composerbase.Composer composers = 10;</code>
     */
    public Builder removeComposers(int index) {
      copyOnWrite();
      instance.removeComposers(index);
      return this;
    }

    /**
     * <code>repeated .userbase.User contributors = 11;</code>
     */
    public java.util.List<com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User> getContributorsList() {
      return java.util.Collections.unmodifiableList(
          instance.getContributorsList());
    }
    /**
     * <code>repeated .userbase.User contributors = 11;</code>
     */
    public int getContributorsCount() {
      return instance.getContributorsCount();
    }
    /**
     * <code>repeated .userbase.User contributors = 11;</code>
     */
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User getContributors(int index) {
      return instance.getContributors(index);
    }
    /**
     * <code>repeated .userbase.User contributors = 11;</code>
     */
    public Builder setContributors(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User value) {
      copyOnWrite();
      instance.setContributors(index, value);
      return this;
    }
    /**
     * <code>repeated .userbase.User contributors = 11;</code>
     */
    public Builder setContributors(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User.Builder builderForValue) {
      copyOnWrite();
      instance.setContributors(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .userbase.User contributors = 11;</code>
     */
    public Builder addContributors(com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User value) {
      copyOnWrite();
      instance.addContributors(value);
      return this;
    }
    /**
     * <code>repeated .userbase.User contributors = 11;</code>
     */
    public Builder addContributors(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User value) {
      copyOnWrite();
      instance.addContributors(index, value);
      return this;
    }
    /**
     * <code>repeated .userbase.User contributors = 11;</code>
     */
    public Builder addContributors(
        com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User.Builder builderForValue) {
      copyOnWrite();
      instance.addContributors(builderForValue);
      return this;
    }
    /**
     * <code>repeated .userbase.User contributors = 11;</code>
     */
    public Builder addContributors(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User.Builder builderForValue) {
      copyOnWrite();
      instance.addContributors(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .userbase.User contributors = 11;</code>
     */
    public Builder addAllContributors(
        Iterable<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User> values) {
      copyOnWrite();
      instance.addAllContributors(values);
      return this;
    }
    /**
     * <code>repeated .userbase.User contributors = 11;</code>
     */
    public Builder clearContributors() {
      copyOnWrite();
      instance.clearContributors();
      return this;
    }
    /**
     * <code>repeated .userbase.User contributors = 11;</code>
     */
    public Builder removeContributors(int index) {
      copyOnWrite();
      instance.removeContributors(index);
      return this;
    }

    /**
     * <code>bool instrumental = 12;</code>
     */
    public boolean getInstrumental() {
      return instance.getInstrumental();
    }
    /**
     * <code>bool instrumental = 12;</code>
     */
    public Builder setInstrumental(boolean value) {
      copyOnWrite();
      instance.setInstrumental(value);
      return this;
    }
    /**
     * <code>bool instrumental = 12;</code>
     */
    public Builder clearInstrumental() {
      copyOnWrite();
      instance.clearInstrumental();
      return this;
    }

    /**
     * <code>repeated string subtitledVideos = 13;</code>
     */
    public java.util.List<String>
        getSubtitledVideosList() {
      return java.util.Collections.unmodifiableList(
          instance.getSubtitledVideosList());
    }
    /**
     * <code>repeated string subtitledVideos = 13;</code>
     */
    public int getSubtitledVideosCount() {
      return instance.getSubtitledVideosCount();
    }
    /**
     * <code>repeated string subtitledVideos = 13;</code>
     */
    public String getSubtitledVideos(int index) {
      return instance.getSubtitledVideos(index);
    }
    /**
     * <code>repeated string subtitledVideos = 13;</code>
     */
    public com.google.protobuf.ByteString
        getSubtitledVideosBytes(int index) {
      return instance.getSubtitledVideosBytes(index);
    }
    /**
     * <code>repeated string subtitledVideos = 13;</code>
     */
    public Builder setSubtitledVideos(
        int index, String value) {
      copyOnWrite();
      instance.setSubtitledVideos(index, value);
      return this;
    }
    /**
     * <code>repeated string subtitledVideos = 13;</code>
     */
    public Builder addSubtitledVideos(
        String value) {
      copyOnWrite();
      instance.addSubtitledVideos(value);
      return this;
    }
    /**
     * <code>repeated string subtitledVideos = 13;</code>
     */
    public Builder addAllSubtitledVideos(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllSubtitledVideos(values);
      return this;
    }
    /**
     * <code>repeated string subtitledVideos = 13;</code>
     */
    public Builder clearSubtitledVideos() {
      copyOnWrite();
      instance.clearSubtitledVideos();
      return this;
    }
    /**
     * <code>repeated string subtitledVideos = 13;</code>
     */
    public Builder addSubtitledVideosBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addSubtitledVideosBytes(value);
      return this;
    }

    /**
     * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
     */
    public java.util.List<pendingSubtitledVideo> getPendingSubtitledVideosList() {
      return java.util.Collections.unmodifiableList(
          instance.getPendingSubtitledVideosList());
    }
    /**
     * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
     */
    public int getPendingSubtitledVideosCount() {
      return instance.getPendingSubtitledVideosCount();
    }
    /**
     * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
     */
    public pendingSubtitledVideo getPendingSubtitledVideos(int index) {
      return instance.getPendingSubtitledVideos(index);
    }
    /**
     * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
     */
    public Builder setPendingSubtitledVideos(
        int index, pendingSubtitledVideo value) {
      copyOnWrite();
      instance.setPendingSubtitledVideos(index, value);
      return this;
    }
    /**
     * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
     */
    public Builder setPendingSubtitledVideos(
        int index, pendingSubtitledVideo.Builder builderForValue) {
      copyOnWrite();
      instance.setPendingSubtitledVideos(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
     */
    public Builder addPendingSubtitledVideos(pendingSubtitledVideo value) {
      copyOnWrite();
      instance.addPendingSubtitledVideos(value);
      return this;
    }
    /**
     * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
     */
    public Builder addPendingSubtitledVideos(
        int index, pendingSubtitledVideo value) {
      copyOnWrite();
      instance.addPendingSubtitledVideos(index, value);
      return this;
    }
    /**
     * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
     */
    public Builder addPendingSubtitledVideos(
        pendingSubtitledVideo.Builder builderForValue) {
      copyOnWrite();
      instance.addPendingSubtitledVideos(builderForValue);
      return this;
    }
    /**
     * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
     */
    public Builder addPendingSubtitledVideos(
        int index, pendingSubtitledVideo.Builder builderForValue) {
      copyOnWrite();
      instance.addPendingSubtitledVideos(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
     */
    public Builder addAllPendingSubtitledVideos(
        Iterable<? extends pendingSubtitledVideo> values) {
      copyOnWrite();
      instance.addAllPendingSubtitledVideos(values);
      return this;
    }
    /**
     * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
     */
    public Builder clearPendingSubtitledVideos() {
      copyOnWrite();
      instance.clearPendingSubtitledVideos();
      return this;
    }
    /**
     * <code>repeated .song.pendingSubtitledVideo pendingSubtitledVideos = 14;</code>
     */
    public Builder removePendingSubtitledVideos(int index) {
      copyOnWrite();
      instance.removePendingSubtitledVideos(index);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Song();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "song_",
            "artist_",
            "adult_",
            "youtubeID_",
            "duration_",
            "lyrics_",
            "weekHits_",
            WeekHitsDefaults.entry,
            "totalHits_",
            TotalHitsDefaults.entry,
            "translations_",
            TranslationsDefaults.entry,
            "composers_",
            com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase.Composer.class,
            "contributors_",
            com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User.class,
            "instrumental_",
            "subtitledVideos_",
            "pendingSubtitledVideos_",
            pendingSubtitledVideo.class,
          };
          String info =
              "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0003\u0004\u0000\u0001\t\u0002\t\u0003\u0007\u0004\u0208" +
              "\u0005\u0208\u0006\u0208\u00072\b2\t2\n\u001b\u000b\u001b\f\u0007\r\u021a\u000e\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Song> parser = PARSER;
        if (parser == null) {
          synchronized (Song.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Song>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  public static final Song DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Song();
    GeneratedMessageLite.registerDefaultInstance(
      Song.class, DEFAULT_INSTANCE);
  }

  public static Song getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<Song> PARSER;

  public static com.google.protobuf.Parser<Song> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
