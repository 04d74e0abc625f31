/*
 * Drives the app's utility screens under Robolectric and checks what each one starts, shows or
 * sends: the contact form, link routing in ProxyActivity, launcher shortcuts, opening an audio
 * file, the in-app browser, the share sheet, story loading, shared-song text and the rate pop-up.
 * Before every test the servers are started and the player service is bound, because screens wait
 * for it. Most checks read the next started intent from the activity's shadow. Results that arrive
 * from other threads are polled with waitFor, and timed steps move the main looper's clock forward
 * with idleFor.
 */
package com.fennenex.ouvirmusica.Activities;

import static com.fennenex.ouvirmusica.Activities.LyricsScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.fennenex.ouvirmusica.Activities.BottomActionSheets.ShareBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.AlbumImage;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistImage;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlist;
import com.fennenex.ouvirmusica.Activities.Search.SearchActivity;
import com.fennenex.ouvirmusica.Backend.StringsToShare;
import com.fennenex.ouvirmusica.LetrasApp;
import com.fennenex.ouvirmusica.R;
import com.fennenex.utillibrary.IO.LocalServer;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import unnamed.DefaultAction;
import unnamed.ArtistStoriesData;
import unnamed.InstagramStoriesPlaylist;
import unnamed.LyricsInstagramStoriesData;
import unnamed.StoriesAlbumData;
import unnamed.StoriesItem;
import unnamed.PlayerTestHost;
import unnamed.RateAppDialogFragment;
import unnamed.RateOuvirMusicaPopUpPresenter;
import unnamed.SongLyricsItem;
import unnamed.StandIns;
import unnamed.YoutubeSong;

