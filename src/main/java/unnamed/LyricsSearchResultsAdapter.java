/*
 * RecyclerView adapter that shows search results as rows, or a single info row when nothing was
 * found. Error flags set through the setters are checked before results when each row's type is
 * chosen. The query decides the row count when there are no results, and it drives the bolding of
 * matches in the row text. setResults normalises the query and refreshes the list, but the flag
 * setters do not refresh, so callers must notify the adapter after changing a flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Backend.API.Objs.SiteSearchResult;
import com.fennenex.ouvirmusica.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter holding the results.
 */
public class LyricsSearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Layouts identifiers
    private static final int LYT_SONG_ITEM = R.layout.lyrics_search_song_item;
    /**
     * Layout shared by every info type; the song and see-all types have their own layouts.
     */
    private static final int LYT_INFO_ITEM = R.layout.search_info_item;
    private static final int LYT_SEE_ALL_ITEM = R.layout.search_see_all_results_item;

    // Types identifiers
    private static final int TYPE_SONG_ITEM = 1;
    /**
     * All four info types use one layout and the InfoViewHolder, and differ only in the message
     * bound to them.
     */
    private static final int TYPE_NO_RESULTS_INFO = 2;
    private static final int TYPE_NO_NETWORK_INFO = 3;
    private static final int TYPE_SERVER_ERROR_INFO = 4;
    private static final int TYPE_API_ERROR_INFO = 5;
    private static final int TYPE_SEE_ALL = 6;

    // Text color of the info messages
    public final int highlightColor;

    /**
     * Current results, cleared and refilled by setResults.
     */
    public final ArrayList<SiteSearchResult> results = new ArrayList<>();
    public final String seeAllText;

    /**
     * Normalised, lower-cased query; when it is empty and there are no results, the list shows no
     * rows.
     */
    public String query = "";

    // Data model state
    public boolean hasNoNetwork = false;
    public boolean hasServerError = false;
    public boolean hasApiError = false;

    /**
     * Click target for result rows; it is read at click time and may be null.
     */
    public OnResultClickListener listener;

    public LyricsSearchResultsAdapter(Context context, OnResultClickListener listener) {
        this.listener = listener;
        // Format string whose placeholder bindSeeAllViewHolder fills with the query.
        seeAllText = context.getString(R.string.see_all_results_for);
        highlightColor = ContextCompat.getColor(context, R.color.black_alpha50);
    }

    public void setResults(@Nullable List<SiteSearchResult> searchResults, @NonNull String query) {
        results.clear();
        if (searchResults != null) {
            results.addAll(searchResults);
        }
        // Stored in the same normalised lower-case form that highlightQuery applies to the row
        // text before searching it.
        this.query = StringUtils.normalize(query).toLowerCase();
        notifyDataSetChanged();
    }

    public void setServerError(boolean error) {
        // This setter, like the two below it, does not call notifyDataSetChanged.
        hasServerError = error;
    }

    public void setApiError(boolean error) {
        hasApiError = error;
    }

    public void setNoNetwork(boolean noNetwork) {
        hasNoNetwork = noNetwork;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is picked per view type; attachToRoot is false because RecyclerView attaches
        // the view itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(getLayoutForViewType(viewType), parent, false);

        if (viewType == TYPE_SONG_ITEM) {
            return new ResultViewHolder(view);
        } else if (viewType == TYPE_NO_RESULTS_INFO
                || viewType == TYPE_NO_NETWORK_INFO
                || viewType == TYPE_SERVER_ERROR_INFO
                || viewType == TYPE_API_ERROR_INFO) {
            return new InfoViewHolder(view);
        } else if (viewType == TYPE_SEE_ALL) {
            return new SeeAllViewHolder(view);
        }
        // Unknown view types produce no holder.
        return null;
    }

    public final int getLayoutForViewType(int viewType) {
        if (viewType == TYPE_SONG_ITEM) {
            return LYT_SONG_ITEM;
        } else if (viewType == TYPE_NO_RESULTS_INFO
                || viewType == TYPE_NO_NETWORK_INFO
                || viewType == TYPE_SERVER_ERROR_INFO
                || viewType == TYPE_API_ERROR_INFO) {
            return LYT_INFO_ITEM;
        } else if (viewType == TYPE_SEE_ALL) {
            return LYT_SEE_ALL_ITEM;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        // Dispatches on the same type that getItemViewType reports for this position.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_SONG_ITEM) {
            bindResultViewHolder(holder, position);
        } else if (viewType == TYPE_NO_RESULTS_INFO) {
            bindInfoViewHolder(holder, context.getString(R.string.no_results_found));
        } else if (viewType == TYPE_NO_NETWORK_INFO) {
            bindInfoViewHolder(holder, context.getString(R.string.usr_msg_no_net_search));
        } else if (viewType == TYPE_SERVER_ERROR_INFO) {
            bindInfoViewHolder(holder, context.getString(R.string.usr_msg_server_error));
        } else if (viewType == TYPE_API_ERROR_INFO) {
            bindInfoViewHolder(holder, context.getString(R.string.iv_generic_api_error_info_view));
        } else if (viewType == TYPE_SEE_ALL) {
            bindSeeAllViewHolder(holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Information views have priority over results when the same data model is valid.
        if (hasNoNetwork) {
            return TYPE_NO_NETWORK_INFO;
        } else if (hasServerError) {
            return TYPE_SERVER_ERROR_INFO;
        } else if (hasApiError) {
            return TYPE_API_ERROR_INFO;
        } else if (results.size() > 0) {
            return TYPE_SONG_ITEM;
        } else {
            return TYPE_NO_RESULTS_INFO;
        }
    }

    @Override
    public int getItemCount() {
        // One row per result. With no results but a non-empty query there is a single info row,
        // and an empty query gives no rows; for example, query "abc" with no results and no errors
        // gives one no-results row.
        if (results.size() > 0) {
            return results.size();
        } else if (!TextUtils.isEmpty(query)) {
            return 1;
        }
        return 0;
    }

    public final void bindResultViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
        final SiteSearchResult result = results.get(position);
        // The row shows "title - artist", with every occurrence of the query bolded.
        Spanned title = highlightQuery(result.getSearchableTitle() + " - " + result.getArtist(), false);
        resultViewHolder.textView.setText(title);
        resultViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // result is captured per bind, so each click reports the item bound to that
                    // row.
                    listener.onResultClick(result);
                }
            }
        });
    }

    public final void bindInfoViewHolder(@NonNull RecyclerView.ViewHolder holder, String text) {
        InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
        infoViewHolder.textView.setText(text);
        // The info style is set again on every bind, along with the text.
        infoViewHolder.textView.setGravity(Gravity.CENTER_HORIZONTAL);
        infoViewHolder.textView.setTypeface(null, Typeface.NORMAL);
        infoViewHolder.textView.setTextColor(highlightColor);
    }

    public final void bindSeeAllViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        // Puts the query into the see-all template; only its last occurrence is bolded below.
        String text = String.format(seeAllText, query);
        SeeAllViewHolder seeAllViewHolder = (SeeAllViewHolder) holder;
        seeAllViewHolder.textView.setText(highlightQuery(text, true));
        seeAllViewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public final Spanned highlightQuery(String string, boolean lastOnly) {
        SpannableStringBuilder textSpan = new SpannableStringBuilder(string);
        // With an empty query the text is returned without spans.
        if (!TextUtils.isEmpty(query)) {
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // Matches are found in a normalised lower-case copy, and their offsets are applied as
            // span positions to the original string.
            String title = StringUtils.normalize(string).toLowerCase();
            // contains guarantees that the indexOf calls below start from a valid, non-negative
            // position.
            if (title.contains(query)) {
                int start;
                int queryLen = query.length();
                if (lastOnly) {
                    // Bolds only the last query occurrence.
                    int last = title.lastIndexOf(query);
                    start = last;
                    textSpan.setSpan(boldSpan, start, start + queryLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // Bolds all query occurrences; each needs its own span object.
                    int i = title.indexOf(query);
                    do {
                        start = i;
                        textSpan.setSpan(new StyleSpan(Typeface.BOLD), start, start + queryLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Searching again from start+1 also finds overlapping matches: query "aa"
                        // in "aaa" bolds 0–2 and 1–3.
                        i = title.indexOf(query, start + 1);
                    } while (i != -1);
                }
            }
        }
        return textSpan;
    }

    /**
     * Interface to listen for events on the listener.
     */
    public interface OnResultClickListener {
        void onResultClick(SiteSearchResult result);
    }

    /**
     * Each holder looks up its TextView by the shared text id when it is created.
     */
    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ResultViewHolder(View view) {
            super(view);
            textView = view.findViewById(androidx.media.R.id.text);
        }
    }

    public static class InfoViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public InfoViewHolder(View view) {
            super(view);
            textView = view.findViewById(androidx.media.R.id.text);
        }
    }

    public static class SeeAllViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public SeeAllViewHolder(View view) {
            super(view);
            textView = view.findViewById(androidx.media.R.id.text);
        }
    }
}
