/*
 * Read-only accessors for a protobuf-lite timeline event message that carries one of several event
 * kinds, each exposed as a has/get pair, alongside its comments, like count and whether the viewer
 * liked it. getEventCase names the kind that is set, so callers can switch on it rather than
 * probing each has method.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.commentbase.Comment;

public interface WrappedEventOrBuilder {

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();

    
    boolean hasListenedSong();
    
    ListenSongEvent getListenedSong();

    
    boolean hasListenedRadio();
    
    ListenRadioEvent getListenedRadio();

    
    boolean hasListenedPlaylist();
    
    ListenPlaylistEvent getListenedPlaylist();

    
    boolean hasFriendship();
    
    FriendshipEvent getFriendship();

    
    boolean hasFavoriteArtist();
    
    FavoriteArtistEvent getFavoriteArtist();

    
    boolean hasFavoriteAlbum();
    
    FavoriteAlbumEvent getFavoriteAlbum();

    
    boolean hasFavoriteSong();
    
    FavoriteSongEvent getFavoriteSong();

    
    boolean hasContribLyric();
    
    ContribLyricEvent getContribLyric();

    
    boolean hasContribSubtitle();
    
    ContribSubtitleEvent getContribSubtitle();

    
    boolean hasContribTranslation();
    
    ContribTranslationEvent getContribTranslation();

    
    boolean hasContribPhoto();
    
    ContribPhotoEvent getContribPhoto();

    
    boolean hasRevisedLyric();
    
    RevisionLyricEvent getRevisedLyric();

    
    boolean hasRevisedTranslation();
    
    RevisionTranslationEvent getRevisedTranslation();

    
    boolean hasRevisedSubtitle();
    
    RevisionSubtitleEvent getRevisedSubtitle();

    
    boolean hasComment();
    
    CommentEvent getComment();

    
    boolean hasSubscribe();
    
    UserSubscribeEvent getSubscribe();

    /**
     * Dispatch on this value to pick the matching getter for the event kind.
     */
    public WrappedEvent.EventCase getEventCase();

    
    
    java.util.List<Comment> 
        getCommentsList();
    
    /**
     * Valid indexes run from 0 to getCommentsCount() minus one.
     */
    Comment getComments(int index);
    
    int getCommentsCount();

    
    long getLikes();

    
    /**
     * Tells whether the viewing user liked this event, apart from the total in getLikes.
     */
    boolean getViewerLiked();
}
