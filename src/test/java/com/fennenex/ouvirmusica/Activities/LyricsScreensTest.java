/*
 * Drives the lyrics page end to end under Robolectric. Each page test opens a site link through
 * ProxyActivity, builds the LyricsActivity it starts, then polls with waitFor until the lyrics,
 * the layout or the player state it needs has appeared. chooseOption drives the options sheet: it
 * builds the sheet the page starts, clicks a row, hands the sheet's result back to the page and
 * returns the activity the page starts in reply. The lyricsPage controller is the one piece of
 * shared state; openLyrics sets it, and the @After method closes it and restores the default
 * Locale that several tests change. waitFor is public and static so other screen tests can reuse
 * it.
 */
package com.fennenex.ouvirmusica.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AddSongsToAPlaylistBottomSheetActivity;
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.LyricsOptionsBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.ShareBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Activities.Search.LyricsSearcherActivity;
import com.fennenex.ouvirmusica.BroadcastReceivers.ConnectionMonitor;
import com.fennenex.ouvirmusica.LetrasApp;
import com.fennenex.ouvirmusica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import unnamed.AnalyticsTracker.LyricsTranslationEvent;
import unnamed.DefaultAction;
import unnamed.PlayerFacade;
import unnamed.PlayerTestHost;
import unnamed.StandIns;
import unnamed.YoutubeSong;

/** The lyrics page of a song reached by a site link, the wrong-lyrics and options sheets. */
@RunWith(RobolectricTestRunner.class)
public class LyricsScreensTest {

    /**
     * Read when the test instance is built, before any test changes the default, so
     * deviceLanguageBack can put it back.
     */
    private final Locale deviceLanguage = Locale.getDefault();
    /**
     * Set by openLyrics; it stays null in tests that open no page, which is why the teardown
     * checks for null.
     */
    private ActivityController<LyricsActivity> lyricsPage;

    /** The page is closed, as LyricsActivity's lifecycle state is shared with the test classes run after this one. */
    @After
    public void deviceLanguageBack() {
        Locale.setDefault(deviceLanguage);
        if (lyricsPage != null) {
            // setup() left the page resumed, so it has to be paused before it can be stopped and
            // destroyed.
            lyricsPage.pause().stop().destroy();
        }
    }

    @Before
    public void servers() throws Exception {
        // Runs before every test, so each test starts with the servers as StandIns.start sets them
        // up.
        StandIns.start();
        // The system binds the player service that every screen waits for.
        PlayerTestHost.startService(false);
    }

    @Test
    public void songLinkOpensItsLyricsAndTheSwitchShowsTheTranslation() {
        // A Spanish device is offered the Portuguese song's Spanish translation (an English one gets none).
        Locale.setDefault(new Locale("es"));
        // The link carries the artist and song slugs, and openLyrics routes it through
        // ProxyActivity the way a user's tap would.
        LyricsActivity page = openLyrics("https://www.tunesite.example/tom-jobim/wave/");
        TextView text = page.findViewById(R.id.lyrics_text_view);
        // The lyrics arrive asynchronously, so the test polls for the original text instead of
        // reading it right after setup.
        waitFor(() -> text.getText().toString().startsWith("Vou te contar"));
        assertEquals(View.VISIBLE, page.translationSwitch.getVisibility());

        // third_button shows the translation and first_button the original; the exact equality
        // checks show that each click replaces the whole text.
        page.translationSwitch.findViewById(R.id.third_button).performClick();
        assertEquals("Te voy a contar\nLos ojos ya no pueden ver", text.getText().toString());
        page.translationSwitch.findViewById(R.id.first_button).performClick();
        assertEquals("Vou te contar\nOs olhos ja nao podem ver", text.getText().toString());
        // A hit is recorded for the song on the stand-in.
        waitFor(() -> !StandIns.api.hits.isEmpty());
    }

