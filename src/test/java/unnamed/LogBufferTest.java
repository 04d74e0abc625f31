/*
 * Checks the debug log that song recognition writes to. One test registers a listener on the
 * shared LogBuffer.INSTANCE and checks that the entries and tags reach it and that a full tag
 * keeps only its newest lines. The other test checks that a destroyed LogDebugActivity's DebugView
 * stops following the log. The @Before step clears the "ACR Cloud" tag, so each test starts
 * without entries from an earlier one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennenex.ouvirmusica.Activities.LogDebugActivity;
import com.fennenex.ouvirmusica.CustomViews.DebugView;
import com.fennenex.ouvirmusica.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The debug screen's log, as song recognition writes it. */
@RunWith(RobolectricTestRunner.class)
public class LogBufferTest {

    @Before
    public void dropEarlierEntries() {
        // The buffer is a singleton that lives across tests, so without this the line count
        // checked below would include lines from earlier runs.
        LogBuffer.INSTANCE.removeTag("ACR Cloud");
    }

    @Test
    public void entriesOfATagReachTheListenerAndKeepTheNewestWhenFull() {
        List<String> tags = new ArrayList<>();
        List<CharSequence> texts = new ArrayList<>();
        LogBuffer.INSTANCE.addListener(new LogBuffer.LogListener() {
            @Override
            public void onEntryAdded(String tag, CharSequence text) {
                texts.add(text);
            }

            @Override
            public void onTagsChanged(List<String> newTags) {
                tags.clear();
                tags.addAll(newTags);
            }
        });

        LogBuffer.logWithTitle("ACR Cloud", "ACR", " - found");
        LogBuffer.log("ACR Cloud", "second");
        assertTrue(tags.contains("ACR Cloud"));
        // The second notification carries the tag's whole text so far. logWithTitle joins its
        // title and text, and every entry ends in a newline.
        assertEquals("ACR - found\nsecond\n", texts.get(1).toString());

        for (int i = 0; i < 499; i++) LogBuffer.log("ACR Cloud", "line " + i);
        String text = LogBuffer.INSTANCE.getText("ACR Cloud").toString();
        assertEquals(251, text.split("\n").length);
        assertTrue(text.endsWith("line 498\n"));
    }

    @Test
    public void aClosedDebugScreenNoLongerFollowsTheLog() {
        ActivityController<LogDebugActivity> screen = Robolectric.buildActivity(LogDebugActivity.class).setup();
        DebugView debugView = screen.get().findViewById(R.id.debug_view);
        int tags = debugView.getSpinnerAdapter().getCount();
        // Once the screen is destroyed, logging under the tag must leave the spinner's count as it
        // was before. That only holds if the view no longer listens to the buffer.
        screen.pause().stop().destroy();

        LogBuffer.log("ACR Cloud", "after close");
        assertEquals(tags, debugView.getSpinnerAdapter().getCount());
    }
}
