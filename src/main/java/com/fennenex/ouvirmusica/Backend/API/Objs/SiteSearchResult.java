/*
 * Represents one remote search hit, parsed by Gson from short JSON keys, and serves it to search
 * lists through the SearchItem methods. The numeric type code drives most behaviour:
 * getSearchableType maps it to a SearchableType. That type then decides the image source, whether
 * a subtitle is shown, and which of the three conversion methods returns an object instead of
 * null. The section flags are not read from JSON; SearchInfo.updateResultSectionThresholds sets
 * them after parsing.
 */
package com.fennenex.ouvirmusica.Backend.API.Objs;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.fennenex.ouvirmusica.Backend.Models.Genre;
import com.fennenex.utillibrary.Interfaces.ProGuardSafe;

import java.util.ArrayList;

import unnamed.MediaArtist;
import unnamed.ImageLoadCallback;
import unnamed.MediaItem;
import unnamed.SearchItem;
import unnamed.LetrasAlbum;
import unnamed.ContentItem;
import unnamed.SongLyricsItem;
import com.bumptech.glide.RequestManager;
import unnamed.SearchableSource;
import unnamed.SearchableType;

public class SiteSearchResult extends MediaItem implements ProGuardSafe, SearchItem {
    /**
     * Raw values of the JSON "t" field. Code 4 has no constant, and any unlisted code maps to no
     * SearchableType.
     */
    public static final int ARTIST_TYPE = 1;
    public static final int SONG_TYPE = 2;
    public static final int ALBUM_TYPE = 3;
    public static final int PLAYLIST_TYPE = 5;

    /**
     * Despite the field names, art holds the "imgm" image value and artist holds the "art" value.
     * The artist value also feeds each Genre built in the conversions.
     */
    @SerializedName("imgm")
    public String art;
    @SerializedName("art")
    public String artist;
    @SerializedName("dns")
    public String dns;
    @SerializedName("extra_txt")
    public String extraTxt;
    @SerializedName("full_txt")
    public String fullTxt;
    @SerializedName("h")
    public int hits;
    @SerializedName("id")
    public String id;
    @SerializedName("ial")
    public int idAlbum;
    @SerializedName("iar")
    public int idArtist;
    @SerializedName("imu")
    public int idMusic;
    @SerializedName("ipl")
    public int iPl;
    @SerializedName("plarts")
    public String plArts;
    /**
     * Image used only for playlist hits.
     */
    @SerializedName("plimg")
    public String plImg;
    @SerializedName("score")
    public double score;
    @SerializedName("txt")
    public String txt;
    @SerializedName("t")
    public int type;
    @SerializedName("url")
    public String url;
    @SerializedName("urlal")
    public String urlal;
    @SerializedName("lanc")
    public String year;

    /**
     * Not mapped to JSON. The first two are set by SearchInfo after parsing, and
     * justAnErrorMessage changes only through its setter.
     */
    public boolean firstOfThisSection;
    public boolean lastOfThisSection;
    public boolean justAnErrorMessage;

    public String getArt() {
        return this.art;
    }

    public String getArtist() {
        return this.artist;
    }

    public String getDns() {
        return this.dns;
    }

    public String getExtraTxt() {
        return this.extraTxt;
    }

    public String getFullTxt() {
        return this.fullTxt;
    }

    /**
     * Widens the stored int count to long.
     */
    public long getHits() {
        return this.hits;
    }

    public String getId() {
        return this.id;
    }

    public int getIdAlbum() {
        return idAlbum;
    }

    public int getIdArtist() {
        return idArtist;
    }

    public int getIdMusic() {
        return idMusic;
    }

    public String getPlArts() {
        return plArts;
    }

    public String getPlImg() {
        return plImg;
    }

    public double getScore() {
        return this.score;
    }

    @Override
    public void getSearchableImage(Context context, RequestManager requester, ImageLoadCallback callback) {
        final SearchableType type = getSearchableType();
        // A null type is handled as ALBUM, so hits with an unknown code still try the art image.
        switch (type == null ? SearchableType.ALBUM : type) {
            case SONG:
                callback.onImageNotFound();
                break;
            // default sits beside ALBUM and ARTIST, so any other enum constant also uses art. SONG
            // hits never offer an image.
            default:
            case ALBUM:
            case ARTIST:
                if (!TextUtils.isEmpty(getArt())) {
                    callback.onImageFound(getArt());
                } else {
                    callback.onImageNotFound();
                }
                break;
            case PLAYLIST:
                if (!TextUtils.isEmpty(getPlImg())) {
                    callback.onImageFound(getPlImg());
                } else {
                    callback.onImageNotFound();
                }
                break;
        }
    }

