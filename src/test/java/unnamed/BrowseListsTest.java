/*
 * Exercises the browse screens' list adapters under Robolectric: the genre chip row's selection
 * and listener rules, the header-aware loading of visible rows, replacing a composite adapter's
 * sections, the A-Z section names, and the mapping of flat positions onto sections. Adapters that
 * need a layout go through laidOut and layout. These give a RecyclerView a fixed 100-pixel width
 * and a chosen height, so the height decides how many rows get bound.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rules of the browse screens' lists: the genre filter row, A-Z sections, sectioned rows. */
@RunWith(RobolectricTestRunner.class)
public class BrowseListsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void genreFilterRowSelectsChipsAndAddsAPickedGenreAfterAllGenres() {
        AllGenresFilter all = new AllGenresFilter(context.getResources());
        LoadMoreFilter more = new LoadMoreFilter("More");
        ArrayList<FilterItem<?>> items = new ArrayList<>();
        items.add(all);
        items.add(new GenreFilter("Rock", "rock"));
        items.add(more);
        List<String> heard = new ArrayList<>();
        GenresFilterAdapter adapter = new GenresFilterAdapter(context, items, new GenresFilterAdapter.Listener() {
            @Override public void onAllGenresClick() { heard.add("all"); }
            @Override public void onFilterClick(@Nullable View view, FilterItem<?> filter, int position) { heard.add(filter.getDns()); }
            @Override public void onMoreGenresClick() { heard.add("more"); }
        });

        // The selected chip does nothing again; load more never becomes selected.
        adapter.dispatchItemClick(null, 0, all, false);
        // Load more reports "more" to the listener but leaves position 0 selected; the click on
        // the already selected "all genres" chip before it reported nothing, so heard never gets
        // "all".
        adapter.dispatchItemClick(null, 2, more, false);
        assertEquals(0, adapter.getSelectedPosition());
        // Rock reports its dns, "rock", and becomes the selected position.
        adapter.dispatchItemClick(null, 1, items.get(1), false);
        assertEquals(1, adapter.getSelectedPosition());