    /** On a phone's screen, where the lyrics fit below the open video. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void catalogueSongsLyricsStayBelowItsVideoAndItsThumbnailReopensIt() {
        Locale.setDefault(new Locale("es"));
        LyricsActivity page = openLyrics("https://www.tunesite.example/cartola/o-mundo-e-um-moinho/");
        TextView text = page.findViewById(R.id.lyrics_text_view);
        // The link opens the video under the app bar; the header, the switch and the lyrics follow it.
        waitFor(() -> text.getText().length() > 0 && page.lyricsVideoView.getHeight() > 0
                && onScreen(page.lyricsHeaderView).top >= onScreen(page.lyricsVideoView).bottom);
        // Checked only once waitFor has seen the header below the video, when the layout has
        // settled.
        assertTrue(onScreen(page.translationSwitch).top >= onScreen(page.lyricsHeaderView).bottom);

        // The page comes back with the player out of video mode (a restored player never is in it):
        // the video closes and the thumbnail shows in the header.
        PlayerFacade player = page.getPlayerState();
        // Changing the player's mode between pause and resume makes the page meet it as it would
        // when the user comes back to it.
        lyricsPage.pause();
        player.restorePlayerMode();
        lyricsPage.resume();
        // Polls until three things hold at once: the video is gone, the thumbnail is visible, and
        // the thumbnail's screen rectangle lies inside the header's.
        waitFor(() -> page.lyricsVideoView.getVisibility() == View.GONE && page.thumbnailView.getVisibility() == View.VISIBLE
                && onScreen(page.lyricsHeaderView).contains(onScreen(page.thumbnailView)));

        // The tap has to put the player back into YOUTUBE_VIDEO mode and lay the video out above
        // the lyrics again.
        page.thumbnailView.performClick();
        waitFor(() -> player.getPlayerMode() == PlayerFacade.PlayerMode.YOUTUBE_VIDEO && page.lyricsVideoView.getHeight() > 0
                && onScreen(text).top >= onScreen(page.lyricsVideoView).bottom);
    }

    @Test
    public void bothShowsEachTranslatedLineUnderItsOriginal() {
        // composeLyrics is static, so it is tested without a page: in BOTH mode a two-line
        // original and a two-line translation interleave as a, x, b, y.
        CharSequence both = LyricsActivity.composeLyrics("a\nb", "x\ny",
                LyricsTranslationEvent.LYRICS_VIEW_WITH_TRANSLATION_BOTH);
        assertEquals("a\nx\nb\ny", both.toString());
        // The BOTH result is a Spanned, and it carries exactly two StyleSpans for these two line
        // pairs.
        assertEquals(2, ((Spanned) both).getSpans(0, both.length(), StyleSpan.class).length);
        // With a null translation in TRANSLATION mode, the original comes back unchanged.
        assertEquals("a", LyricsActivity.composeLyrics("a", null,
                LyricsTranslationEvent.LYRICS_VIEW_WITH_TRANSLATION_TRANSLATION).toString());
    }

    @Test
    public void everyPageModeButTheLyricsSaysWhyAndOffersRetry() {
        // Every constant of the enum is checked, so a mode that has no message fails here and is
        // named in the assertion message.
        for (LyricsActivity.LyricsPageMode mode : LyricsActivity.LyricsPageMode.values()) {
            if (mode == LyricsActivity.LyricsPageMode.LYRICS) {
                // 0 stands for no message resource, and only LYRICS may return it.
                assertEquals(0, LyricsActivity.pageMessage(mode));
            } else {
                assertNotEquals(mode.name(), 0, LyricsActivity.pageMessage(mode));
            }
        }
        // The servers don't know this slug, so the page lands in a mode other than LYRICS and
        // shows retry instead of the text.
        LyricsActivity page = openLyrics("https://www.tunesite.example/tom-jobim/no-such-song/");
        View retry = page.findViewById(R.id.lyrics_retry_button);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.lyrics_text_view).getVisibility());
    }

    @Test
    public void wrongLyricsSheetAnswersSearchOrInstrumental() {
        // A new sheet is built for each action, so each result code is read from a sheet that has
        // handled only that action.
        NotTheLyricsBottomActionSheetActivity sheet =
                Robolectric.buildActivity(NotTheLyricsBottomActionSheetActivity.class).setup().get();
        sheet.onDefaultActionClick(DefaultAction.SEARCH_FOR_LYRIC);
        // The two actions have to produce different result codes: 100 for searching and 101 for
        // instrumental.
        assertEquals(100, shadowOf(sheet).getResultCode());
        sheet = Robolectric.buildActivity(NotTheLyricsBottomActionSheetActivity.class).setup().get();
        sheet.onDefaultActionClick(DefaultAction.MARK_AS_INSTRUMENTAL);
        assertEquals(101, shadowOf(sheet).getResultCode());
    }

    @Test
    public void rightSongSearchTrimsTheQueryAndAnEmptyOneSearchesNothing() {
        // The extras name the song whose lyrics were wrong, and the searcher starts with them as
        // its intent.
        Intent wrong = new Intent().putExtra("param_song_to_change_name", "Wave")
                .putExtra("param_song_to_change_artist", "Tom Jobim");
        LyricsSearcherActivity searcher = Robolectric.buildActivity(LyricsSearcherActivity.class, wrong).setup().get();
        // A query padded with spaces must still bring results, so handleQuery trims it.
        searcher.handleQuery("  wave ");
        waitFor(() -> !searcher.resultsAdapter.results.isEmpty());
        // A blank query trims to nothing; the list is checked at once, without waiting, because it
        // must already be empty and nothing is fetched.
        searcher.handleQuery("   ");
        assertTrue(searcher.resultsAdapter.results.isEmpty());
    }

    @Test
    public void optionsSheetAnswersWithTheSongAndOtherVideosWithTheVideo() {
        // The song is built from a video id alone; the sheet has to hand back its getSource()
        // value.
        YoutubeSong song = new YoutubeSong("vid0000101");
        Intent options = LyricsOptionsBottomActionSheetActivity.Companion.createIntent(
                LetrasApp.getContext(), song, true);
        LyricsOptionsBottomActionSheetActivity sheet =
                Robolectric.buildActivity(LyricsOptionsBottomActionSheetActivity.class, options).setup().get();
        sheet.onDefaultActionClick(DefaultAction.FULL_SCREEN);
        // FULL_SCREEN answers with result code 104 and puts the song's source under
        // rdk_song_source, which is compared by equality.
        assertEquals(104, shadowOf(sheet).getResultCode());
        assertEquals(song.getSource(), shadowOf(sheet).getResultIntent().getSerializableExtra("rdk_song_source"));

        // A catalogue song's video is found by its artist and name.
        Intent videos = new Intent().putExtra("ek_song_name", "Triste").putExtra("ek_artist", "Tom Jobim");
        // OtherVideosActivity searches by the ek_song_name and ek_artist extras; the check on the
        // first item's id fixes which result comes first.
        OtherVideosActivity other = Robolectric.buildActivity(OtherVideosActivity.class, videos).setup().get();
        waitFor(() -> other.getAdapter().getItemCount() > 0);
        assertEquals("vid0000102", other.getAdapter().getItems().get(0).getVideoId());
        // Choosing an item finishes with RESULT_OK and puts the chosen video's id under
        // rek_video_id.
        other.finishWithResult(other.getAdapter().getItems().get(0));
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
        assertTrue(shadowOf(other).getResultIntent().hasExtra("rek_video_id"));
    }

    @Test
    @Config(qualifiers = "h1200dp") // the YouTube-mode sheet's seven rows on one screen
    public void eachOptionsRowDoesItsAction() {
        LyricsActivity page = openLyrics("https://www.tunesite.example/tom-jobim/triste/");
        TextView text = page.findViewById(R.id.lyrics_text_view);
        waitFor(() -> text.length() > 0);

        // For add-to-playlist, chooseOption returns the picker's intent, and it is used again
        // below to build the picker a second time.
        Intent add = chooseOption(page, R.string.menu_option_add_to_playlist);
        Activity picker = Robolectric.buildActivity(AddSongsToAPlaylistBottomSheetActivity.class, add).setup().get();
        waitFor(() -> BrowseScreensTest.texts(picker).contains("Favorite"));
        // The tap sets the picker's result, which is then delivered to the page as if the picker
        // had closed.
        BrowseScreensTest.clickText(picker, "Favorite");
        shadowOf(page).receiveResult(add, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picker shows the playlist's new count when it opens again.
        Activity again = Robolectric.buildActivity(AddSongsToAPlaylistBottomSheetActivity.class, add).setup().get();
        // A new picker reads the count again, so "1 song" shows that the add was stored and not
        // only displayed.
        waitFor(() -> BrowseScreensTest.texts(again).contains("1 song"));

        Intent artist = chooseOption(page, R.string.menu_option_navigate_to_the_artist);
        // The artist row passes on the artist slug taken from the link.
        assertEquals("tom-jobim", artist.getStringExtra("ek_artist_source_id"));
        // The videos and share rows are checked only by the activity they start.
        assertEquals(OtherVideosActivity.class.getName(),
                chooseOption(page, R.string.menu_option_videos).getComponent().getClassName());
        assertEquals(ShareBottomActionSheetActivity.class.getName(),
                chooseOption(page, R.string.menu_option_share).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void subtitleSettingsRowOpensTheSubtitleSettings() {
        LyricsActivity page = openLyrics("https://www.tunesite.example/cartola/o-mundo-e-um-moinho/");
        TextView text = page.findViewById(R.id.lyrics_text_view);
        waitFor(() -> text.length() > 0);
        // This row opens a fragment on the page itself, so the test looks for it by its tag.
        chooseOption(page, R.string.menu_option_subtitles_settings);
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("subtitle_settings_bottom_sheet_fragment_tag"));
    }

    /** When the connection comes back, the sheet shows the song it loaded again and fetches nothing more. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void subtitleSettingsShowTheLoadedSongWhenTheConnectionReturns() {
        LyricsActivity page = openLyrics("https://www.tunesite.example/cartola/o-mundo-e-um-moinho/");
        TextView text = page.findViewById(R.id.lyrics_text_view);
        waitFor(() -> text.length() > 0);
        chooseOption(page, R.string.menu_option_subtitles_settings);
        View sheet = page.getSupportFragmentManager().findFragmentByTag("subtitle_settings_bottom_sheet_fragment_tag").getView();
        View original = sheet.findViewById(R.id.original_option_view);
        // The original option shows once the sheet has displayed the content it loaded.
        waitFor(() -> original.getVisibility() == View.VISIBLE);

        ConnectivityManager manager = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the connection can be brought back after the drop is
        // faked.
        NetworkInfo online = manager.getActiveNetworkInfo();
        // onReceive is called directly with a CONNECTIVITY_ACTION intent instead of waiting for a
        // system broadcast.
        ConnectionMonitor monitor = new ConnectionMonitor();
        try {
            // Wi-Fi reported as DISCONNECTED makes the monitor see no connection, and the sheet
            // then hides its original option.
            shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
            monitor.onReceive(page, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Idling the main looper runs the posted UI updates before the visibility is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, original.getVisibility());
            shadowOf(manager).setActiveNetworkInfo(online);
            monitor.onReceive(page, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, original.getVisibility());
        } finally {
            // connectionChecked is static, so it is reset in finally; otherwise later tests would
            // start with it set, even after an assertion here failed.
            ConnectionMonitor.connectionChecked.set(false);
        }
    }

    /** Taps the player's options button, then the row; the page gets the sheet's answer and starts what the row asks for. */
    private static Intent chooseOption(LyricsActivity page, int row) {
        // The options button starts the sheet, and its intent is taken from the page's queue of
        // started activities to build that sheet.
        page.findViewById(R.id.options_button).performClick();
        Intent options = shadowOf(page).getNextStartedActivity();
        Activity sheet = Robolectric.buildActivity(LyricsOptionsBottomActionSheetActivity.class, options).setup().get();
        BrowseScreensTest.clickText(sheet, sheet.getString(row));
        // receiveResult delivers the sheet's result to the page together with the request intent,
        // and idling runs whatever the page posts in reply.
        shadowOf(page).receiveResult(options, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric returns null here if the page starts nothing in reply.
        return shadowOf(page).getNextStartedActivity();
    }

    /** As a user reaches it: the link goes to ProxyActivity, which starts the lyrics page. */
    private LyricsActivity openLyrics(String link) {
        // An ACTION_VIEW intent holding the web link, in the form another app would send it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, view).setup().get();
        // peek leaves the started intent in the queue, so the get that follows still receives it.
        waitFor(() -> shadowOf(proxy).peekNextStartedActivity() != null);
        Intent started = shadowOf(proxy).getNextStartedActivity();
        // Fails early if the link was routed anywhere other than LyricsActivity.
        assertEquals(LyricsActivity.class.getName(), started.getComponent().getClassName());
        // The controller is stored so the teardown can close the page.
        lyricsPage = Robolectric.buildActivity(LyricsActivity.class, started).setup();
        return lyricsPage.get();
    }

    /**
     * Gives the view's rectangle in screen coordinates, from its top-left corner on screen and its
     * size; at (0, 56) with size 411x200 it gives Rect(0, 56, 411, 256). This lets views under
     * different parents be compared.
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    public static void waitFor(BooleanSupplier condition) {
        // Up to 300 rounds: each one moves the main looper's clock 50 ms ahead and sleeps 25 ms of
        // real time so background threads can deliver. That is 15 s of looper time and about 7.5 s
        // of real sleep.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being ignored.
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more, so a condition still false after the last round
        // fails the test.
        assertTrue(condition.getAsBoolean());
    }
}
