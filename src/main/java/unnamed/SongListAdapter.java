/*
 * RecyclerView adapter that shows songs, optionally preceded by one section header row at adapter
 * position 0. Each song is wrapped in a SelectableItem that holds its checkbox flag; switching
 * selection mode in either direction clears every flag and rebinds all rows. With a header, an
 * adapter position equals the item index plus one, and each method converts between the two.
 * Changes to items and counts lock on the list itself, and user actions go to an optional
 * SongListListener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.CustomViews.DefaultListTitleView;
import com.fennenex.ouvirmusica.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entry i is shown at adapter position i, or at i + 1 when there is a header.
     */
    @NonNull public final ArrayList<SelectableItem> items = new ArrayList<>();
    public String sectionTitle = "";
    public boolean hasHeader = false;
    /**
     * When true, rows show the checkbox and drag handle instead of the track number and overflow
     * button, and the row itself stops taking clicks.
     */
    public boolean selectionMode;

    @Nullable public SongListListener listener = null;

    public static class SelectableItem {
        @NonNull public final BaseSong song;
        public boolean selected;

        public SelectableItem(@NonNull BaseSong song, boolean selected) {
            this.song = song;
            this.selected = selected;
        }
    }

    public static class SongViewHolder extends RecyclerView.ViewHolder {
        public BaseSong song;
        public final TextView trackNumber;
        public final TextView title;
        public final TextView artist;
        public final ImageView dragHandle;
        public final CheckBox checkBox;
        public final View infoContainer;
        public final View overflowButton;

        public SongViewHolder(View itemView) {
            super(itemView);

            trackNumber = itemView.findViewById(R.id.song_track_number);
            title = itemView.findViewById(R.id.original_song_name);
            artist = itemView.findViewById(R.id.artist_name);
            checkBox = itemView.findViewById(androidx.appcompat.R.id.checkbox);
            dragHandle = itemView.findViewById(R.id.drag);
            infoContainer = itemView.findViewById(R.id.info_container);
            overflowButton = itemView.findViewById(R.id.overflow);
        }

        /**
         * Each mode shows its own two views and hides the other mode's two.
         */
        public void setEditMode(boolean enabled) {
            if (enabled) {
                trackNumber.setVisibility(View.GONE);
                dragHandle.setVisibility(View.VISIBLE);
                overflowButton.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
            } else {
                trackNumber.setVisibility(View.VISIBLE);
                dragHandle.setVisibility(View.GONE);
                overflowButton.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
            }
        }
    }

    public SongListAdapter() {}

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only 1 or 2, so every non-song type here is the header.
        if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .list_item_song_with_subtitle, parent, false);
            return new SongViewHolder(v);
        } else {
            return new TitleViewHolder(new DefaultListTitleView(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 2) {
            bindSongViewHolder((SongViewHolder) holder, position);
        } else if (viewType == 1) {
            bindSectionHeader((TitleViewHolder) holder);
        } else {
            throw new RuntimeException("There is not viewType " + viewType + ".");
        }
    }

    @Override
    public int getItemCount() {
        synchronized (items) {
            // The header counts as one extra row, so 5 songs with a header give 6.
            return items.size() + (hasHeader ? 1 : 0);
        }
    }

    // 1: section header, 2: song row
    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header; without one, position 0 is the first song.
        if (hasHeader && position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    public final void dispatchSelectionCount() {
        if (listener != null) {
            listener.onSelectionCountChanged(getSelectedCount());
        }
    }

    public void setSelectionMode(boolean enabled) {
        // Returning early when the mode is unchanged keeps the current selections and avoids a
        // full rebind.
        if (enabled == selectionMode) {
            return;
        }

        selectionMode = enabled;
        synchronized (items) {
            for (SelectableItem item : items) {
                item.selected = false;
            }
        }

        // A full rebind is needed because every visible row switches layout through setEditMode.
        notifyDataSetChanged();
    }

    public synchronized int getSelectedCount() {
        int count = 0;
        synchronized (items) {
            for (SelectableItem item : items) {
                if (item.selected) {
                    count++;
                }
            }
        }
        return count;
    }

    @NonNull
    public ArrayList<Integer> getSelectedPositions() {
        ArrayList<Integer> positions;
        synchronized (items) {
            positions = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).selected) {
                    positions.add(i);
                }
            }
        }
        return positions;
    }

    public void removeItems(@NonNull List<Integer> positions) {
        if (positions.isEmpty()) {
            return;
        }

        synchronized (items) {
            ArrayList<Integer> sortedPositions = new ArrayList<>(positions);
            // Removing from the highest index down keeps the lower indexes still to be removed
            // valid; positions [1, 3] remove 3 and then 1.
            Collections.sort(sortedPositions, Collections.<Integer>reverseOrder());

            // Snapshot taken so the listener hears only when the removal actually dropped a
            // checked item.
            int previousCount = getSelectedCount();
            for (Integer position : sortedPositions) {
                items.remove((int) position);
                notifyItemRemoved(position + (hasHeader ? 1 : 0));
            }

            // Rebinding all remaining rows refreshes their track numbers and the data positions
            // captured by their click listeners, which have shifted.
            notifyItemRangeChanged(0, getItemCount());
            if (getSelectedCount() != previousCount) {
                dispatchSelectionCount();
            }
        }
    }

    public final void bindSectionHeader(@NonNull TitleViewHolder holder) {
        holder.getTitleView().setText(sectionTitle);
        holder.bindTitleType(DefaultListTitleView.TitleType.SECTION_TITLE);
    }

    public final void bindSongViewHolder(@NonNull final SongViewHolder holder, final int adapterPosition) {
        final Context context = holder.itemView.getContext();
        // Adapter position to item index: with a header, adapter position 3 is item 2.
        final int dataPosition = adapterPosition - (hasHeader ? 1 : 0);
        final SelectableItem item = items.get(dataPosition);
        holder.song = item.song;

        final String title = holder.song.getDisplayName(context);
        final String artist = holder.song.getArtistNameOrDefault(context);
        final int songNameColor;

        boolean isEnabled;
        // The source decides whether the row is enabled; an enabled row uses the normal title
        // color, and any other row uses the error color.
        switch (holder.song.getSource()) {
            case LOCAL: {
                // A local song is enabled only while its file still exists. The cast assumes local
                // songs are LocalSong.
                isEnabled = new File(((LocalSong) holder.song).getPath()).exists();
                break;
            }
            case ACR:
                isEnabled = true;
                break;
            // A LETRAS song is enabled only when both its title and its subtitle are non-empty.
            case LETRAS:
                SongLyricsItem lyricsSong = (SongLyricsItem) holder.song;
                isEnabled = !TextUtils.isEmpty(lyricsSong.getTitle()) &&
                        !TextUtils.isEmpty(lyricsSong.getSubtitle());
                break;
            default:
                throw new RuntimeException("Media source not supported (" + holder.song.getSource() + ")");
        }

        if (isEnabled) {
            songNameColor = R.color.song_item_name;
        } else {
            songNameColor = R.color.song_item_name_error;
        }

        // Track numbers are 1-based item indexes, so the header does not shift them.
        holder.trackNumber.setText(String.valueOf(dataPosition + 1));
        holder.title.setText(title);
        holder.title.setTextColor(ContextCompat.getColor(context, songNameColor));
        holder.artist.setText(artist);
        holder.checkBox.setChecked(item.selected);
        holder.setEditMode(selectionMode);

        // Listeners are set again on every bind because holders are recycled; each one captures
        // the item index from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.song, dataPosition);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(holder.song, dataPosition);
                }
                // Returning true consumes the long press whether or not a listener is set.
                return true;
            }
        });

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the model flag itself and reports the new count without requesting a
                // rebind.
                item.selected = !item.selected;
                dispatchSelectionCount();
            }
        });

        holder.overflowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOverflowClick(v, holder.song, dataPosition);
                }
            }
        });

        // This runs after setOnClickListener, which makes the view clickable, so this call decides
        // the final clickable state. A touch on the info area starts a drag, and returning false
        // lets the touch continue.
        if (selectionMode) {
            holder.itemView.setClickable(false);
            holder.infoContainer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (listener != null) {
                        listener.onDragStart(holder);
                    }
                    return false;
                }
            });
        } else {
            holder.itemView.setClickable(true);
            // Clearing the listener matters because a recycled holder may still carry the drag
            // listener from a bind made in selection mode.
            holder.infoContainer.setOnTouchListener(null);
        }
    }

    public void setListener(@Nullable SongListListener listener) {
        this.listener = listener;
    }

    public static interface SongListListener {
        void onItemClick(@NonNull BaseSong song, int songPosition);
        void onItemLongClick(@NonNull BaseSong song, int songPosition);
        void onOverflowClick(@NonNull View anchor, @NonNull BaseSong song, int songPosition);
        void onSelectionCountChanged(int selectedCount);
        void onDragStart(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * A null title becomes an empty string, and a full rebind follows because every song row
     * shifts by one position.
     */
    public void setSectionHeader(Boolean hasHeader, String sectionTitle) {
        this.hasHeader = hasHeader;
        if (sectionTitle != null) {
            this.sectionTitle = sectionTitle;
        } else {
            this.sectionTitle = "";
        }
        notifyDataSetChanged();
    }

    public void moveItem(int from, int to) {
        synchronized (items) {
            // from and to arrive as adapter positions; with a header, move(1, 3) swaps items 0 and
            // 2 and reports the move as 1 to 3.
            if (hasHeader) {
                from--;
                to--;
            }
            Collections.swap(items, from, to);
            notifyItemMoved(from + (hasHeader ? 1 : 0), to + (hasHeader ? 1 : 0));
        }
    }

    /**
     * Replaces the whole list; every song starts unselected, and a null list leaves the adapter
     * empty.
     */
    public void setItems(ArrayList<BaseSong> newItems) {
        synchronized (items) {
            items.clear();

            if (newItems != null) {
                for (BaseSong item : newItems) {
                    items.add(new SelectableItem(item, false));
                }
            }
        }

        notifyDataSetChanged();
    }
}
