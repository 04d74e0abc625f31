/*
 * Holds one playlist: its ordered songs, the artists it is credited to, and display and sync
 * metadata such as title, images, color, ids and timestamps. Constructors fill it from a song or
 * list, a stored PlaylistEntity, an artist, one or several albums, or a protobuf playlist, all
 * through the same setters and add methods. The songs and sources lists are each guarded by
 * synchronizing on the list itself. getSources hands out a copy, while getSongs returns the live
 * list. reset turns an instance back into a fresh user playlist, and copyFrom overwrites one from
 * another.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistImage;
import com.fennenex.ouvirmusica.Backend.Models.Photo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.MediaItem.ArtistSource;

public class MusicPlaylist implements UrlProvider {

    /**
     * Each constant carries a numeric id, unique across the constants, and a title; USER's title
     * is null.
     */
    public enum PlaylistType {
        USER(0, null),
        FAVORITE(1, "Favorite"),
        LAST_LISTENED(2, "LastListened"),
        SEARCH_HISTORY(3, "SearchHistory"),
        TEMPORARY(4, "Temporary"),
        ONLINE(5, "online");

        public final int id;
        public final String title;

        PlaylistType(int id, String title) {
            this.id = id;
            this.title = title;
        }

        /**
         * Scans the constants linearly, so an id matching none of them, such as 6, yields null and
         * callers must handle a missing type.
         */
        public static PlaylistType getFromId(int id) {
            for (PlaylistType type : PlaylistType.values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Guarded by its own monitor. addSongs, insertSongs, replaceSongs and copyFrom hold it across
     * several steps, and because the lock is re-entrant, their nested calls to addSong or
     * clearSongs do not block.
     */
    public final ArrayList<BaseSong> songs = new ArrayList();
    /**
     * Guarded by its own monitor, like songs, and changed only through setSourceList, which copies
     * the elements of the list it is given.
     */
    public final List<MediaArtist> sources = new ArrayList<>();
    public PlaylistType type;
    public Integer color;
    public boolean editable = true;
    public String ownerId;

    public boolean syncing = false;
    /** The genre (its dns) whose songs an automatic genre playlist (syncing) holds. */
    public String genre;
    /**
     * Null means the playlist has no server counterpart. The protobuf constructor maps an id of 0
     * to null, and getUrl then returns an empty string.
     */
    @Nullable
    public Integer serverId;
    public String title;
    public String subtitle;
    public String description;
    public List<PlaylistImage> highlightImages;
    public String imageUrl;
    public long updatedAt;
    public long syncedAt;
    public long createdAt;
    public boolean pinned = false;
    public Long localId;

    public MusicPlaylist() {
    }

    public MusicPlaylist(BaseSong song) {
        this.addSong(song);
    }

    public MusicPlaylist(@NonNull List<? extends BaseSong> songs) {
        this.addSongs(songs);
    }

    /**
     * Title and the three timestamps are set only when non-null, so missing values leave the title
     * null and the timestamps at 0. lastModified feeds syncedAt and lastAccessed feeds updatedAt.
     */
    public MusicPlaylist(@NonNull PlaylistEntity mp) {
        setLocalId(mp.getPlaylistId());
        setType(mp.getType());
        if (mp.getTitle() != null) {
            setTitle(mp.getTitle());
        }
        setSubtitle(mp.getSubtitle());
        setImageUrl(mp.getArtistImage());
        setColor(mp.getArtistImageColor());
        if (mp.getLastModified() != null) {
            setSyncedAt(mp.getLastModified());
        }
        if (mp.getLastAccessed() != null) {
            setUpdatedAt(mp.getLastAccessed());
        }
        if (mp.getCreatedAt() != null) {
            setCreatedAt(mp.getCreatedAt());
        }
    }

    /**
     * Takes the artist's sorted songs, display name and image URL, with an empty string when there
     * is no image, and credits the playlist to that one artist.
     */
    public MusicPlaylist(@NonNull MediaArtist artist, @NonNull Context context) {
        this.addSongs(artist.getSortedSongs());
        String title = artist.getDisplayName(context);
        Photo image = artist.getImage();
        setTitle(title);
        setImageUrl(image != null ? image.getImageUrl() : "");
        setSource(artist);
    }

    public MusicPlaylist(@NonNull MediaAlbum album, @NonNull Context context) {
        // For LETRAS albums each track is cast to SongLyricsItem and kept only if its subtitle is
        // non-empty; a track of any other type would throw ClassCastException here.
        if (album.getSourceType() == ArtistSource.LETRAS) {
            for (BaseSong song : album.collectTracks()) {
                if (!TextUtils.isEmpty(((SongLyricsItem)song).getSubtitle())) {
                    addSong(song);
                }
            }
        } else {
            this.addSongs(album.collectTracks());
        }
        // Joins album and artist names, so an album "Blue" whose artists display as "Ann" gives
        // the title "Blue - Ann".
        String title = String.format("%s - %s", album.getDisplayName(context), album.getArtistsDisplay(context));
        Photo image = album.getCoverPhoto();
        setTitle(title);
        setImageUrl(image != null ? image.getPathOrImageUrl() : "");
        setSourceList(album.getArtists());
    }

    /**
     * Merges the tracks of all albums in order, applying the same LETRAS subtitle filter as the
     * single-album constructor. The title argument is used only when the artist's name is empty.
     */
    public MusicPlaylist(List<? extends MediaAlbum> albums, MediaArtist artist, @NonNull String title) {
        for (MediaAlbum album : albums) {
            if (album.getSourceType() == ArtistSource.LETRAS) {
                for (BaseSong song : album.collectTracks()) {
                    if (!TextUtils.isEmpty(((SongLyricsItem)song).getSubtitle())) {
                        addSong(song);
                    }
                }
            } else {
                this.addSongs(album.collectTracks());
            }
        }
        String name = artist.getName();
        if (TextUtils.isEmpty(name)) {
            name = title;
        }
        Photo image = artist.getImage();
        setTitle(name);
        setImageUrl(image != null ? image.getPathOrImageUrl() : "");
        setSource(artist);
    }

    public MusicPlaylist(@NonNull String title, PlaylistType type) {
        this.setTitle(title);
        this.type = type;
    }

    public MusicPlaylist(@NonNull Playlist playlist) {
        this(playlist, null);
    }

    /**
     * Passes the inner summary plus the full message as detail, so unlike the summary-only
     * constructor this one also loads songs and sources.
     */
    public MusicPlaylist(@NonNull com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlist playlist) {
        this(playlist.getPlaylist(), playlist);
    }

    /**
     * Metadata always comes from the summary, while songs and sources come only from a non-null
     * detail. A server id of 0 becomes null, the numeric owner id becomes a string, and an empty
     * color leaves color unset.
     */
    public MusicPlaylist(@NonNull Playlist playlist, @Nullable com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlist detail) {
        setType(PlaylistType.ONLINE);
        setServerId(playlist.getId() != 0 ? playlist.getId() : null);
        setTitle(playlist.getTitle());
        setSubtitle(playlist.getSubtitle());
        setImageUrl(playlist.getImage());
        setHighlightImages(playlist.getHighlightImagesList());
        setOwnerId(String.valueOf(playlist.getOwnerID()));
        setColorFromHex(playlist.getColor());
        if (detail != null) {
            List<ProtoSongAdapter> songs = ApiConverters.convertSongs(detail.getSongsList());
            // Collects each song's artist once, in order of first appearance and compared with
            // equals, so songs by A, B, A give sources [A, B].
            List<MediaArtist> sources = new ArrayList<>();
            for (ProtoSongAdapter song : songs) {
                MediaArtist artist = song.getArtist();
                if (!sources.contains(artist)) {
                    sources.add(artist);
                }
            }
            replaceSongs(songs);
            setSourceList(sources);
        }
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setSource(MediaArtist source) {
        List<MediaArtist> list = new ArrayList<>(1);
        list.add(source);
        setSourceList(list);
    }

    /**
     * Clears and then copies under the sources lock, so getSources and getDisplaySubtitle never
     * see a half-filled list. Passing this object's own sources list would leave it empty, because
     * the clear runs first.
     */
    public final void setSourceList(List<MediaArtist> source) {
        synchronized (sources) {
            sources.clear();
            sources.addAll(source);
        }
    }

    public void setHighlightImages(List<PlaylistImage> highlightImages) {
        this.highlightImages = highlightImages;
    }

    /**
     * A non-empty subtitle wins. Otherwise the source artists' names are joined, so artists A and
     * B give "A, B"; with no sources the result is empty.
     */
    public String getDisplaySubtitle() {
        synchronized (sources) {
            if (TextUtils.isEmpty(subtitle)) {
                if (!sources.isEmpty()) {
                    List<String> names = new ArrayList<>();
                    for (MediaArtist artist : sources)
                        names.add(artist.getName());
                    return TextUtils.join(", ", names);
                } else {
                    return "";
                }
            }
            return subtitle;
        }
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    /**
     * Null or empty input leaves the color unchanged. Otherwise Color.parseColor accepts forms
     * like "#RRGGBB" and throws IllegalArgumentException for text it cannot parse.
     */
    public void setColorFromHex(String colorHex) {
        if (!TextUtils.isEmpty(colorHex)) {
            setColor(Color.parseColor(colorHex));
        }
    }

    public Long getLocalId() {
        return localId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<PlaylistImage> getHighlightImages() {
        return highlightImages;
    }

    /**
     * Prefers the first highlight image and falls back to imageUrl when the highlight list is null
     * or empty.
     */
    public String getCoverImage() {
        List<PlaylistImage> highlightImages = this.getHighlightImages();
        if (highlightImages != null && highlightImages.size() > 0) {
            return highlightImages.get(0).getImage();
        } else {
            return this.getImageUrl();
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public boolean isSyncing() {
        return syncing;
    }

    public void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getSyncedAt() {
        return syncedAt;
    }

    public void setSyncedAt(long syncedAt) {
        this.syncedAt = syncedAt;
    }

    @Nullable
    public Integer getServerId() {
        return serverId;
    }

    public void setServerId(@Nullable Integer serverId) {
        this.serverId = serverId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Builds a relative path from the server id, so 42 gives "/playlists/42"; a playlist without a
     * server id yields an empty string.
     */
    @Override
    public String getUrl() {
        if (serverId == null) return "";
        return "/playlists/" + serverId;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the trimmed title, so "  Mix " becomes "Mix". A null title throws
     * NullPointerException, and the entity constructor checks for null before calling.
     */
    public void setTitle(@NonNull String title) {
        this.title = title.trim();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public PlaylistType getType() {
        return type;
    }

    public void setType(PlaylistType type) {
        this.type = type;
    }

    @Nullable
    public Integer getColor() {
        return color;
    }

    // Songs
    public void addSong(BaseSong song) {
        // Null songs are silently skipped here and in insertSong, so fewer songs may be added than
        // were passed in.
        if (song == null) {
            return;
        }
        synchronized (songs) {
            songs.add(song);
        }
    }

    /**
     * A null list clears the existing songs rather than doing nothing. The lock is held for the
     * whole batch, so another thread taking it sees either none or all of the new songs.
     */
    public void addSongs(List<? extends BaseSong> songs) {
        synchronized (this.songs) {
            if (songs != null) {
                for (BaseSong song : songs) {
                    this.addSong(song);
                }
            } else {
                this.clearSongs();
            }
        }
    }

    public void swapSongs(int indexA, int indexB) {
        // Any out-of-range index makes the call a no-op.
        if (indexA < 0 || indexA >= this.getSongCount() || indexB < 0 || indexB >= this.getSongCount()) return;

        synchronized (this.songs) {
            Collections.swap(songs, indexA, indexB);
        }
    }

    public void insertSongs(int index, List<? extends BaseSong> songs) {
        synchronized (this.songs) {
            // Inserts in reverse order to the same position, in order to keep the list original order
            for (int i = songs.size() - 1 ; i >= 0 ; --i) {
                // Inserting [a, b] at 1 into [x, y] first adds b, giving [x, b, y], then adds a,
                // giving [x, a, b, y]. The index must lie between 0 and the size, or ArrayList.add
                // throws IndexOutOfBoundsException.
                insertSong(index, songs.get(i));
            }
        }
    }

    public void insertSong(int index, BaseSong song) {
        if (song == null) {
            return;
        }
        synchronized (songs) {
            songs.add(index, song);
        }
    }

    public boolean isSongsEmpty() {
        synchronized (songs) {
            return songs.isEmpty();
        }
    }

    /**
     * Returns the live list, not a copy. The lock covers only fetching the reference, so iterating
     * or changing the result outside synchronized(songs) is unguarded.
     */
    @NonNull
    public ArrayList<BaseSong> getSongs() {
        synchronized (songs) {
            return songs;
        }
    }

    /**
     * Returns a snapshot copy, so callers may iterate it or pass it to setSourceList without
     * affecting this playlist.
     */
    public List<MediaArtist> getSources() {
        synchronized (sources) {
            return new ArrayList<>(this.sources);
        }
    }

    public int getSongCount() {
        synchronized (songs) {
            return songs.size();
        }
    }

    /**
     * Returns null instead of throwing for any index outside 0 to size minus one.
     */
    @Nullable
    public BaseSong getSong(int index) {
        synchronized (songs) {
            if (index < 0 || index >= songs.size()) return null;
            return songs.get(index);
        }
    }

    public void clearSongs() {
        synchronized (songs) {
            songs.clear();
        }
    }

    /**
     * Restores a fresh user playlist: empty songs and sources, blank text fields, editable and
     * unpinned, with all three timestamps set to the current time in milliseconds. Description,
     * highlight images, syncing and genre keep their values.
     */
    public void reset() {
        this.clearSongs();
        this.setColor(null);
        this.setType(PlaylistType.USER);
        this.setServerId(null);
        this.setTitle("");
        this.setSubtitle("");
        this.setOwnerId("");
        this.setImageUrl("");
        this.setEditable(true);
        this.setPinned(false);
        this.setSourceList(new ArrayList<MediaArtist>());
        this.setCreatedAt(new Date().getTime());
        this.setUpdatedAt(new Date().getTime());
        this.setSyncedAt(new Date().getTime());
        this.setLocalId(null);
    }

    /**
     * Snapshots the source's songs under the source's lock, releases it, and then refills this
     * list under its own lock, so the two list locks are never held together. The title is
     * assigned without trimming. The subtitle taken is the source's display subtitle, so derived
     * artist names become an explicit subtitle. updatedAt, description and highlight images are
     * not copied.
     */
    public synchronized void copyFrom(MusicPlaylist source) {
        List<BaseSong> sourceSongs;
        synchronized (source.songs) {
            sourceSongs = new ArrayList<>(source.songs);
        }
        synchronized (songs) {
            this.clearSongs();
            for (BaseSong song : sourceSongs) {
                this.addSong(song);
            }
        }
        this.setColor(source.getColor());
        this.setType(source.getType());
        this.setServerId(source.getServerId());
        this.title = source.getTitle();
        this.setSubtitle(source.getDisplaySubtitle());
        this.setOwnerId(source.getOwnerId());
        this.setImageUrl(source.getImageUrl());
        this.setPinned(source.isPinned());
        this.setEditable(source.isEditable());
        this.setSourceList(source.getSources());
        this.setCreatedAt(source.getCreatedAt());
        this.setSyncedAt(source.getSyncedAt());
        this.setLocalId(source.getLocalId());
    }

    /**
     * Compares with equals and returns -1 when the song is absent.
     */
    public int indexOfSong(BaseSong song) {
        synchronized (songs) {
            return songs.indexOf(song);
        }
    }

    /**
     * A null song is reported as absent.
     */
    public boolean containsSong(BaseSong song) {
        synchronized (songs) {
            return song != null && songs.contains(song);
        }
    }

    /**
     * Removes only the first entry equal to the song.
     */
    public void removeSong(@NonNull BaseSong song) {
        synchronized (songs) {
            songs.remove(song);
        }
    }

    public void removeSongAt(int index) {
        synchronized (songs) {
            // An index at or past the end is ignored, but a negative index reaches
            // ArrayList.remove and throws.
            if (index >= songs.size()) return;
            songs.remove(index);
        }
    }

    /**
     * Clearing and refilling happen within one hold of the lock, so a reader that takes the lock
     * never sees the emptied list in between.
     */
    public void replaceSongs(@NonNull List<? extends BaseSong> songs) {
        synchronized (this.songs) {
            clearSongs();
            addSongs(songs);
        }
    }

    public void moveSong(int from, int to) {
        // Removes first and then inserts at the target index in the shortened list, so [a, b, c,
        // d] with from 0 and to 2 becomes [b, c, a, d]. Neither index is checked, so out-of-range
        // values throw.
        if (from == to) return;
        synchronized (songs) {
            songs.add(to, songs.remove(from));
        }
    }
}
