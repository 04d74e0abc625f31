/*
 * Checks HighlightRotator's shared instance, which keeps a separate place in the list for each
 * genre key and hands out the next highlight on each call, wrapping at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase.Highlight;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The home shows its genre's highlights in turn, and starts over when the list changes. */
public class HighlightRotatorTest {

    private static List<Highlight> highlights(int... ids) {
        List<Highlight> list = new ArrayList<>();
        for (int id : ids) {
            list.add(Highlight.newBuilder().setId(id).build());
        }
        return list;
    }

    @Test
    public void eachGenreRotatesThroughItsOwnHighlights() {
        List<Highlight> rock = highlights(1, 2, 3);
        assertEquals(1, HighlightRotator.INSTANCE.nextHighlight("rock-test", rock).getId());
        assertEquals(2, HighlightRotator.INSTANCE.nextHighlight("rock-test", rock).getId());
        // Samba starts at its own first item and does not advance rock, which goes on with 3.
        assertEquals(7, HighlightRotator.INSTANCE.nextHighlight("samba-test", highlights(7, 8)).getId());
        assertEquals(3, HighlightRotator.INSTANCE.nextHighlight("rock-test", rock).getId());
        // Rock wraps back to 1; if the changed list below kept this place, the next call would
        // return its second id, 1, not 4.
        assertEquals(1, HighlightRotator.INSTANCE.nextHighlight("rock-test", rock).getId());

        // A changed list starts over at its first highlight.
        assertEquals(4, HighlightRotator.INSTANCE.nextHighlight("rock-test", highlights(4, 1, 2)).getId());
    }
}
