/*
 * Checks how FileIntentManager turns a view intent for an audio file into a song. Metadata is
 * registered on Robolectric's media retriever shadow for the file's uri, and the resolved song
 * must carry that title, artist and album. An intent with no data gives null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.fennenex.ouvirmusica.LetrasApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** An audio file opened from another app, resolved through FileIntentManager. */
@RunWith(RobolectricTestRunner.class)
public class FileIntentManagerTest {

    @Test
    public void aFileOutsideTheLibraryIsPlayedWithTheNamesItCarries() {
        Context context = LetrasApp.getContext();
        Uri file = Uri.parse("file:///sdcard/Download/wave.mp3");
        // The data source is made from the same context and uri that the intent carries, so the
        // shadow returns these values when the manager reads that file.
        DataSource source = DataSource.toDataSource(context, file);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_TITLE, "Wave");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_ARTIST, "Tom Jobim");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_ALBUM, "Wave (1967)");

        BaseSong song = FileIntentManager.resolveIntent(context, new Intent(Intent.ACTION_VIEW, file));
        assertEquals("Wave", song.getName());
        assertEquals("Tom Jobim", song.getArtistName());
        assertEquals("Wave (1967)", song.getAlbumName());
    }

    @Test
    public void anIntentWithoutDataResolvesToNothing() {
        // With no uri at all, resolveIntent returns null rather than a song.
        assertNull(FileIntentManager.resolveIntent(LetrasApp.getContext(), new Intent(Intent.ACTION_VIEW)));
    }
}
