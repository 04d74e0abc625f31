/*
 * Builds a flat row index for a list that shows a capped block of favorite songs first and then
 * every song, sorted by name and grouped into named sections. setSongs copies and sorts the input
 * and then rebuilds sectionItems and sectionHeaders. sectionItems holds one entry per row,
 * pointing at its header, and sectionHeaders holds one entry per section, with its first row. The
 * bind and header methods read both to decide when a row shows its header, a separator or a pinned
 * header. Clicks are passed to a SongActionListener along with the song list that forms the
 * playback context.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.math.MathUtils;

import com.fennenex.ouvirmusica.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapts data per artist to show sticky headers based on the title of each song.
 */
public class SectionedSongAdapter extends SectionedAdapterBase {

    /**
     * One entry per row in display order; each holds its song and the index into sectionHeaders of
     * the section it belongs to.
     */
    public final ArrayList<SectionItem<BaseSong>> sectionItems = new ArrayList<>();

    /**
     * One entry per section in row order, with its title and the row position where it starts;
     * when favorites exist, their header is at index 0.
     */
    public final ArrayList<SectionHeader> sectionHeaders = new ArrayList<>();

    /**
     * Sorted copy of all songs; favorites are not taken out of it, so a favorite appears both in
     * the favorite block and among the songs.
     */
    public final List<BaseSong> songs = new ArrayList<>();

    /**
     * Copy of the favorites in the order given; only the first favoriteLimit of them get rows.
     */
    public final List<BaseSong> favorites = new ArrayList<>();

    /**
     * Read when a click happens, so a listener set after binding still receives clicks; while it
     * is null, clicks do nothing.
     */
    public SongActionListener listener = null;

    public LayoutInflater inflater;

    /**
     * Cap on favorite rows; zero or less turns the favorite block off.
     */
    public final int favoriteLimit;

    /**
     * Set by addFavoriteSections and cleared by clearIndex; true only while the current index
     * starts with a favorite block.
     */
    public boolean hasFavorites;

    public @ColorInt int headerColor;

    /**
     * Icon span tinted with headerColor, shown instead of the title for international sections.
     */
    public SpannableString headerIcon;

    public SectionedSongAdapter(Context context, List<BaseSong> songs, List<BaseSong> favorites, int favoriteLimit) {
        super();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.favoriteLimit = favoriteLimit;

        // headerColor has to be read before headerIcon is built, because the icon is tinted with
        // it.
        headerColor = ContextCompat.getColor(context, R.color.library_az_header);
        headerIcon = DrawableUtils.createIconSpan(ContextCompat.getDrawable(context, R.drawable.icone_caractere_internacional), headerColor);

        // Builds the index right away, so the adapter has rows before any listener is set.
        setSongs(songs, favorites);
    }

    public void setListener(SongActionListener listener) {
        this.listener = listener;
    }

    public void setSongs(List<BaseSong> songs, List<BaseSong> favorites) {
        // First we reset the entire dataset.
        this.songs.clear();
        this.favorites.clear();
        // A null list is treated as empty.
        if (songs != null) {
            this.songs.addAll(songs);
        }
        if (favorites != null) {
            this.favorites.addAll(favorites);
        }
        // Sort songs by name.
        Collections.sort(this.songs, new LocaleComparator<>(new LocaleComparator.KeyExtractor<BaseSong>() {
            @Override
            public @NonNull String extractKey(BaseSong data) {
                // The sort key is the song name, compared by LocaleComparator; favorites keep
                // their given order.
                return data.getName();
            }
        }));
        // And create a new index with a section for each song title.
        clearIndex();
        // Rebuilding starts from empty lists, so nothing from the previous data remains in the
        // index.
        buildIndex();
        notifyDataSetChanged();
    }