        // A genre returned by the genres screen goes right after "all genres", once.
        GenreFilter samba = new GenreFilter("Samba", "samba");
        // addCustomItem returns where the genre lands, 1, right after "all genres"; the equal
        // second samba returns the same 1 and adds nothing, so the count is 4: all, samba, rock,
        // more.
        assertEquals(1, adapter.addCustomItem(samba));
        assertEquals(1, adapter.addCustomItem(new GenreFilter("Samba", "samba")));
        assertEquals(4, adapter.getItemCount());
        // selectItem returns a position without telling the listener, since heard still holds just
        // the two clicks.
        assertEquals(2, adapter.selectItem(items.get(2)));
        assertEquals("[more, rock]", heard.toString());
    }

    @Test
    public void aPickedGenreIsTheOnlyHighlightedChip() {
        ArrayList<FilterItem<?>> items = new ArrayList<>();
        items.add(new AllGenresFilter(context.getResources()));
        items.add(new GenreFilter("Rock", "rock"));
        // No listener is given, so the clicks here only change which chip is selected.
        GenresFilterAdapter adapter = new GenresFilterAdapter(context, items, null);
        // A 1000-pixel height lays out every chip, so the count below sees each one.
        RecyclerView row = laidOut(adapter, 1000);
        adapter.dispatchItemClick(null, 1, items.get(1), false);
        layout(row, 1000);

        // Samba goes in at position 1, moving the selected rock to 2; after the next layout
        // exactly one child may report isSelected.
        adapter.addCustomItem(new GenreFilter("Samba", "samba"));
        layout(row, 1000);
        int highlighted = 0;
        for (int i = 0; i < row.getChildCount(); i++) if (row.getChildAt(i).isSelected()) highlighted++;
        assertEquals(1, highlighted);
    }

    /** A list showing only its header still reports the visible items as loaded. */
    @Test
    public void loadingTheVisibleItemsCompletesWhenOnlyAHeaderShows() {
        // Three 50-pixel rows under a 200-pixel header in a 100-pixel list: only the header fits
        // on screen.
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public int getItemCount() { return 3; }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                View view = new View(context);
                view.setMinimumHeight(50);
                return new RecyclerView.ViewHolder(view) { };
            }
        };
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(rows);
        View header = new View(context);
        header.setMinimumHeight(200);
        adapter.addHeader(header);
        adapter.setListener(new HeaderFooterAdapter.ItemListener() {
            @Override public void onItemLoad(View view, int position) { }
            // Answers each visibility check at once, so loading can finish within the call.
            @Override public void onItemVisible(View view, int position, HeaderFooterAdapter.VisibilityCallback callback) { callback.onVisible(); }
            @Override public void onItemBound(View view, int position, boolean loadable) { }
        });
        laidOut(adapter, 100);
        boolean[] done = {false};
        // done is asserted right after the call, so the completion callback must run synchronously
        // when only the header is visible.
        adapter.loadVisibleItems(() -> done[0] = true);
        assertTrue(done[0]);
    }

    /** A list whose sections are set again binds its rows only with views of their own section. */
    @Test
    public void sectionsSetAgainAreNotGivenTheFormerSectionsRows() {
        CompositeAdapter sections = new CompositeAdapter(new ArrayList<>(Collections.singletonList(new SpacerAdapter(10))));
        RecyclerView list = laidOut(sections, 1000);
        // The list first lays out a spacer section and then swaps in a header section; the first
        // child must carry the view_all_button, so it was built for the header section and not
        // reused from a spacer view.
        sections.setAdapters(new ArrayList<>(Collections.singletonList(new HeaderSectionAdapter())));
        layout(list, 1000);
        assertNotNull(list.getChildAt(0).findViewById(R.id.view_all_button));
    }

    private RecyclerView laidOut(RecyclerView.Adapter<?> adapter, int height) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Without an item animator, adapter changes show up at the next layout instead of through
        // animations.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        layout(list, height);
        return list;
    }

    /**
     * Measures at exactly 100 by height pixels and lays out at the origin, which binds the rows
     * that fit.
     */
    private static void layout(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, height);
    }

    @Test
    public void sectionNamesGroupByFirstLetterWithoutAccents() {
        // Accents are dropped, so "água" gives "A"; a leading space is skipped and the letter
        // upper-cased, so " wave" gives "W".
        assertEquals("A", SectionNames.getSectionName("água de beber"));
        assertEquals("W", SectionNames.getSectionName(" wave"));
        // Titles starting with different digits, 1 and 7, share a section, while different letters
        // don't; a non-Latin title and an empty string both map to the international section.
        assertTrue(SectionNames.isSameSection(SectionNames.getSectionName("1979"), SectionNames.getSectionName("7 Vidas")));
        assertFalse(SectionNames.isSameSection("A", "B"));
        assertTrue(SectionNames.isInternational(SectionNames.getSectionName("日本の歌")));
        assertTrue(SectionNames.isInternational(SectionNames.getSectionName("")));
    }

    @Test
    public void sectionedRowsMapToTheirSectionAndPlace() {
        // Section sizes 1, 3 and 2 give 6 rows: section 0 at position 0, section 1 at 1 to 3, and
        // section 2 at 4 and 5.
        int[] sizes = {1, 3, 2};
        List<String> bound = new ArrayList<>();
        SectionAdapterBase<RecyclerView.ViewHolder> adapter = new SectionAdapterBase<RecyclerView.ViewHolder>() {
            @Override public int getSectionCount() { return sizes.length; }
            @Override public int getSectionItemCount(int section) { return sizes[section]; }
            @Override public int getItemViewType(int section, int positionInSection) { return section; }
            @Override public void bindViewHolder(RecyclerView.ViewHolder holder, int section, int positionInSection) {
                bound.add(section + ":" + positionInSection);
            }
            @Override public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(context)) { };
            }
        };
        assertEquals(6, adapter.getItemCount());
        // The view type here is the row's section, so position 5 reports 2.
        assertEquals(2, adapter.getItemViewType(5));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Binding positions 0, 3 and 4 reaches section and offset 0:0, 1:2 and 2:0.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 3);
        adapter.onBindViewHolder(holder, 4);
        assertEquals("[0:0, 1:2, 2:0]", bound.toString());
    }
}
