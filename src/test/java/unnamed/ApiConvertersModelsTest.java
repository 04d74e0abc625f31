/*
 * Checks that ApiConverters turns protobuf genre lists and songs into the app's model objects,
 * comparing only the slugs, names, paths and source ids of the results, so label text never
 * matters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The API client's mappings into the app's models, as its screens call them. */
@RunWith(RobolectricTestRunner.class)
public class ApiConvertersModelsTest {

    /**
     * Builds a protobuf genre whose label is its slug in upper case, so slug "rock" gets label
     * "ROCK".
     */
    static Genre genre(int id, String slug) {
        return Genre.newBuilder().setId(id).setLabel(slug.toUpperCase()).setSlug(slug).build();
    }

    @Test
    public void topGenresAreThoseTheListPutsFirstAndAllAreTheRest() {
        // Samba sits in both tops and genres, and the expected lists show the tops are not removed
        // from the full list: top is ["samba"], and all is ["rock", "samba"] in the order added.
        GenreList list = GenreList.newBuilder().addTops(genre(2, "samba"))
                .addGenres(genre(1, "rock")).addGenres(genre(2, "samba")).build();
        List<String> top = new ArrayList<>();
        for (com.fennenex.ouvirmusica.Backend.Models.Genre g : ApiConverters.getTopGenres(list)) top.add(g.getSlug());
        List<String> all = new ArrayList<>();
        for (com.fennenex.ouvirmusica.Backend.Models.Genre g : ApiConverters.getAllGenres(list)) all.add(g.getSlug());
        assertEquals(Arrays.asList("samba"), top);
        assertEquals(Arrays.asList("rock", "samba"), all);
    }

    @Test
    public void songsKeepTheirArtistDnsAndUrlAsTheKeysOfTheirLyrics() {
        Song song = Song.newBuilder().setId(7).setName("Canção").setUrl("cancao")
                .setArtist(Artist.newBuilder().setDns("artista").setName("Artista")).build();
        // The item's path joins the artist dns and the song url with a slash, so "artista" and
        // "cancao" give "artista/cancao", while convertSongs keeps the dns as the source id.
        SongLyricsItem item = ApiConverters.toSongItems(Arrays.asList(song)).get(0);
        assertEquals("Canção", item.getName());
        assertEquals("artista/cancao", item.getPath());
        assertEquals("artista", ApiConverters.convertSongs(Arrays.asList(song)).get(0).getSourceId());
    }
}
