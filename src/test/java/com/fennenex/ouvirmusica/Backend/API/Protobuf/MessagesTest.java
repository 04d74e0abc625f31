/*
 * Checks that the API's protobuf messages survive serialization and that parsing rejects bytes cut
 * short.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf;

import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Hits;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The API messages on protobuf-javalite's runtime: round trips and truncated input. */
public class MessagesTest {

    /**
     * Two genres, so the repeated field holds more than one element and index 1 means something.
     */
    private static GenreList genres() {
        return GenreList.newBuilder()
                .addGenres(Genre.newBuilder().setLabel("Samba").setSlug("samba"))
                .addGenres(Genre.newBuilder().setLabel("Rock").setSlug("rock"))
                .build();
    }

    @Test
    public void repeatedMessageFieldRoundTrip() throws Exception {
        GenreList list = genres();
        GenreList parsed = GenreList.parseFrom(list.toByteArray());
        assertEquals(list, parsed);
        assertEquals("rock", parsed.getGenres(1).getSlug());
    }

    @Test
    public void mapFieldRoundTrip() throws Exception {
        // Both map fields are filled so that equality after parsing covers each of them; the value
        // 345 is read back from the total map.
        Hits hits = Hits.newBuilder().putWeek("2026-50", 12).putTotal("all", 345).build();
        Hits parsed = Hits.parseFrom(hits.toByteString());
        assertEquals(hits, parsed);
        assertEquals(345, (int) parsed.getTotalMap().get("all"));
    }

    @Test(expected = InvalidProtocolBufferException.class)
    public void cutOffBytesThrow() throws Exception {
        byte[] bytes = genres().toByteArray();
        // Dropping the last three bytes leaves the final genre's length prefix promising more
        // bytes than remain, so parseFrom must throw.
        GenreList.parseFrom(Arrays.copyOf(bytes, bytes.length - 3));
    }
}
