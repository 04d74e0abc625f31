package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.commentbase.Comment;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.commentbase.CommentOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public  final class WrappedEvent extends
        GeneratedMessageLite<
                WrappedEvent, WrappedEvent.Builder> implements
        WrappedEventOrBuilder {
    public enum EventCase {
        SUBSCRIBE(4),
        FAVORITESONG(5),
        FAVORITEARTIST(6),
        FAVORITEALBUM(7),
        LISTENEDSONG(8),
        LISTENEDRADIO(9),
        LISTENEDPLAYLIST(10),
        COMMENT(11),
        CONTRIBPHOTO(12),
        CONTRIBLYRIC(13),
        CONTRIBSUBTITLE(14),
        CONTRIBTRANSLATION(15),
        REVISEDLYRIC(16),
        REVISEDSUBTITLE(17),
        REVISEDTRANSLATION(18),
        FRIENDSHIP(19),
        EVENT_NOT_SET(0);
        public final int value;
        private EventCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static EventCase valueOf(int value) {
            return forNumber(value);
        }

        public static EventCase forNumber(int value) {
            switch (value) {
                case 4: return SUBSCRIBE;
                case 5: return FAVORITESONG;
                case 6: return FAVORITEARTIST;
                case 7: return FAVORITEALBUM;
                case 8: return LISTENEDSONG;
                case 9: return LISTENEDRADIO;
                case 10: return LISTENEDPLAYLIST;
                case 11: return COMMENT;
                case 12: return CONTRIBPHOTO;
                case 13: return CONTRIBLYRIC;
                case 14: return CONTRIBSUBTITLE;
                case 15: return CONTRIBTRANSLATION;
                case 16: return REVISEDLYRIC;
                case 17: return REVISEDSUBTITLE;
                case 18: return REVISEDTRANSLATION;
                case 19: return FRIENDSHIP;
                case 0: return EVENT_NOT_SET;
                default: return null;
            }
        }
        public int getNumber() {
            return this.value;
        }
    };

    // event_ holds the message of the oneof field whose number is in eventCase_ (0 when unset)
    public int eventCase_ = 0;
    public Object event_;
    @Override
    public EventCase
    getEventCase() {
        return EventCase.forNumber(
                eventCase_);
    }

    private void clearEvent() {
        eventCase_ = 0;
        event_ = null;
    }

    public static final int COMMENTS_FIELD_NUMBER = 1;
    public Internal.ProtobufList<Comment> comments_ = emptyProtobufList();
    @Override
    public List<Comment> getCommentsList() {
        return comments_;
    }
    public List<? extends CommentOrBuilder>
    getCommentsOrBuilderList() {
        return comments_;
    }
    @Override
    public int getCommentsCount() {
        return comments_.size();
    }
    @Override
    public Comment getComments(int index) {
        return comments_.get(index);
    }
    public CommentOrBuilder getCommentsOrBuilder(
            int index) {
        return comments_.get(index);
    }
    private void ensureCommentsIsMutable() {
        if (!comments_.isModifiable()) {
            comments_ =
                    GeneratedMessageLite.mutableCopy(comments_);
        }
    }

    private void setComments(
            int index, Comment value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureCommentsIsMutable();
        comments_.set(index, value);
    }

    private void setComments(
            int index, Comment.Builder builderForValue) {
        ensureCommentsIsMutable();
        comments_.set(index, builderForValue.build());
    }

    private void addComments(Comment value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureCommentsIsMutable();
        comments_.add(value);
    }

    private void addComments(
            int index, Comment value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureCommentsIsMutable();
        comments_.add(index, value);
    }

    private void addComments(
            Comment.Builder builderForValue) {
        ensureCommentsIsMutable();
        comments_.add(builderForValue.build());
    }

    private void addComments(
            int index, Comment.Builder builderForValue) {
        ensureCommentsIsMutable();
        comments_.add(index, builderForValue.build());
    }

    private void addAllComments(
            Iterable<? extends Comment> values) {
        ensureCommentsIsMutable();
        AbstractMessageLite.addAll(
                values, comments_);
    }

    private void clearComments() {
        comments_ = emptyProtobufList();
    }

    private void removeComments(int index) {
        ensureCommentsIsMutable();
        comments_.remove(index);
    }

    public static final int LIKES_FIELD_NUMBER = 2;
    public long likes_;
    @Override
    public long getLikes() {
        return likes_;
    }

    private void setLikes(long value) {

        likes_ = value;
    }

    private void clearLikes() {

        likes_ = 0L;
    }

    public static final int VIEWERLIKED_FIELD_NUMBER = 3;
    public boolean viewerLiked_;
    @Override
    public boolean getViewerLiked() {
        return viewerLiked_;
    }

    private void setViewerLiked(boolean value) {

        viewerLiked_ = value;
    }

    private void clearViewerLiked() {

        viewerLiked_ = false;
    }

    public static final int SUBSCRIBE_FIELD_NUMBER = 4;
    @Override
    public boolean hasSubscribe() {
        return eventCase_ == 4;
    }
    @Override
    public UserSubscribeEvent
    getSubscribe() {
        if (eventCase_ == 4) {
            return (UserSubscribeEvent) event_;
        }
        return UserSubscribeEvent.getDefaultInstance();
    }
    private void setSubscribe(UserSubscribeEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 4;
    }
    private void setSubscribe(
            UserSubscribeEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 4;
    }
    private void mergeSubscribe(UserSubscribeEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 4 &&
                event_ != UserSubscribeEvent.getDefaultInstance()) {
            event_ = UserSubscribeEvent.newBuilder((UserSubscribeEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 4;
    }
    private void clearSubscribe() {
        if (eventCase_ == 4) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int FAVORITESONG_FIELD_NUMBER = 5;
    @Override
    public boolean hasFavoriteSong() {
        return eventCase_ == 5;
    }
    @Override
    public FavoriteSongEvent getFavoriteSong() {
        if (eventCase_ == 5) {
            return (FavoriteSongEvent) event_;
        }
        return FavoriteSongEvent.getDefaultInstance();
    }
    private void setFavoriteSong(FavoriteSongEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 5;
    }
    private void setFavoriteSong(
            FavoriteSongEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 5;
    }
    private void mergeFavoriteSong(FavoriteSongEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 5 &&
                event_ != FavoriteSongEvent.getDefaultInstance()) {
            event_ = FavoriteSongEvent.newBuilder((FavoriteSongEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 5;
    }
    private void clearFavoriteSong() {
        if (eventCase_ == 5) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int FAVORITEARTIST_FIELD_NUMBER = 6;
    @Override
    public boolean hasFavoriteArtist() {
        return eventCase_ == 6;
    }
    @Override
    public FavoriteArtistEvent getFavoriteArtist() {
        if (eventCase_ == 6) {
            return (FavoriteArtistEvent) event_;
        }
        return FavoriteArtistEvent.getDefaultInstance();
    }
    private void setFavoriteArtist(FavoriteArtistEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 6;
    }
    private void setFavoriteArtist(
            FavoriteArtistEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 6;
    }
    private void mergeFavoriteArtist(FavoriteArtistEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 6 &&
                event_ != FavoriteArtistEvent.getDefaultInstance()) {
            event_ = FavoriteArtistEvent.newBuilder((FavoriteArtistEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 6;
    }
    private void clearFavoriteArtist() {
        if (eventCase_ == 6) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int FAVORITEALBUM_FIELD_NUMBER = 7;
    @Override
    public boolean hasFavoriteAlbum() {
        return eventCase_ == 7;
    }
    @Override
    public FavoriteAlbumEvent
    getFavoriteAlbum() {
        if (eventCase_ == 7) {
            return (FavoriteAlbumEvent) event_;
        }
        return FavoriteAlbumEvent.getDefaultInstance();
    }
    private void setFavoriteAlbum(FavoriteAlbumEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 7;
    }
    private void setFavoriteAlbum(
            FavoriteAlbumEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 7;
    }
    private void mergeFavoriteAlbum(FavoriteAlbumEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 7 &&
                event_ != FavoriteAlbumEvent.getDefaultInstance()) {
            event_ = FavoriteAlbumEvent.newBuilder((FavoriteAlbumEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 7;
    }
    private void clearFavoriteAlbum() {
        if (eventCase_ == 7) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int LISTENEDSONG_FIELD_NUMBER = 8;
    @Override
    public boolean hasListenedSong() {
        return eventCase_ == 8;
    }
    @Override
    public ListenSongEvent getListenedSong() {
        if (eventCase_ == 8) {
            return (ListenSongEvent) event_;
        }
        return ListenSongEvent.getDefaultInstance();
    }
    private void setListenedSong(ListenSongEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 8;
    }
    private void setListenedSong(
            ListenSongEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 8;
    }
    private void mergeListenedSong(ListenSongEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 8 &&
                event_ != ListenSongEvent.getDefaultInstance()) {
            event_ = ListenSongEvent.newBuilder((ListenSongEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 8;
    }
    private void clearListenedSong() {
        if (eventCase_ == 8) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int LISTENEDRADIO_FIELD_NUMBER = 9;
    @Override
    public boolean hasListenedRadio() {
        return eventCase_ == 9;
    }
    @Override
    public ListenRadioEvent
    getListenedRadio() {
        if (eventCase_ == 9) {
            return (ListenRadioEvent) event_;
        }
        return ListenRadioEvent.getDefaultInstance();
    }
    private void setListenedRadio(ListenRadioEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 9;
    }
    private void setListenedRadio(
            ListenRadioEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 9;
    }
    private void mergeListenedRadio(ListenRadioEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 9 &&
                event_ != ListenRadioEvent.getDefaultInstance()) {
            event_ = ListenRadioEvent.newBuilder((ListenRadioEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 9;
    }
    private void clearListenedRadio() {
        if (eventCase_ == 9) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int LISTENEDPLAYLIST_FIELD_NUMBER = 10;
    @Override
    public boolean hasListenedPlaylist() {
        return eventCase_ == 10;
    }
    @Override
    public ListenPlaylistEvent
    getListenedPlaylist() {
        if (eventCase_ == 10) {
            return (ListenPlaylistEvent) event_;
        }
        return ListenPlaylistEvent.getDefaultInstance();
    }
    private void setListenedPlaylist(ListenPlaylistEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 10;
    }
    private void setListenedPlaylist(
            ListenPlaylistEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 10;
    }
    private void mergeListenedPlaylist(ListenPlaylistEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 10 &&
                event_ != ListenPlaylistEvent.getDefaultInstance()) {
            event_ = ListenPlaylistEvent.newBuilder((ListenPlaylistEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 10;
    }
    private void clearListenedPlaylist() {
        if (eventCase_ == 10) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int COMMENT_FIELD_NUMBER = 11;
    @Override
    public boolean hasComment() {
        return eventCase_ == 11;
    }
    @Override
    public CommentEvent getComment() {
        if (eventCase_ == 11) {
            return (CommentEvent) event_;
        }
        return CommentEvent.getDefaultInstance();
    }
    private void setComment(CommentEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 11;
    }
    private void setComment(
            CommentEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 11;
    }
    private void mergeComment(CommentEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 11 &&
                event_ != CommentEvent.getDefaultInstance()) {
            event_ = CommentEvent.newBuilder((CommentEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 11;
    }
    private void clearComment() {
        if (eventCase_ == 11) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int CONTRIBPHOTO_FIELD_NUMBER = 12;
    @Override
    public boolean hasContribPhoto() {
        return eventCase_ == 12;
    }
    @Override
    public ContribPhotoEvent getContribPhoto() {
        if (eventCase_ == 12) {
            return (ContribPhotoEvent) event_;
        }
        return ContribPhotoEvent.getDefaultInstance();
    }
    private void setContribPhoto(ContribPhotoEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 12;
    }
    private void setContribPhoto(
            ContribPhotoEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 12;
    }
    private void mergeContribPhoto(ContribPhotoEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 12 &&
                event_ != ContribPhotoEvent.getDefaultInstance()) {
            event_ = ContribPhotoEvent.newBuilder((ContribPhotoEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 12;
    }
    private void clearContribPhoto() {
        if (eventCase_ == 12) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int CONTRIBLYRIC_FIELD_NUMBER = 13;
    @Override
    public boolean hasContribLyric() {
        return eventCase_ == 13;
    }
    @Override
    public ContribLyricEvent getContribLyric() {
        if (eventCase_ == 13) {
            return (ContribLyricEvent) event_;
        }
        return ContribLyricEvent.getDefaultInstance();
    }
    private void setContribLyric(ContribLyricEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 13;
    }
    private void setContribLyric(
            ContribLyricEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 13;
    }
    private void mergeContribLyric(ContribLyricEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 13 &&
                event_ != ContribLyricEvent.getDefaultInstance()) {
            event_ = ContribLyricEvent.newBuilder((ContribLyricEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 13;
    }
    private void clearContribLyric() {
        if (eventCase_ == 13) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int CONTRIBSUBTITLE_FIELD_NUMBER = 14;
    @Override
    public boolean hasContribSubtitle() {
        return eventCase_ == 14;
    }
    @Override
    public ContribSubtitleEvent getContribSubtitle() {
        if (eventCase_ == 14) {
            return (ContribSubtitleEvent) event_;
        }
        return ContribSubtitleEvent.getDefaultInstance();
    }
    private void setContribSubtitle(ContribSubtitleEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 14;
    }
    private void setContribSubtitle(
            ContribSubtitleEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 14;
    }
    private void mergeContribSubtitle(ContribSubtitleEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 14 &&
                event_ != ContribSubtitleEvent.getDefaultInstance()) {
            event_ = ContribSubtitleEvent.newBuilder((ContribSubtitleEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 14;
    }
    private void clearContribSubtitle() {
        if (eventCase_ == 14) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int CONTRIBTRANSLATION_FIELD_NUMBER = 15;
    @Override
    public boolean hasContribTranslation() {
        return eventCase_ == 15;
    }
    @Override
    public ContribTranslationEvent getContribTranslation() {
        if (eventCase_ == 15) {
            return (ContribTranslationEvent) event_;
        }
        return ContribTranslationEvent.getDefaultInstance();
    }
    private void setContribTranslation(ContribTranslationEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 15;
    }
    private void setContribTranslation(
            ContribTranslationEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 15;
    }
    private void mergeContribTranslation(ContribTranslationEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 15 &&
                event_ != ContribTranslationEvent.getDefaultInstance()) {
            event_ = ContribTranslationEvent.newBuilder((ContribTranslationEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 15;
    }
    private void clearContribTranslation() {
        if (eventCase_ == 15) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int REVISEDLYRIC_FIELD_NUMBER = 16;
    @Override
    public boolean hasRevisedLyric() {
        return eventCase_ == 16;
    }
    @Override
    public RevisionLyricEvent getRevisedLyric() {
        if (eventCase_ == 16) {
            return (RevisionLyricEvent) event_;
        }
        return RevisionLyricEvent.getDefaultInstance();
    }
    private void setRevisedLyric(RevisionLyricEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 16;
    }
    private void setRevisedLyric(
            RevisionLyricEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 16;
    }
    private void mergeRevisedLyric(RevisionLyricEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 16 &&
                event_ != RevisionLyricEvent.getDefaultInstance()) {
            event_ = RevisionLyricEvent.newBuilder((RevisionLyricEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 16;
    }
    private void clearRevisedLyric() {
        if (eventCase_ == 16) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int REVISEDSUBTITLE_FIELD_NUMBER = 17;
    @Override
    public boolean hasRevisedSubtitle() {
        return eventCase_ == 17;
    }
    @Override
    public RevisionSubtitleEvent getRevisedSubtitle() {
        if (eventCase_ == 17) {
            return (RevisionSubtitleEvent) event_;
        }
        return RevisionSubtitleEvent.getDefaultInstance();
    }
    private void setRevisedSubtitle(RevisionSubtitleEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 17;
    }
    private void setRevisedSubtitle(
            RevisionSubtitleEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 17;
    }
    private void mergeRevisedSubtitle(RevisionSubtitleEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 17 &&
                event_ != RevisionSubtitleEvent.getDefaultInstance()) {
            event_ = RevisionSubtitleEvent.newBuilder((RevisionSubtitleEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 17;
    }
    private void clearRevisedSubtitle() {
        if (eventCase_ == 17) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int REVISEDTRANSLATION_FIELD_NUMBER = 18;
    @Override
    public boolean hasRevisedTranslation() {
        return eventCase_ == 18;
    }
    @Override
    public RevisionTranslationEvent getRevisedTranslation() {
        if (eventCase_ == 18) {
            return (RevisionTranslationEvent) event_;
        }
        return RevisionTranslationEvent.getDefaultInstance();
    }
    private void setRevisedTranslation(RevisionTranslationEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 18;
    }
    private void setRevisedTranslation(
            RevisionTranslationEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 18;
    }
    private void mergeRevisedTranslation(RevisionTranslationEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 18 &&
                event_ != RevisionTranslationEvent.getDefaultInstance()) {
            event_ = RevisionTranslationEvent.newBuilder((RevisionTranslationEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 18;
    }
    private void clearRevisedTranslation() {
        if (eventCase_ == 18) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int FRIENDSHIP_FIELD_NUMBER = 19;
    @Override
    public boolean hasFriendship() {
        return eventCase_ == 19;
    }
    @Override
    public FriendshipEvent getFriendship() {
        if (eventCase_ == 19) {
            return (FriendshipEvent) event_;
        }
        return FriendshipEvent.getDefaultInstance();
    }
    private void setFriendship(FriendshipEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 19;
    }
    private void setFriendship(
            FriendshipEvent.Builder builderForValue) {
        event_ = builderForValue.build();
        eventCase_ = 19;
    }
    private void mergeFriendship(FriendshipEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (eventCase_ == 19 &&
                event_ != FriendshipEvent.getDefaultInstance()) {
            event_ = FriendshipEvent.newBuilder((FriendshipEvent) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 19;
    }
    private void clearFriendship() {
        if (eventCase_ == 19) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static WrappedEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static WrappedEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WrappedEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static WrappedEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WrappedEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static WrappedEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WrappedEvent parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static WrappedEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WrappedEvent parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static WrappedEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WrappedEvent parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static WrappedEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(WrappedEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    WrappedEvent, Builder> implements
            WrappedEventOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public EventCase
        getEventCase() {
            return instance.getEventCase();
        }

        public Builder clearEvent() {
            copyOnWrite();
            instance.clearEvent();
            return this;
        }


        @Override
        public List<Comment> getCommentsList() {
            return Collections.unmodifiableList(
                    instance.getCommentsList());
        }
        @Override
        public int getCommentsCount() {
            return instance.getCommentsCount();
        }
        @Override
        public Comment getComments(int index) {
            return instance.getComments(index);
        }
        public Builder setComments(
                int index, Comment value) {
            copyOnWrite();
            instance.setComments(index, value);
            return this;
        }
        public Builder setComments(
                int index, Comment.Builder builderForValue) {
            copyOnWrite();
            instance.setComments(index, builderForValue);
            return this;
        }
        public Builder addComments(Comment value) {
            copyOnWrite();
            instance.addComments(value);
            return this;
        }
        public Builder addComments(
                int index, Comment value) {
            copyOnWrite();
            instance.addComments(index, value);
            return this;
        }
        public Builder addComments(
                Comment.Builder builderForValue) {
            copyOnWrite();
            instance.addComments(builderForValue);
            return this;
        }
        public Builder addComments(
                int index, Comment.Builder builderForValue) {
            copyOnWrite();
            instance.addComments(index, builderForValue);
            return this;
        }
        public Builder addAllComments(
                Iterable<? extends Comment> values) {
            copyOnWrite();
            instance.addAllComments(values);
            return this;
        }
        public Builder clearComments() {
            copyOnWrite();
            instance.clearComments();
            return this;
        }
        public Builder removeComments(int index) {
            copyOnWrite();
            instance.removeComments(index);
            return this;
        }
        @Override
        public long getLikes() {
            return instance.getLikes();
        }
        public Builder setLikes(long value) {
            copyOnWrite();
            instance.setLikes(value);
            return this;
        }
        public Builder clearLikes() {
            copyOnWrite();
            instance.clearLikes();
            return this;
        }
        @Override
        public boolean getViewerLiked() {
            return instance.getViewerLiked();
        }
        public Builder setViewerLiked(boolean value) {
            copyOnWrite();
            instance.setViewerLiked(value);
            return this;
        }
        public Builder clearViewerLiked() {
            copyOnWrite();
            instance.clearViewerLiked();
            return this;
        }
        @Override
        public boolean hasSubscribe() {
            return instance.hasSubscribe();
        }
        @Override
        public UserSubscribeEvent
        getSubscribe() {
            return instance.getSubscribe();
        }
        public Builder setSubscribe(UserSubscribeEvent value) {
            copyOnWrite();
            instance.setSubscribe(value);
            return this;
        }
        public Builder setSubscribe(
                UserSubscribeEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setSubscribe(builderForValue);
            return this;
        }
        public Builder mergeSubscribe(UserSubscribeEvent value) {
            copyOnWrite();
            instance.mergeSubscribe(value);
            return this;
        }
        public Builder clearSubscribe() {
            copyOnWrite();
            instance.clearSubscribe();
            return this;
        }
        @Override
        public boolean hasFavoriteSong() {
            return instance.hasFavoriteSong();
        }
        @Override
        public FavoriteSongEvent getFavoriteSong() {
            return instance.getFavoriteSong();
        }
        public Builder setFavoriteSong(FavoriteSongEvent value) {
            copyOnWrite();
            instance.setFavoriteSong(value);
            return this;
        }
        public Builder setFavoriteSong(
                FavoriteSongEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setFavoriteSong(builderForValue);
            return this;
        }
        public Builder mergeFavoriteSong(FavoriteSongEvent value) {
            copyOnWrite();
            instance.mergeFavoriteSong(value);
            return this;
        }
        public Builder clearFavoriteSong() {
            copyOnWrite();
            instance.clearFavoriteSong();
            return this;
        }
        @Override
        public boolean hasFavoriteArtist() {
            return instance.hasFavoriteArtist();
        }
        @Override
        public FavoriteArtistEvent getFavoriteArtist() {
            return instance.getFavoriteArtist();
        }
        public Builder setFavoriteArtist(FavoriteArtistEvent value) {
            copyOnWrite();
            instance.setFavoriteArtist(value);
            return this;
        }
        public Builder setFavoriteArtist(
                FavoriteArtistEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setFavoriteArtist(builderForValue);
            return this;
        }
        public Builder mergeFavoriteArtist(FavoriteArtistEvent value) {
            copyOnWrite();
            instance.mergeFavoriteArtist(value);
            return this;
        }
        public Builder clearFavoriteArtist() {
            copyOnWrite();
            instance.clearFavoriteArtist();
            return this;
        }
        @Override
        public boolean hasFavoriteAlbum() {
            return instance.hasFavoriteAlbum();
        }
        @Override
        public FavoriteAlbumEvent
        getFavoriteAlbum() {
            return instance.getFavoriteAlbum();
        }
        public Builder setFavoriteAlbum(FavoriteAlbumEvent value) {
            copyOnWrite();
            instance.setFavoriteAlbum(value);
            return this;
        }
        public Builder setFavoriteAlbum(
                FavoriteAlbumEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setFavoriteAlbum(builderForValue);
            return this;
        }
        public Builder mergeFavoriteAlbum(FavoriteAlbumEvent value) {
            copyOnWrite();
            instance.mergeFavoriteAlbum(value);
            return this;
        }
        public Builder clearFavoriteAlbum() {
            copyOnWrite();
            instance.clearFavoriteAlbum();
            return this;
        }
        @Override
        public boolean hasListenedSong() {
            return instance.hasListenedSong();
        }
        @Override
        public ListenSongEvent getListenedSong() {
            return instance.getListenedSong();
        }
        public Builder setListenedSong(ListenSongEvent value) {
            copyOnWrite();
            instance.setListenedSong(value);
            return this;
        }
        public Builder setListenedSong(
                ListenSongEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setListenedSong(builderForValue);
            return this;
        }
        public Builder mergeListenedSong(ListenSongEvent value) {
            copyOnWrite();
            instance.mergeListenedSong(value);
            return this;
        }
        public Builder clearListenedSong() {
            copyOnWrite();
            instance.clearListenedSong();
            return this;
        }
        @Override
        public boolean hasListenedRadio() {
            return instance.hasListenedRadio();
        }
        @Override
        public ListenRadioEvent
        getListenedRadio() {
            return instance.getListenedRadio();
        }
        public Builder setListenedRadio(ListenRadioEvent value) {
            copyOnWrite();
            instance.setListenedRadio(value);
            return this;
        }
        public Builder setListenedRadio(
                ListenRadioEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setListenedRadio(builderForValue);
            return this;
        }
        public Builder mergeListenedRadio(ListenRadioEvent value) {
            copyOnWrite();
            instance.mergeListenedRadio(value);
            return this;
        }
        public Builder clearListenedRadio() {
            copyOnWrite();
            instance.clearListenedRadio();
            return this;
        }
        @Override
        public boolean hasListenedPlaylist() {
            return instance.hasListenedPlaylist();
        }
        @Override
        public ListenPlaylistEvent
        getListenedPlaylist() {
            return instance.getListenedPlaylist();
        }
        public Builder setListenedPlaylist(ListenPlaylistEvent value) {
            copyOnWrite();
            instance.setListenedPlaylist(value);
            return this;
        }
        public Builder setListenedPlaylist(
                ListenPlaylistEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setListenedPlaylist(builderForValue);
            return this;
        }
        public Builder mergeListenedPlaylist(ListenPlaylistEvent value) {
            copyOnWrite();
            instance.mergeListenedPlaylist(value);
            return this;
        }
        public Builder clearListenedPlaylist() {
            copyOnWrite();
            instance.clearListenedPlaylist();
            return this;
        }
        @Override
        public boolean hasComment() {
            return instance.hasComment();
        }
        @Override
        public CommentEvent getComment() {
            return instance.getComment();
        }
        public Builder setComment(CommentEvent value) {
            copyOnWrite();
            instance.setComment(value);
            return this;
        }
        public Builder setComment(
                CommentEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setComment(builderForValue);
            return this;
        }
        public Builder mergeComment(CommentEvent value) {
            copyOnWrite();
            instance.mergeComment(value);
            return this;
        }
        public Builder clearComment() {
            copyOnWrite();
            instance.clearComment();
            return this;
        }
        @Override
        public boolean hasContribPhoto() {
            return instance.hasContribPhoto();
        }
        @Override
        public ContribPhotoEvent getContribPhoto() {
            return instance.getContribPhoto();
        }
        public Builder setContribPhoto(ContribPhotoEvent value) {
            copyOnWrite();
            instance.setContribPhoto(value);
            return this;
        }
        public Builder setContribPhoto(
                ContribPhotoEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setContribPhoto(builderForValue);
            return this;
        }
        public Builder mergeContribPhoto(ContribPhotoEvent value) {
            copyOnWrite();
            instance.mergeContribPhoto(value);
            return this;
        }
        public Builder clearContribPhoto() {
            copyOnWrite();
            instance.clearContribPhoto();
            return this;
        }
        @Override
        public boolean hasContribLyric() {
            return instance.hasContribLyric();
        }
        @Override
        public ContribLyricEvent getContribLyric() {
            return instance.getContribLyric();
        }
        public Builder setContribLyric(ContribLyricEvent value) {
            copyOnWrite();
            instance.setContribLyric(value);
            return this;
        }
        public Builder setContribLyric(
                ContribLyricEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setContribLyric(builderForValue);
            return this;
        }
        public Builder mergeContribLyric(ContribLyricEvent value) {
            copyOnWrite();
            instance.mergeContribLyric(value);
            return this;
        }
        public Builder clearContribLyric() {
            copyOnWrite();
            instance.clearContribLyric();
            return this;
        }
        @Override
        public boolean hasContribSubtitle() {
            return instance.hasContribSubtitle();
        }
        @Override
        public ContribSubtitleEvent getContribSubtitle() {
            return instance.getContribSubtitle();
        }
        public Builder setContribSubtitle(ContribSubtitleEvent value) {
            copyOnWrite();
            instance.setContribSubtitle(value);
            return this;
        }
        public Builder setContribSubtitle(
                ContribSubtitleEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setContribSubtitle(builderForValue);
            return this;
        }
        public Builder mergeContribSubtitle(ContribSubtitleEvent value) {
            copyOnWrite();
            instance.mergeContribSubtitle(value);
            return this;
        }
        public Builder clearContribSubtitle() {
            copyOnWrite();
            instance.clearContribSubtitle();
            return this;
        }
        @Override
        public boolean hasContribTranslation() {
            return instance.hasContribTranslation();
        }
        @Override
        public ContribTranslationEvent getContribTranslation() {
            return instance.getContribTranslation();
        }
        public Builder setContribTranslation(ContribTranslationEvent value) {
            copyOnWrite();
            instance.setContribTranslation(value);
            return this;
        }
        public Builder setContribTranslation(
                ContribTranslationEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setContribTranslation(builderForValue);
            return this;
        }
        public Builder mergeContribTranslation(ContribTranslationEvent value) {
            copyOnWrite();
            instance.mergeContribTranslation(value);
            return this;
        }
        public Builder clearContribTranslation() {
            copyOnWrite();
            instance.clearContribTranslation();
            return this;
        }
        @Override
        public boolean hasRevisedLyric() {
            return instance.hasRevisedLyric();
        }
        @Override
        public RevisionLyricEvent getRevisedLyric() {
            return instance.getRevisedLyric();
        }
        public Builder setRevisedLyric(RevisionLyricEvent value) {
            copyOnWrite();
            instance.setRevisedLyric(value);
            return this;
        }
        public Builder setRevisedLyric(
                RevisionLyricEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setRevisedLyric(builderForValue);
            return this;
        }
        public Builder mergeRevisedLyric(RevisionLyricEvent value) {
            copyOnWrite();
            instance.mergeRevisedLyric(value);
            return this;
        }
        public Builder clearRevisedLyric() {
            copyOnWrite();
            instance.clearRevisedLyric();
            return this;
        }
        @Override
        public boolean hasRevisedSubtitle() {
            return instance.hasRevisedSubtitle();
        }
        @Override
        public RevisionSubtitleEvent getRevisedSubtitle() {
            return instance.getRevisedSubtitle();
        }
        public Builder setRevisedSubtitle(RevisionSubtitleEvent value) {
            copyOnWrite();
            instance.setRevisedSubtitle(value);
            return this;
        }
        public Builder setRevisedSubtitle(
                RevisionSubtitleEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setRevisedSubtitle(builderForValue);
            return this;
        }
        public Builder mergeRevisedSubtitle(RevisionSubtitleEvent value) {
            copyOnWrite();
            instance.mergeRevisedSubtitle(value);
            return this;
        }
        public Builder clearRevisedSubtitle() {
            copyOnWrite();
            instance.clearRevisedSubtitle();
            return this;
        }
        @Override
        public boolean hasRevisedTranslation() {
            return instance.hasRevisedTranslation();
        }
        @Override
        public RevisionTranslationEvent getRevisedTranslation() {
            return instance.getRevisedTranslation();
        }
        public Builder setRevisedTranslation(RevisionTranslationEvent value) {
            copyOnWrite();
            instance.setRevisedTranslation(value);
            return this;
        }
        public Builder setRevisedTranslation(
                RevisionTranslationEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setRevisedTranslation(builderForValue);
            return this;
        }
        public Builder mergeRevisedTranslation(RevisionTranslationEvent value) {
            copyOnWrite();
            instance.mergeRevisedTranslation(value);
            return this;
        }
        public Builder clearRevisedTranslation() {
            copyOnWrite();
            instance.clearRevisedTranslation();
            return this;
        }
        @Override
        public boolean hasFriendship() {
            return instance.hasFriendship();
        }
        @Override
        public FriendshipEvent getFriendship() {
            return instance.getFriendship();
        }
        public Builder setFriendship(FriendshipEvent value) {
            copyOnWrite();
            instance.setFriendship(value);
            return this;
        }
        public Builder setFriendship(
                FriendshipEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setFriendship(builderForValue);
            return this;
        }
        public Builder mergeFriendship(FriendshipEvent value) {
            copyOnWrite();
            instance.mergeFriendship(value);
            return this;
        }
        public Builder clearFriendship() {
            copyOnWrite();
            instance.clearFriendship();
            return this;
        }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new WrappedEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names and message classes referenced by the encoded schema below
                Object[] objects = new Object[] {
                        "event_",
                        "eventCase_",
                        "comments_",
                        Comment.class,
                        "likes_",
                        "viewerLiked_",
                        UserSubscribeEvent.class,
                        FavoriteSongEvent.class,
                        FavoriteArtistEvent.class,
                        FavoriteAlbumEvent.class,
                        ListenSongEvent.class,
                        ListenRadioEvent.class,
                        ListenPlaylistEvent.class,
                        CommentEvent.class,
                        ContribPhotoEvent.class,
                        ContribLyricEvent.class,
                        ContribSubtitleEvent.class,
                        ContribTranslationEvent.class,
                        RevisionLyricEvent.class,
                        RevisionSubtitleEvent.class,
                        RevisionTranslationEvent.class,
                        FriendshipEvent.class,
                };
                String info =
                        "\u0000\u0013\u0001\u0000\u0001\u0013\u0013\u0000\u0001\u0000\u0001\u001b\u0002" +
                                "\u0002\u0003\u0007\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t" +
                                "<\u0000\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010" +
                                "<\u0000\u0011<\u0000\u0012<\u0000\u0013<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<WrappedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (WrappedEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<WrappedEvent>(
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


    public static final WrappedEvent DEFAULT_INSTANCE;
    static {
        WrappedEvent defaultInstance = new WrappedEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                WrappedEvent.class, defaultInstance);
    }

    public static WrappedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<WrappedEvent> PARSER;

    public static Parser<WrappedEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
