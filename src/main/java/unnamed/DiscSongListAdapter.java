/*
 * Shows an album's discs in a RecyclerView as song rows, with a numbered header row before each
 * disc when there is more than one disc. Three places apply the same row layout and must stay in
 * step: getItemCount counts the rows, getItemViewType tells headers from songs, and locate and
 * bindDiscHeader turn a row position back into a disc and a track. Clicks go to an optional
 * OnSongActionListener, which is looked up when the click happens.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DiscSongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_SECTION_TITLE = 1;
    private static final int VIEW_TYPE_SONG = 0;
    @NonNull
    public final List<Disc> items;
    public int disabledTextColor;
    /**
     * Format string read once from resources. It receives the 1-based disc number.
     */
    public final String discHeaderFormat;
    @Nullable
    public OnSongActionListener listener;
    public int titleColor;

    /**
     * Each callback gets the song and the adapter position of its row, and that position counts
     * header rows too.
     */
    public interface OnSongActionListener {

        void onOverflowClick(@NonNull BaseSong baseSong, int i);

        void onSongClick(@NonNull BaseSong baseSong, int i);

        void onSongLongClick(@NonNull BaseSong baseSong, int i);
    }

    public static class DiscNumberViewHolder extends RecyclerView.ViewHolder {

        public TextView header;

        public DiscNumberViewHolder(View itemView) {
            super(itemView);

            header = itemView.findViewById(R.id.header);
        }
    }

    public static class SongViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView trackNumberView;
        public View overflowView;

        public SongViewHolder(View itemView) {
            super(itemView);

            trackNumberView = itemView.findViewById(R.id.song_section_text_view);
            titleView = itemView.findViewById(R.id.original_song_name);
            overflowView = itemView.findViewById(R.id.overflow);
        }
    }

    public DiscSongListAdapter(Context context, @Nullable MediaAlbum album) {
        this.items = new ArrayList();

        discHeaderFormat = context.getString(R.string.album_disc_number);
        disabledTextColor = ContextCompat.getColor(context, R.color.disabled_text);
        titleColor = ContextCompat.getColor(context, R.color.library_az_title);

        setItems(album);
    }

    /**
     * Static accessor that the click listeners use to read the current listener, so a listener set
     * after binding is still used.
     */
    public static OnSongActionListener getListener(DiscSongListAdapter adapter) {
        return adapter.listener;
    }

    public final void bindDiscHeader(DiscNumberViewHolder holder, int position) {
        int discNumber = 0;

        // Each disc takes its header row plus one row per song
        for (Disc disc : this.items) {
            discNumber++;

            // For example, with discs of 3 and 2 songs, header row 4 is more than 3, so it drops
            // to 0 after subtracting 4, and the loop stops at disc 2.
            if (position <= disc.getSongCount()) {
                break;
            }

            position -= disc.getSongCount() + 1;
        }

        // discNumber is 1-based. With a single disc no header row exists, so this method is not
        // reached.
        holder.header.setText(String.format(discHeaderFormat, discNumber));
    }

    public final void bindSongRow(@NonNull SongViewHolder holder, int i) {
        Context context = holder.itemView.getContext();
        // location holds the disc index and the zero-based track index within that disc.
        Pair<Integer, Integer> location = locate(i);

        Disc disc = items.get(location.first);
        BaseSong song = disc.getTrack(location.second);

        // The number shown is the track's place within its disc plus one, not the row position.
        int trackNumber = location.second + 1;
        String title = song.getDisplayName(context).trim();

        holder.trackNumberView.setText(String.valueOf(trackNumber));
        holder.titleView.setText(title);

        // A song is playable when its local file exists or it has a source id and key
        if ((song instanceof LocalSong && !TextUtils.isEmpty(((LocalSong) song).getPath()) && new File(((LocalSong) song).getPath()).exists()) ||
                (song instanceof SongLyricsItem && !TextUtils.isEmpty(song.getSourceId()) && !TextUtils.isEmpty(song.getSourceKey()))) {

            holder.titleView.setTextColor(titleColor);
            holder.overflowView.setVisibility(View.VISIBLE);
            holder.overflowView.setEnabled(true);
            holder.itemView.setEnabled(true);
        } else {
            holder.titleView.setTextColor(disabledTextColor);
            // INVISIBLE keeps the overflow's space in the layout, unlike GONE.
            holder.overflowView.setVisibility(View.INVISIBLE);
            holder.overflowView.setEnabled(false);
            holder.itemView.setEnabled(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, and a null listener makes the click
                // do nothing. i is the row position given at bind time.
                if (DiscSongListAdapter.getListener(DiscSongListAdapter.this) != null) {
                    DiscSongListAdapter.getListener(DiscSongListAdapter.this).onSongClick(song, i);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (DiscSongListAdapter.getListener(DiscSongListAdapter.this) != null) {
                    DiscSongListAdapter.getListener(DiscSongListAdapter.this).onSongLongClick(song, i);
                }
                // Returning true consumes the long click even when no listener is set.
                return true;
            }
        });
        holder.overflowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DiscSongListAdapter.getListener(DiscSongListAdapter.this) != null) {
                    DiscSongListAdapter.getListener(DiscSongListAdapter.this).onOverflowClick(song, i);
                }
            }
        });
    }

    @NonNull
    public final Pair<Integer, Integer> locate(int position) {
        int discIndex = 0;
        // A single disc has no header row, so the position already equals the track index.
        if (this.items.size() == 1) {
            return new Pair(Integer.valueOf(0), Integer.valueOf(position));
        }
        // Skip each disc's header row and songs until the position falls inside one
        for (Disc disc : this.items) {
            int songIndex = position - 1;

            if (songIndex >= disc.getSongCount()) {
                discIndex++;
                // For example, with discs of 3 and 2 songs, row 5 gives songIndex 4, which is past
                // disc 1, so position becomes 1. In disc 2, songIndex is then 0, which gives (1,
                // 0).
                position = songIndex - disc.getSongCount();
            } else {
                return new Pair(Integer.valueOf(discIndex), Integer.valueOf(songIndex));
            }
        }
        // Reached only for a position beyond the rows of the last disc.
        throw new RuntimeException("No song for this position");
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setItems(@Nullable MediaAlbum album) {
        this.items.clear();

        if (album != null) {
            // album.getSongs() supplies the discs. A null album leaves the list empty, and the
            // adapter then shows no rows.
            this.items.addAll(album.getSongs());
        }

        notifyDataSetChanged();
    }

    public void setListener(OnSongActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int i = 0;

        // No discs give 0 rows, and one disc has no header rows. With several discs each disc adds
        // one header row, so discs of 3 and 2 songs give 7 rows.
        if (this.items.size() == 1) {
            i = this.items.get(0).getSongCount();

        } else if (this.items.size() > 1) {
            for (Disc disc : this.items) {
                i += disc.getSongCount() + 1;
            }
        }

        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // A row can be a header only when there are several discs; with one disc every row is a
        // song.
        if (this.items.size() > 1) {
            int i2 = 0;
            int i3 = i;

            // After j discs, i3 is i minus j and i2 is the number of songs before disc j, so disc
            // j's header is the row where i3 equals i2. With discs of 3 and 2 songs, row 4 reaches
            // j = 1 with i3 = 3 and i2 = 3, which is a header. Row 2 reaches j = 1 with i3 = 1
            // below i2 = 3, which is a song.
            for (int j = 0; j < this.items.size(); j++) {
                if (i3 < i2) {
                    return VIEW_TYPE_SONG;
                }

                if (i3 == i2) {
                    return VIEW_TYPE_SECTION_TITLE;
                }

                i2 = this.items.get(j).getSongCount() + i2;
                i3--;
            }
        }
        return VIEW_TYPE_SONG;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int itemViewType = getItemViewType(i);
        // The literals 0 and 1 equal VIEW_TYPE_SONG and VIEW_TYPE_SECTION_TITLE.
        if (itemViewType == 0) {
            bindSongRow((SongViewHolder) viewHolder, i);
        } else if (itemViewType == 1) {
            bindDiscHeader((DiscNumberViewHolder) viewHolder, i);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_SONG) {
            View v = inflater.inflate(R.layout.list_item_song, parent, false);
            return new SongViewHolder(v);

        } else if (viewType == VIEW_TYPE_SECTION_TITLE) {
            View v = inflater.inflate(R.layout.list_item_disc_number, parent, false);
            return new DiscNumberViewHolder(v);
        }

        // Only the two view types that getItemViewType returns are handled.
        throw new RuntimeException("Unknwon view type: " + viewType);
    }
}