    @Override
    public void bindSectionHeader(View view, int section, boolean displaySectionHeader) {
        // The parameter is a row position; both lookups map out-of-range positions, including -1
        // for row 0, to section 0.
        final int currentSection = getSectionForPosition(section);
        final int previousSection = getSectionForPosition(section - 1);
        // True only on the last favorite row. For example, with 5 favorites and a limit of 3 this
        // is row 2, which then shows the separator.
        final boolean isSectionHeader = hasFavorites && section == getFavoriteCount() - 1;

        view.findViewById(R.id.separator).setVisibility(isSectionHeader ? View.VISIBLE : View.GONE);

        // The incoming flag is ignored and recomputed: the header shows on row 0 and on any row
        // whose section title differs from the previous row's, as judged by
        // SectionNames.isSameSection.
        displaySectionHeader = (section == 0 || !SectionNames.isSameSection(sectionHeaders.get(currentSection).getTitle(), sectionHeaders.get(previousSection).getTitle()));
        TextView textView = (TextView) view.findViewById(R.id.az_pinned_header);
        if (displaySectionHeader) {
            textView.setVisibility(View.VISIBLE);
            setHeaderText(textView, getSections()[currentSection]);
        } else {
            // INVISIBLE rather than GONE keeps the header's space in the layout.
            textView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void configurePinnedHeader(View view, int section, int flags) {
        // A section title that parses as an integer clears the pinned header text and makes its
        // background transparent.
        if (isNumericSection(section)) {
            TextView textView = (TextView) view.findViewById(R.id.az_pinned_header);
            textView.setBackgroundResource(R.color.transparent);
            textView.setText(null);
        } else {
            // Otherwise the pinned header shows the title of the row's section, in headerColor on
            // the list background.
            int sec = getSectionForPosition(section);
            String title = sectionHeaders.get(sec).getTitle();
            TextView textView = (TextView) view.findViewById(R.id.az_pinned_header);
            textView.setBackgroundResource(R.color.list_background);
            setHeaderText(textView, title);
            textView.setTextColor(headerColor);
        }
    }

    @Override
    public View getItemView(final int section, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated once and then reused through the ViewHolder stored as the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.artist_song_item, parent, false);
            holder.rootView = convertView;
            holder.headerView = (TextView) convertView.findViewById(R.id.az_pinned_header);
            holder.nameView = (TextView) convertView.findViewById(R.id.original_song_name);
            holder.overflowView = convertView.findViewById(R.id.overflow);
            holder.separatorView = convertView.findViewById(R.id.separator);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BaseSong song = (BaseSong) this.getItem(section);
        // getItem returns null past the last row; such a row is returned without being bound.
        if (song != null) {
            holder.headerView.setTextColor(headerColor);
            holder.nameView.setText(song.getName());
            holder.overflowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOverflowClick(song, v);
                    }
                }
            });
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Rows at or past getFavoriteCount are the sorted song rows and pass the
                        // full sorted list; rows before it are favorite rows.
                        if (section >= getFavoriteCount()) {
                            listener.onFavoriteClick(song, songs);
                        } else {
                            // Builds a context with the shown favorites first and the remaining
                            // songs after them, because removeAll drops every copy of a favorite
                            // from the songs. Example: songs [A, B, C, D], favorites [C, A] and a
                            // limit of 5 give [C, A, B, D].
                            int amount = Math.min(favorites.size(), favoriteLimit);
                            final ArrayList<BaseSong> favs = new ArrayList<>(favorites.subList(0,amount));
                            final List<BaseSong> songList = new ArrayList<>(songs.size());
                            songList.addAll(songs);
                            songList.removeAll(favs);
                            songList.addAll(0, favs);
                            listener.onSongClick(song, songList);
                        }
                    }
                }
            });
            holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        if (section >= getFavoriteCount()) {
                            listener.onFavoriteLongPress(song, songs);
                        } else {
                            // Builds the same context as the click handler, here for long presses.
                            int amount = Math.min(favorites.size(), favoriteLimit);
                            final List<BaseSong> favs = new ArrayList<>(favorites.subList(0,amount));
                            final List<BaseSong> songList = new ArrayList<>(songs.size());
                            songList.addAll(songs);
                            songList.removeAll(favs);
                            songList.addAll(0, favs);
                            listener.onSongLongPress(song, songList);
                        }
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
        return convertView;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // Returns 0 for negative positions, for an empty list and for any favorite row.
        if (position < 0 || getCount() == 0 || (hasFavorites && position < getFavoriteCount())) {
            return 0;
        } else {
            int currentSection = getSectionForPosition(position);
            // At the last row, position + 1 is out of range and maps to section 0, so the
            // comparison is made against the first section's title.
            int nextSection = getSectionForPosition(position + 1);
            if (!SectionNames.isSameSection(sectionHeaders.get(currentSection).getTitle(), sectionHeaders.get(nextSection).getTitle())) {
                return 2; // the next position starts another section
            }
        }
        // 1 means the next row stays in the same section.
        return 1;
    }

    @Override
    public int getCount() {
        return sectionItems.size();
    }

    @Override
    public void onPageRequested(int page) {
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change whenever the index is rebuilt.
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the last row return null instead of throwing.
        return position < sectionItems.size() ? sectionItems.get(position).getItem() : null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Requests beyond either end are clamped to the first or last section.
        section = MathUtils.clamp(section, 0, sectionHeaders.size() - 1);
        return sectionHeaders.get(section).getPosition();
    }

    @Override
    public int getSectionForPosition(int position) {
        // Position 0 takes the else branch; returning 0 is still right for it, because row 0
        // always belongs to the first header added.
        if (position > 0 && position < sectionItems.size()) {
            return sectionItems.get(position).getSectionIndex();
        } else {
            return 0;
        }
    }

    /**
     * Adds section headers to the adapter's index, based on the given start position and song names.
     *
     * @param position The start position from which to start adding section headers
     * @return The next position, after adding all section headers
     */
    public final int addSongSections(int position) {
        if (songs.isEmpty()) {
            return position;
        }

        // The first header is added before the loop, so the first song never adds a duplicate
        // header.
        String lastSection = SectionNames.getSectionName(songs.get(0).getName());
        sectionHeaders.add(new SectionHeader(lastSection, position));
        int index = 0;
        do {
            final BaseSong song = songs.get(index);
            final String calculatedSection = SectionNames.getSectionName(song.getName());
            // Example: if the songs at positions 3, 4 and 5 have section names X, X and Y, headers
            // are added for X at 3 and for Y at 5.
            if (calculatedSection.compareTo(sectionHeaders.get(sectionHeaders.size() - 1).getTitle()) != 0) {
                sectionHeaders.add(new SectionHeader(calculatedSection, position));
            }
            // Each item points at the newest header; the last argument is true only for the very
            // first row overall, which is a favorite whenever favorites exist.
            sectionItems.add(new SectionItem<>(song, sectionHeaders.size() - 1, sectionItems.isEmpty()));
            position++;
            index++;
        } while (index < songs.size());

        // Returns the position after the last song row.
        return position;
    }

    /**
     * Builds the index of the adapter by adding all sections for favorites and song titles.
     */
    public final void buildIndex() {
        int position = 0;
        // Favorites come first, so with 3 favorites shown the song rows start at position 3.
        position = addFavoriteSections(position);
        addSongSections(position);
    }

    public final int addFavoriteSections(int position) {
        // Empty favorites or a non-positive limit add nothing and clear hasFavorites; otherwise
        // one header and getFavoriteCount rows are added, and the next free position is returned.
        if (favorites.isEmpty() || favoriteLimit <= 0) {
            hasFavorites = false;
            return position;
        }

        // Marks the existence of favorites
        hasFavorites = true;
        // Add the favorites header
        sectionHeaders.add(new SectionHeader("\u2606", position));
        // Every favorite row refers to this single header.
        int holderPosition = sectionHeaders.size() - 1;
        for (int index = 0; index < getFavoriteCount(); index++, position++) {
            final BaseSong song = favorites.get(index);
            sectionItems.add(new SectionItem<>(song, holderPosition, sectionItems.isEmpty()));
        }
        return position;
    }

    @Override
    public String[] getSections() {
        int size = sectionHeaders.size();
        // A new array is built from the current headers on every call.
        String[] dummy = new String[size];
        for (int i = 0; i < size; i++) {
            dummy[i] =  sectionHeaders.get(i).getTitle();
        }
        return dummy;
    }

    public final int getFavoriteCount() {
        // Number of favorite rows shown; for example, 5 favorites with a limit of 3 give 3.
        return Math.min(favorites.size(), favoriteLimit);
    }

    /**
     * Removes all data from the adapter's index.
     */
    public final void clearIndex() {
        sectionItems.clear();
        sectionHeaders.clear();
        // hasFavorites is reset together with the lists, so a rebuild without favorites leaves it
        // false.
        hasFavorites = false;
    }

    public final boolean isNumericSection(int position) {
        String section = getSections()[getSectionForPosition(position)];
        try {
            // Any exception, not only a number format error, counts as non-numeric.
            Integer.parseInt(section);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public final void setHeaderText(TextView header, String sectionTitle) {
        // International sections show the tinted icon instead of their title text.
        if (SectionNames.isInternational(sectionTitle)) {
            header.setText(headerIcon);
        } else {
            header.setText(sectionTitle);
        }
    }

    /**
     * Caches a row's child views so that reusing the row needs no further lookups.
     */
    public static class ViewHolder {
        public TextView headerView;
        public TextView nameView;
        public View overflowView;
        public View rootView;
        public View separatorView;
    }

    /**
     * Receives row events; the list argument is the song context that getItemView builds for that
     * row.
     */
    public interface SongActionListener {
        void onOverflowClick(BaseSong song, View anchorView);
        void onSongClick(BaseSong song, List<BaseSong> songContext);
        void onSongLongPress(BaseSong song, List<BaseSong> songContext);
        void onFavoriteClick(BaseSong song, List<BaseSong> songContext);
        void onFavoriteLongPress(BaseSong song, List<BaseSong> songContext);
    }
}
