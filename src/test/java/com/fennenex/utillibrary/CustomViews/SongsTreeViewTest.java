/*
 * Robolectric test that drives a SongsTreeView through a three-song tree: it opens folders by
 * clicking rows, plays a song, and climbs back up through the header row. Clicks post work to the
 * main looper, so the row helper idles the looper and lays the RecyclerView out by hand before
 * each row is read. Song clicks are recorded as strings in a list, and the navigation bar's item
 * count is checked as the depth changes.
 */
package com.fennenex.utillibrary.CustomViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SongPathObject;
import unnamed.SongTree;

@RunWith(RobolectricTestRunner.class)
public class SongsTreeViewTest {

    /**
     * The lambda implements SongPathObject, so that interface has a single abstract method; the
     * recorded play string shows that getSourcePath returns path.
     */
    private static SongPathObject song(String path) {
        return () -> path;
    }

    /** Lays the list out and hands back its row at index. */
    private static View row(RecyclerView list, int index) {
        // Idling first runs work that a click posted, such as a new adapter list. The exact
        // 480x800 measure and layout then make the RecyclerView bind its rows, which are only
        // added as children during layout, so getChildAt would find nothing without it.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(index);
    }

    private static String name(View row) {
        // Reads the first child of the row as its label, so this relies on the row layout putting
        // the name TextView first.
        return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
    }

    @Test
    public void foldersOpenSongsPlayAndTheHeaderGoesBackUp() {
        // The three paths build root, then Music, then Bossa with two songs and Rock with one, so
        // the root lists only Music.
        SongTree<SongPathObject> tree = new SongTree<>("");
        tree.add(song("/Music/Bossa/Garota.mp3"));
        tree.add(song("/Music/Bossa/Chega.mp3"));
        tree.add(song("/Music/Rock/Song.mp3"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SongsTreeView view = new SongsTreeView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(view);
        List<String> played = new ArrayList<>();
        view.setOnCellClickListener(new SongsTreeView.OnCellClickListener() {
            @Override public void onSongOverflow(View songView, SongPathObject songPathObject) { }
            @Override public void onFolderOverflow(View folderView, SongTree.SongTreeNode<SongPathObject> node) { }
            @Override public void onFolderClick(View cellView, SongTree.SongTreeNode<SongPathObject> node) { }
            @Override public void onSongLongClick(SongPathObject song, List<? extends SongPathObject> songs, String folderName) { }
            @Override public void onSongClick(SongPathObject song, List<? extends SongPathObject> songs, String folderName) {
                played.add(folderName + " " + song.getSourcePath() + " of " + songs.size());
            }
        });
        view.setCurrentNode(tree.getRoot());
        RecyclerView list = view.findViewById(R.id.songs_list);
        RecyclerView bar = view.findViewById(R.id.navigation_bar);

        assertEquals("Music", name(row(list, 0)));
        row(list, 0).performClick();
        // Inside a folder Bossa and Rock sit at rows 1 and 2, because row 0 is taken by the
        // header.
        SongTree.SongTreeNode<SongPathObject> music = view.getCurrentNode();
        assertEquals("Music", music.getName());
        assertEquals("Bossa", name(row(list, 1)));
        assertEquals("Rock", name(row(list, 2)));

        row(list, 1).performClick();
        assertEquals("Garota.mp3", name(row(list, 1)));
        row(list, 1).performClick();
        // Trace: the click on Garota reports folder "Bossa", its path, and the two songs of that
        // folder, giving one entry.
        assertEquals("[Bossa /Music/Bossa/Garota.mp3 of 2]", played.toString());
        // The bar grows by one item per folder opened: three at Bossa, and two once the header
        // goes back to Music.
        assertEquals(3, bar.getAdapter().getItemCount());

        // row 0 holds the header back up
        ((ViewGroup) row(list, 0)).getChildAt(0).performClick();
        // assertSame shows going up returns the very node object seen before, not a rebuilt one.
        assertSame(music, view.getCurrentNode());
        assertEquals(2, bar.getAdapter().getItemCount());
    }
}
