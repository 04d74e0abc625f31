package com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by Subtitle and its Builder, so callers can take either. The uint32 fields
 * come back as Java int, so values above 2147483647 read as negative: 4294967295 reads as -1.
 * Unset strings read as "". getSubtitle returns a default Text rather than null, so use
 * hasSubtitle to tell whether it is set.
 */
public interface SubtitleOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint32 id = 1;</code>
     * @return The id.
     */
    int getId();

    /**
     * <code>uint32 songID = 2;</code>
     * @return The songID.
     */
    int getSongID();

    /**
     * <code>string videoID = 3;</code>
     * @return The videoID.
     */
    String getVideoID();
    /**
     * <code>string videoID = 3;</code>
     * @return The bytes for videoID.
     */
    ByteString
    getVideoIDBytes();

    /**
     * <code>Text subtitle = 4;</code>
     * @return Whether the subtitle field is set.
     */
    boolean hasSubtitle();
    /**
     * <code>Text subtitle = 4;</code>
     * @return The subtitle.
     */
    Text getSubtitle();

    /**
     * <code>string lang = 5;</code>
     * @return The lang.
     */
    String getLang();
    /**
     * <code>string lang = 5;</code>
     * @return The bytes for lang.
     */
    ByteString
    getLangBytes();

    /**
     * <code>uint32 userID = 6;</code>
     * @return The userID.
     */
    int getUserID();

    /**
     * <code>string userName = 7;</code>
     * @return The userName.
     */
    String getUserName();
    /**
     * <code>string userName = 7;</code>
     * @return The bytes for userName.
     */
    ByteString
    getUserNameBytes();

    /**
     * <code>uint32 translationID = 8;</code>
     * @return The translationID.
     */
    int getTranslationID();

    /**
     * <code>string sentAt = 9;</code>
     * @return The sentAt.
     */
    String getSentAt();
    /**
     * <code>string sentAt = 9;</code>
     * @return The bytes for sentAt.
     */
    ByteString
    getSentAtBytes();

    /**
     * <code>string status = 10;</code>
     * @return The status.
     */
    String getStatus();
    /**
     * <code>string status = 10;</code>
     * @return The bytes for status.
     */
    ByteString
    getStatusBytes();
}