/** Share, contact, links, shortcuts, opening a file, the rate pop-up and the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class UtilityScreensTest {

    @Before
    public void servers() throws Exception {
        StandIns.start();
        // The system binds the player service that every screen waits for.
        PlayerTestHost.startService(false);
    }

    @Test
    public void contactFormChecksItsFieldsAndSendsToTheServer() {
        // setup takes the activity through create, start and resume, so its views exist for
        // findViewById.
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        EditText name = contact.findViewById(R.id.name);
        EditText email = contact.findViewById(R.id.email);
        EditText message = contact.findViewById(R.id.message);

        // In the first pass a two-letter name, an address with no at sign and an empty message
        // each fail their own check, and nothing may reach the server.
        name.setText("Jo");
        email.setText("not-an-email");
        contact.getSendButton().performClick();
        assertEquals(contact.getString(R.string.contact_name_error), name.getError().toString());
        assertEquals(contact.getString(R.string.contact_mail_error), email.getError().toString());
        assertEquals(contact.getString(R.string.contact_required_error), message.getError().toString());
        // The api's contacts list records each submission, so an empty list proves the invalid
        // form sent nothing.
        assertTrue(StandIns.api.contacts.isEmpty());

        // In the second pass the name has spaces around it and is still accepted.
        name.setText("  Joana ");
        email.setText("joana@example.com");
        message.setText("Hello");
        contact.getSendButton().performClick();
        // Sending completes asynchronously, so the test polls until the server holds an entry and
        // the form has emptied its name field.
        waitFor(() -> !StandIns.api.contacts.isEmpty());
        waitFor(() -> name.getText().length() == 0);
        // Index 1 of the recorded entry holds the email address exactly as typed.
        assertEquals("joana@example.com", StandIns.api.contacts.get(0)[1]);
    }

    @Test
    public void siteLinksOpenTheirScreenAndOtherLinksTheBrowser() {
        // A link to the site's contact page is routed inside the app to ContactActivity, not out
        // to a browser.
        ProxyActivity proxy = proxy("https://www.tunesite.example/contato.html");
        waitFor(() -> shadowOf(proxy).peekNextStartedActivity() != null);
        assertEquals(ContactActivity.class.getName(),
                shadowOf(proxy).getNextStartedActivity().getComponent().getClassName());

        // For a link the app does not route, some app must resolve a plain web VIEW intent, or
        // there would be nothing to offer; this registers one.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(LetrasApp.getContext().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com")), browser);
        // The system's chooser, which a device always has.
        ResolveInfo system = new ResolveInfo();
        system.activityInfo = new ActivityInfo();
        system.activityInfo.packageName = "android";
        system.activityInfo.name = "ChooserActivity";
        // Registering the chooser lets the ACTION_CHOOSER intent resolve as well.
        shadowOf(LetrasApp.getContext().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), system);
        // This path is not routed in the app, so ProxyActivity wraps a VIEW intent aimed at the
        // registered browser package inside a chooser.
        ProxyActivity other = proxy("https://www.tunesite.example/radios/");
        waitFor(() -> shadowOf(other).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped intent travels in EXTRA_INTENT, and its package pins it to the browser
        // registered above.
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.example.browser", target.getPackage());
    }

    @Test
    public void aPlaylistLinkWithoutANumberOpensTheMainScreen() {
        // The test name says playlist paths carry a number; with only a slug, routing falls back
        // to MainActivity.
        ProxyActivity proxy = proxy("https://www.tunesite.example/playlists/rock/");
        waitFor(() -> shadowOf(proxy).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(proxy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortcutsOpenSearchSongIdentificationAndMostPopular() {
        // Each action goes to ShortcutReceiverActivity, which starts another screen and finishes;
        // the shortcut helper checks both.
        assertEquals(SearchActivity.class.getName(), shortcut(ShortcutReceiverActivity.ACTION_SEARCH).getComponent().getClassName());
        // The identification shortcut is checked through its extra: bk_open_acr_on_creation must
        // be true, and the default of false makes a missing extra fail.
        Intent acr = shortcut(ShortcutReceiverActivity.ACTION_ACR);
        assertTrue(acr.getBooleanExtra("bk_open_acr_on_creation", false));
        assertEquals(MostPopularActivity.class.getName(), shortcut(ShortcutReceiverActivity.ACTION_MOST_ACCESSED).getComponent().getClassName());
    }

    @Test
    public void aFileThatIsNoSongClosesTheScreen() {
        // Both storage permissions are granted, so the outcome turns on the reader refusing the
        // file and not on permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Uri none = Uri.parse("file:///nowhere/none.mp3");
        // As on a device, the metadata reader refuses a file that isn't there.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(LetrasApp.getContext(), none),
                new IllegalArgumentException("no such file"));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(none, "audio/mpeg");
        ProxyFileActivity file = Robolectric.buildActivity(ProxyFileActivity.class, view).setup().get();
        // The screen gives up asynchronously, so the test waits for it to finish and then requires
        // that it started no other screen.
        waitFor(file::isFinishing);
        assertNull(shadowOf(file).getNextStartedActivity());
    }

    @Test
    public void browserLoadsTheGivenUrlAndClosesWithoutOne() {
        // The address travels in the extra keyed URL, and the web view's last loaded URL must
        // match it exactly.
        Intent withUrl = new Intent().putExtra("URL", "https://www.tunesite.example/");
        LetrasWebBrowserActivity browser = Robolectric.buildActivity(LetrasWebBrowserActivity.class, withUrl).setup().get();
        assertEquals("https://www.tunesite.example/", shadowOf(browser.getWebView()).getLastLoadedUrl());
        assertFalse(browser.isFinishing());
        // Built with no extras, the browser has no address to load and is already finishing after
        // setup.
        assertTrue(Robolectric.buildActivity(LetrasWebBrowserActivity.class).setup().get().isFinishing());
    }

    @Test
    public void sharingToAnAppThatIsNotInstalledSaysSo() {
        // A share intent for a single video song, reused for both sheets below.
        Intent share = ShareBottomActionSheetActivity.songShareIntent(LetrasApp.getContext(), new YoutubeSong("vid0000101"));
        ShareBottomActionSheetActivity sheet = Robolectric.buildActivity(ShareBottomActionSheetActivity.class, share).setup().get();
        // The sheet closes only once its 250 ms entrance has ended, after a 150 ms slide down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Nothing in this test registers the chosen app, so the sheet shows share_not_installed,
        // filled with that app's name, as a toast.
        sheet.onDefaultActionClick(DefaultAction.SHARE_WHATSAPP);
        assertEquals(sheet.getString(R.string.share_not_installed, sheet.getString(R.string.whatsapp_name)),
                ShadowToast.getTextOfLatestToast());
        // 200 ms more covers the 150 ms slide down, and after it the sheet must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(sheet.isFinishing());

        // A fresh sheet with the same intent: the generic share option must start an activity,
        // with no wait needed.
        sheet = Robolectric.buildActivity(ShareBottomActionSheetActivity.class, share).setup().get();
        sheet.onDefaultActionClick(DefaultAction.SHARE_MORE);
        assertNotNull(shadowOf(sheet).getNextStartedActivity());
    }

    /** A story whose colour from the server is unreadable reports a failed load. */
    @Test
    public void storiesWithAnUnreadableServerColourFailToLoad() throws Exception {
        // The same colour string is set on the playlist itself and on the artist and album images,
        // so each of the four story kinds meets it.
        byte[] page = Playlist.newBuilder().setPlaylist(
                com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.newBuilder().setId(7).setColor("#12345")).build().toByteArray();
        byte[] artist = Artist.newBuilder().setArtist(com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.newBuilder()
                .setImage(ArtistImage.newBuilder().setColor("#12345"))).build().toByteArray();
        byte[] album = Album.newBuilder().setAlbum(com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album.newBuilder()
                .setImage(AlbumImage.newBuilder().setColor("#12345"))).build().toByteArray();
        // The three routes answer 200 with the bytes built above; the lyrics story names the same
        // artist and has no route of its own.
        try (LocalServer server = new LocalServer().route("/playlists/7", 200, (exchange, request) -> page)
                .route("/artists/cartola", 200, (exchange, request) -> artist)
                .route("/albums/cartola/verde", 200, (exchange, request) -> album)) {
            // pointAt replaces the base_letras_api_url setting with this server's root, so the
            // stories' requests reach it.
            StandIns.pointAt(Collections.singletonMap("base_letras_api_url", server.url("/")));
            List<Boolean> heard = new ArrayList<>();
            for (StoriesItem item : Arrays.asList(new InstagramStoriesPlaylist("7", "Bossa Nova", "", null, null, ""),
                    new ArtistStoriesData("Cartola", "cartola", null, null, ""),
                    new LyricsInstagramStoriesData("Alvorada", null, null, "Cartola", "cartola", ""),
                    new StoriesAlbumData("Verde", "cartola", "verde", null, null, "Cartola", ""))) {
                // The callback receives whether the load worked and returns Unit, as a Kotlin
                // function type requires when called from Java.
                item.load(ok -> {
                    heard.add(ok);
                    return Unit.INSTANCE;
                });
            }
            // The check runs right after the loop with no wait, so all four callbacks must already
            // have run; four falses mean every kind failed.
            assertEquals(Arrays.asList(false, false, false, false), heard);
        }
    }

    @Test
    public void aSharedSongLinksToItsOwnPage() {
        // title and subtitle become the page path, so the text must end with share_url followed by
        // /tom-jobim/wave/.
        SongLyricsItem song = new SongLyricsItem();
        song.setTitle("tom-jobim");
        song.setSubtitle("wave");
        song.setName("Wave");
        song.setAvailable(true);
        String text = new StringsToShare(LetrasApp.getContext(), song).getStringToShareOn(StringsToShare.ShareDestination.DEFAULT);
        assertTrue(text, text.endsWith(LetrasApp.getContext().getString(R.string.share_url) + "/tom-jobim/wave/"));
    }

    @Test
    public void ratePopUpComesOnlyAfterALongEnoughLyricsSession() throws Exception {
        // A bare FragmentActivity is enough to host the dialog; the checks look only at whether
        // any fragment was added.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // No time passes between recording the start and the attempt, so the session is too short
        // and no fragment may appear.
        RateOuvirMusicaPopUpPresenter.recordStartTime();
        RateOuvirMusicaPopUpPresenter.recordLyricsViewing(true);
        RateOuvirMusicaPopUpPresenter.tryShowPopUp(host);
        // idle runs any posted fragment transaction before the manager is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().getFragments().isEmpty());

        RateOuvirMusicaPopUpPresenter.recordStartTime();
        // idleFor moves Robolectric's clock three days forward, and after that a
        // RateAppDialogFragment must be the first fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(3));
        RateOuvirMusicaPopUpPresenter.recordLyricsViewing(true);
        RateOuvirMusicaPopUpPresenter.tryShowPopUp(host);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().getFragments().get(0) instanceof RateAppDialogFragment);
    }

    @Test
    public void aFewMinutesOfLyricsBringTheRatePopUpOnceForASearchAndAgainForAnIdentification() throws Exception {
        // Three three-minute sessions, each with a new host: the first search shows the pop-up,
        // the second search does not because that trigger has already shown it, and an
        // identification shows it again.
        RateOuvirMusicaPopUpPresenter.PopUpTrigger search = RateOuvirMusicaPopUpPresenter.PopUpTrigger.SEARCHED_A_SONG;
        RateOuvirMusicaPopUpPresenter.PopUpTrigger[] triggers = {search, search, RateOuvirMusicaPopUpPresenter.PopUpTrigger.IDENTIFIED_SONG_USING_ACR};
        boolean[] shown = {true, false, true};
        for (int i = 0; i < triggers.length; i++) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            RateOuvirMusicaPopUpPresenter.setTrigger(triggers[i]);
            RateOuvirMusicaPopUpPresenter.recordStartTime();
            // Three minutes of simulated time separate the recorded start from the lyrics view.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
            RateOuvirMusicaPopUpPresenter.recordLyricsViewing(false);
            RateOuvirMusicaPopUpPresenter.tryShowPopUp(host);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown[i], !host.getSupportFragmentManager().getFragments().isEmpty());
        }
    }

    /**
     * Opens ProxyActivity with the link as a VIEW intent, as a link tapped outside the app would
     * arrive.
     */
    private ProxyActivity proxy(String link) {
        return Robolectric.buildActivity(ProxyActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    /**
     * Starts ShortcutReceiverActivity with the action, requires that it finished during setup, and
     * returns the intent it started, or null if there was none.
     */
    private Intent shortcut(String action) {
        ShortcutReceiverActivity receiver = Robolectric.buildActivity(ShortcutReceiverActivity.class,
                new Intent(action)).setup().get();
        assertTrue(receiver.isFinishing());
        return shadowOf(receiver).getNextStartedActivity();
    }
}
