/*
 * Feeds a RecyclerView with one song-search list built from three item lists and two error states:
 * either a history header followed by past items, or local results or a local error row, then a
 * remote header and remote results or a remote error row. getItemType and getItemCount must agree
 * on this layout, and bindItem turns positions back into list indexes with the same offsets.
 * Tapping a song toggles it in selectedItems and informs the SelectionListener, while favorites
 * show checked and locked. setHistory, setResults and clear replace the data and redraw the whole
 * list.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Backend.API.Objs.SiteSearchResult;
import com.fennenex.ouvirmusica.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlaylistSongSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Resolved once from resources and shown when an item's title or artist text is empty or null.
     */
    public final String unknownSongTitle;
    public final String unknownArtistName;

    @NonNull
    public ArrayList<SearchItem> historyItems = new ArrayList<>();

    @NonNull
    public ArrayList<SearchItem> localItems = new ArrayList<>();
    @NonNull
    public ArrayList<SearchItem> remoteItems = new ArrayList<>();
    @NonNull
    public ArrayList<SearchItem> selectedItems = new ArrayList<>();
    /**
     * Not final and may be set to null through setFavorites, which isFavorite treats as having no
     * favorites.
     */
    public ArrayList<BaseSong> favorites = new ArrayList<>();
    /**
     * Drives bolding in highlightMatches and whether a DATA_EMPTY row shows any text.
     */
    public String query = "";
    public Activity activity;

    @Nullable
    public SelectionListener listener;
    @Nullable
    public RetryListener retryListener;

    /**
     * These decide which rows exist: a remote WAIT hides the whole remote section, and any local
     * state but NO_ERROR and DATA_EMPTY adds a local error row.
     */
    public ErrorState localError = ErrorState.NO_ERROR;
    public ErrorState remoteError = ErrorState.NO_ERROR;

    public PlaylistSongSearchAdapter(Activity activity) {
        this.activity = activity;

        unknownSongTitle = activity.getString(R.string.unknown_song);
        unknownArtistName = activity.getString(R.string.unknown_artist);
    }

    public final void bindItem(final @NonNull SearchItemViewHolder holder, int position) {
        // Holders are reused, so the click listener and every part are reset before the row's own
        // parts are shown.
        holder.itemView.setOnClickListener(null);

        holder.header.setVisibility(View.GONE);
        holder.headerHistory.setVisibility(View.GONE);
        holder.lastSongsIcon.setVisibility(View.GONE);

        holder.searchItem.setVisibility(View.GONE);
        holder.title.setVisibility(View.GONE);
        holder.subtitle.setVisibility(View.GONE);

        holder.checkBox.setVisibility(View.GONE);

        holder.errorMessage.setVisibility(View.GONE);

        ItemType type = getItemType(position);
        // A position with no type stays a blank row.
        if (type == null) {
            return;
        }

        switch (type) {
            case HISTORY_TITLE:
                holder.headerHistory.setVisibility(View.VISIBLE);
                break;
            case HISTORY_ITEM: {
                holder.lastSongsIcon.setVisibility(View.VISIBLE);

                // History items start at position 1, after the header at 0.
                int itemPosition = position - 1;
                SearchItem item = historyItems.get(itemPosition);
                bindSong(holder, item);
                break;
            }
            case REMOTE_TITLE:
                holder.header.setVisibility(View.VISIBLE);
                break;
            case REMOTE_ITEM: {
                // Removes the local error row, the local items and the remote header: with 3 local
                // items and no local error, position 5 maps to remoteItems index 5 - 3 - 1 = 1.
                if (hasLocalError()) {
                    position -= 1;
                }
                if (localItems != null) {
                    position -= localItems.size();
                }
                position -= 1;

                final SearchItem item = remoteItems.get(position);
                bindSong(holder, item);
                break;
            }
            case LOCAL_ERROR_MESSAGE:
                holder.errorMessage.setVisibility(View.VISIBLE);
                holder.errorMessage.setText(getErrorMessage(localError));

                // Only a missing-permission row reacts to taps, asking the retry listener to
                // request permission.
                if (localError == ErrorState.NO_PERMISSION) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (retryListener != null) {
                                retryListener.onRequestPermission();
                            }
                        }
                    });
                } else {
                    holder.itemView.setOnClickListener(null);
                    holder.itemView.setClickable(false);
                }

                break;
            case LOCAL_ITEM: {
                // LOCAL_ITEM is returned only when localError is NO_ERROR, so no error row comes
                // first and the position is the list index.
                final SearchItem item = localItems.get(position);
                bindSong(holder, item);
                break;
            }
            case REMOTE_ERROR_MESSAGE:
                holder.errorMessage.setVisibility(View.VISIBLE);
                holder.errorMessage.setText(getErrorMessage(remoteError));
                break;
        }
    }

    public final void bindSong(final @NonNull SearchItemViewHolder holder,
                               final SearchItem item) {
        holder.searchItem.setVisibility(View.VISIBLE);
        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(highlightMatches(getTitleText(item)));

        holder.subtitle.setVisibility(View.VISIBLE);
        holder.subtitle.setText(getArtistText(item));

        holder.checkBox.setVisibility(View.VISIBLE);

        // Favorites stay checked and cannot be toggled, whatever selectedItems holds.
        if (isFavorite(item)) {
            holder.checkBox.setChecked(true);
            holder.checkBox.setEnabled(false);
            holder.itemView.setOnClickListener(null);
        } else {
            holder.checkBox.setEnabled(true);

            SearchItem selectedItem = findSelected(item);

            if (selectedItem != null) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new state is the opposite of what the checkbox shows, then the row is
                    // rebound so the checkbox reflects selectedItems.
                    updateSelection(
                            item,
                            !holder.checkBox.isChecked()
                    );
                    notifyItemChanged(holder.getAdapterPosition());
                }
            });
        }
    }

    @NonNull
    public final String getTitleText(final SearchItem item) {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the unknown-song
        // text.
        return (!TextUtils.isEmpty(item.getSearchableTitle()))
                ? item.getSearchableTitle()
                : unknownSongTitle;
    }

    @NonNull
    public final String getArtistText(final SearchItem item) {
        return (!TextUtils.isEmpty(item.getSearchableSubtitle()))
                ? item.getSearchableSubtitle()
                : unknownArtistName;
    }

    /**
     * Bolds the title words that start with a query word, trying longer query words first.
     */
    public final Spanned highlightMatches(final String title) {
        // Matching uses normalized lower-case words, but output cuts the original word at the same
        // index to the query length, so normalize must keep word count and word length for the
        // bold part to line up.
        String formattedTitle = StringUtils.normalize(title);
        final String lowerTitle = formattedTitle.toLowerCase();
        final String[] lowerTitleParts = lowerTitle.split(" ");

        final String[] realTitleParts = title.split(" ");
        final boolean[] highlighted = new boolean[realTitleParts.length];

        // An empty query splits into one empty word, which matches at index 0 of every title word
        // and only adds an empty bold tag, so the text reads unchanged.
        final List<String> queryParts = Arrays.asList(
                StringUtils.normalize(query).toLowerCase().split(" ")
        );

        // Longer query words come first. Once a word has been wrapped in <b>, the highlighted flag
        // stops a shorter query word that is its prefix from wrapping it again. For example, with
        // "ro rock", the title word "Rock" is bolded as a whole.
        Collections.sort(queryParts, new Comparator<String>() {
            @Override
            public int compare(String query1, String query2) {
                // Sorts by descending length; Collections.sort is stable, so equal-length words
                // keep their query order.
                if (query1.length() < query2.length()) {
                    return 1;
                } else if (query1.length() > query2.length()) {
                    return -1;
                }
                return 0;
            }
        });

        for (String query : queryParts) {
            for (int i = 0; i < lowerTitleParts.length; i++) {
                String lowerTitlePart = lowerTitleParts[i];
                String realTitlePart = realTitleParts[i];

                if (lowerTitlePart.indexOf(query) == 0
                        && !highlighted[i]) {
                    // Both pieces are HTML-escaped so characters such as < or & in the title show
                    // as text rather than markup.
                    realTitleParts[i] = "<b>"
                            + TextUtils.htmlEncode(realTitlePart.substring(0, query.length()))
                            + "</b>"
                            + TextUtils.htmlEncode(realTitlePart.substring(query.length()));
                    highlighted[i] = true;
                }
            }
        }

        // Words never matched still need escaping before the joined string is parsed as HTML.
        for (int i = 0; i < realTitleParts.length; i++) {
            if (!highlighted[i]) {
                realTitleParts[i] = TextUtils.htmlEncode(realTitleParts[i]);
            }
        }

        String highlightedTitle = TextUtils.join(" ", realTitleParts);
        // The flagged fromHtml exists from API 24; older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(highlightedTitle, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(highlightedTitle);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((SearchItemViewHolder) viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every row type; bindItem picks which parts are visible.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(
                        R.layout.playlist_search_song_remote_item,
                        parent,
                        false
                );

        return new SearchItemViewHolder(view);
    }

    public enum ItemType {
        LOCAL_ERROR_MESSAGE,
        LOCAL_ITEM,
        HISTORY_TITLE,
        HISTORY_ITEM,
        REMOTE_TITLE,
        REMOTE_ITEM,
        REMOTE_ERROR_MESSAGE;
    }

    @Nullable
    public final ItemType getItemType(int position) {
        // With no local or remote results but some history, the list is a history header at 0
        // followed by history items.
        if (remoteItems.isEmpty() && localItems.isEmpty() && !historyItems.isEmpty()) {
            if (position == 0) {
                return ItemType.HISTORY_TITLE;
            } else {
                return ItemType.HISTORY_ITEM;
            }
        }
        // Position 0 is the error row when hasLocalError is true, which includes both sources
        // being DATA_EMPTY.
        if (position == 0 && hasLocalError()) {
            return ItemType.LOCAL_ERROR_MESSAGE;
        }
        if (localError == ErrorState.NO_ERROR) {
            // Local items fill positions 0 to size - 1 only while localError is NO_ERROR.
            if (position < localItems.size()) {
                return ItemType.LOCAL_ITEM;
            }
        }
        // The remote header follows the local items and any error row: 3 local items give position
        // 3, a local error with no items gives position 1.
        if (position == localItems.size() + (hasLocalError() ? 1 : 0)) {
            return ItemType.REMOTE_TITLE;
        }
        // With no remote error every later position is a remote item; otherwise only the last
        // position is the remote error row.
        if (remoteError == ErrorState.NO_ERROR) {
            return ItemType.REMOTE_ITEM;
        }
        if (position == getItemCount() - 1 && remoteError != ErrorState.NO_ERROR) {
            return ItemType.REMOTE_ERROR_MESSAGE;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (remoteItems.isEmpty() && localItems.isEmpty() && !historyItems.isEmpty()) {
            // One header row plus the history items, matching getItemType's history case.
            return 1 + historyItems.size();
        }
        // Both sources empty leaves just the combined no-results row at position 0.
        if (localError == remoteError && localError == ErrorState.DATA_EMPTY) {
            return 1;
        }

        int itemCount = 0;

        // For example, 3 local items and 4 remote items with no errors give 3 + 0 + 1 + 4 + 0 = 8
        // rows.
        itemCount += localError == ErrorState.NO_ERROR
                ? localItems.size() : 0;

        itemCount += hasLocalError() ? 1 : 0;

        // A remote WAIT counts no header, items or error row, so only local rows show.
        if (remoteError != ErrorState.WAIT
                && !(localError == ErrorState.DATA_EMPTY
                && remoteError == ErrorState.DATA_EMPTY)) {
            itemCount += 1;

            itemCount += remoteError == ErrorState.NO_ERROR
                    ? remoteItems.size() : 0;

            itemCount += remoteError == ErrorState.NO_ERROR ? 0 : 1;
        }

        return itemCount;
    }

    public final boolean hasLocalError() {
        // True when both sources are DATA_EMPTY, which yields one combined row, or when localError
        // is any other state but NO_ERROR, WAIT included; local DATA_EMPTY alone adds no row.
        return (localError == ErrorState.DATA_EMPTY && remoteError == ErrorState.DATA_EMPTY)
                || (localError != ErrorState.NO_ERROR
                && localError != ErrorState.DATA_EMPTY);
    }

    public final String getErrorMessage(ErrorState error) {
        switch (error) {
            case NO_PERMISSION:
                return activity.getResources().getString(R.string.iv_no_lib_permission_subtitle);
            case DATA_EMPTY:
                // With an empty query, as after clear, the empty-results row has no text.
                return query.isEmpty()
                        ? ""
                        : activity.getResources().getString(R.string.no_results_found);
            case NO_INTERNET:
                return activity.getResources().getString(R.string.no_results_offline);
            case GENERAL_ERROR:
                return activity.getResources().getString(R.string.api_error_message);
            case NO_ERROR:
            default:
                return "";
        }
    }

    public final boolean isFavorite(SearchItem item) {
        if (favorites == null) {
            return false;
        }
        // Site results match a favorite by id against its source id, songs by equals; other item
        // types are never favorites.
        if (item instanceof SiteSearchResult) {
            SiteSearchResult site = (SiteSearchResult) item;

            String id = site.getId();
            if (id != null) {
                for (BaseSong favorite : favorites) {
                    if (id.equals(favorite.getSourceId())) {
                        return true;
                    }
                }
            }
        } else if (item instanceof BaseSong) {
            for (BaseSong favorite : favorites) {
                if (favorite.equals(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the stored entry rather than the argument, since the two can be different but
     * matching objects.
     */
    public final SearchItem findSelected(SearchItem item) {
        if (item instanceof SiteSearchResult) {
            String id = ((SiteSearchResult) item).getId();
            if (id != null) {
                for (SearchItem selected : selectedItems) {
                    if (selected instanceof SiteSearchResult
                            && id.equals(((SiteSearchResult) selected).getId())) {
                        return selected;
                    }
                }
            }
        } else if (item instanceof BaseSong) {
            for (SearchItem selected : selectedItems) {
                if (selected instanceof BaseSong
                        && selected.equals(item)) {
                    return selected;
                }
            }
        }
        return null;
    }

    /**
     * Does nothing when the state already matches, so the listener hears only real changes; on
     * removal it gets the stored entry.
     */
    public final void updateSelection(SearchItem item, boolean selected) {
        SearchItem selectedItem = findSelected(item);
        if (selected && selectedItem == null) {
            selectedItems.add(item);
            if (listener != null) {
                listener.onSelectionChanged(item, true);
            }
        } else if (!selected && selectedItem != null) {
            selectedItems.remove(selectedItem);
            if (listener != null) {
                listener.onSelectionChanged(selectedItem, false);
            }
        }
    }

    /**
     * Returns the adapter's own list, so changes by the caller affect which rows show as selected.
     */
    public ArrayList<SearchItem> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void clear() {
        query = "";
        // Both DATA_EMPTY with an empty query gives one blank row, but historyItems is kept, so if
        // it holds items the history section shows instead.
        localError = remoteError = ErrorState.DATA_EMPTY;

        localItems.clear();
        remoteItems.clear();

        notifyDataSetChanged();
    }

    public interface SelectionListener {
        void onSelectionChanged(final SearchItem item, final boolean selected);
    }

    public static class SearchItemViewHolder extends RecyclerView.ViewHolder {

        public View header, headerHistory, searchItem;
        public TextView title, subtitle, errorMessage;
        public CheckBox checkBox;
        public View lastSongsIcon;


        /**
         * Looks up the row's parts once so binding does not search the view tree again.
         */
        public SearchItemViewHolder(final View item) {
            super(item);

            header = item.findViewById(R.id.header);
            headerHistory = item.findViewById(R.id.header_history);
            searchItem = item.findViewById(R.id.search_item);
            title = item.findViewById(R.id.title);
            subtitle = item.findViewById(R.id.subtitle);
            checkBox = item.findViewById(R.id.checkbox);
            lastSongsIcon = item.findViewById(R.id.last_songs_ico);
            errorMessage = item.findViewById(R.id.error_message);
        }
    }

    /**
     * Error states are left as they are; with results emptied and history non-empty, getItemType
     * switches to the history layout. A null or empty list leaves history empty.
     */
    public void setHistory(final String query, final List<SearchItem> historySongs) {
        this.query = query;
        localItems.clear();
        remoteItems.clear();
        historyItems.clear();

        if (historySongs != null && historySongs.size() > 0) {
            historyItems.addAll(historySongs);
        }

        notifyDataSetChanged();
    }

    /**
     * The lists are copied into the adapter's own lists, with null treated as empty, and history
     * is cleared so results show.
     */
    public void setResults(
            final String query,
            final List<SearchItem> localItems,
            final ErrorState localError,
            final List<? extends SearchItem> remoteItems,
            final ErrorState remoteError
    ) {
        this.query = query;
        this.localError = localError;
        this.remoteError = remoteError;
        this.localItems.clear();
        this.remoteItems.clear();

        historyItems.clear();

        if (localItems != null && localItems.size() > 0) {
            this.localItems.addAll(localItems);
        }
        if (remoteItems != null && remoteItems.size() > 0) {
            this.remoteItems.addAll(remoteItems);
        }

        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself, null allowed; nothing is redrawn, so rows pick it up on their
     * next bind.
     */
    public void setFavorites(ArrayList<BaseSong> favorites) {
        this.favorites = favorites;
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public interface RetryListener {
        void onRetry();

        void onRequestPermission();
    }

    public enum ErrorState {
        NO_ERROR,
        DATA_EMPTY,
        NO_PERMISSION,
        NO_INTERNET,
        GENERAL_ERROR,
        WAIT
    }
}