    @NonNull
    public SearchableSource getSearchableSource() {
        // Every hit of this class reports a remote source, never a local one.
        return SearchableSource.REMOTE;
    }

    @Override
    public String getSearchableSubtitle() {
        // Artist hits carry no subtitle; every other type, including an unknown one, shows the
        // artist field.
        if (getSearchableType() == SearchableType.ARTIST) {
            return null;
        }
        return getArtist();
    }

    @Override
    public String getSearchableTitle() {
        // Appends the extra text after a space when it is present. For example, txt "Song" with
        // extraTxt "Live" gives "Song Live", while a null extraTxt gives just txt.
        if (getExtraTxt() != null) {
            return getTxt() + " " + getExtraTxt();
        }
        return getTxt();
    }

    @Override
    @NonNull
    public SearchableType getSearchableType() {
        // Maps codes 1, 2, 3 and 5 to ARTIST, SONG, ALBUM and PLAYLIST. Any other code, including
        // the default 0 when "t" is absent, returns null.
        switch (this.type) {
            case SONG_TYPE:
                return SearchableType.SONG;
            case PLAYLIST_TYPE:
                return SearchableType.PLAYLIST;
            case ARTIST_TYPE:
                return SearchableType.ARTIST;
            case ALBUM_TYPE:
                return SearchableType.ALBUM;
            default:
                return null;
        }
    }

    public String getTxt() {
        return this.txt;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUrlal() {
        return this.urlal;
    }

    public String getYear() {
        return this.year;
    }

    public int getiPl() {
        return this.iPl;
    }

    public boolean isFirstOfThisSection() {
        return firstOfThisSection;
    }

    public boolean isJustAnErrorMessage() {
        return justAnErrorMessage;
    }

    public boolean isLastOfThisSection() {
        return lastOfThisSection;
    }

    public void setFirstOfThisSection(boolean firstOfThisSection) {
        this.firstOfThisSection = firstOfThisSection;
    }

    public void setJustAnErrorMessage(boolean justAnErrorMessage) {
        this.justAnErrorMessage = justAnErrorMessage;
    }

    public void setLastOfThisSection(boolean lastOfThisSection) {
        this.lastOfThisSection = lastOfThisSection;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    @Nullable
    public LetrasAlbum toLetrasAlbum() {
        // Only album hits convert; the others return null. The built artist takes its name from
        // dns and its Genre from the artist field. The album name comes from urlal and the
        // displayed name from the combined title.
        if (this.type != ALBUM_TYPE) {
            return null;
        }
        LetrasAlbum letrasAlbum = new LetrasAlbum();
        ContentItem letrasArtist = new ContentItem();
        ArrayList<MediaArtist> artists = new ArrayList<>();
        letrasArtist.setGenre(new Genre(this.artist, null));
        letrasArtist.setName(this.dns);
        artists.add(letrasArtist);
        letrasAlbum.setArtists(artists);
        letrasAlbum.setAlbumName(getUrlal());
        letrasAlbum.setName(getSearchableTitle());
        letrasAlbum.setArtistName(getDns());
        return letrasAlbum;
    }

    @Nullable
    public ContentItem toLetrasArtist() {
        // Only artist hits convert, using the same dns and artist mapping as the album conversion.
        if (this.type != ARTIST_TYPE) {
            return null;
        }
        ContentItem letrasArtist = new ContentItem();
        letrasArtist.setGenre(new Genre(this.artist, null));
        letrasArtist.setName(this.dns);
        return letrasArtist;
    }

    @Nullable
    public SongLyricsItem toLetrasSong() {
        // Only song hits convert. The fields are reused as follows: idMusic goes into position,
        // url into subtitle, the combined title into name and dns into title.
        if (this.type != SONG_TYPE) {
            return null;
        }
        SongLyricsItem letrasSong = new SongLyricsItem();
        ContentItem letrasArtist = new ContentItem();
        letrasArtist.setGenre(new Genre(this.artist, null));
        letrasArtist.setName(this.dns);
        // The album artist name comes from the slug of the ContentItem just built, whose only
        // inputs set here are its name and genre.
        letrasSong.setAlbumArtistName(letrasArtist.getSlug());
        letrasSong.setArtistName(letrasArtist.getName());
        letrasSong.setPosition(getIdMusic());
        letrasSong.setSubtitle(getUrl());
        letrasSong.setName(getSearchableTitle());
        letrasSong.setTitle(getDns());
        letrasSong.setHits(getHits());
        return letrasSong;
    }
}
