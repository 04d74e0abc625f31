package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.foound.widget.AmazingListView;

/**
 * A list adapter in sections for AmazingListView: each row is built by getItemView and then shows
 * or hides its section's header (bindSectionHeader, told whether the row opens its section); the
 * list's pinned header follows the first visible row.
 */
public abstract class SectionedAdapterBase extends BaseAdapter implements SectionIndexer, AmazingListView.PinnedHeaderAdapter {

    public abstract void bindSectionHeader(View view, int position, boolean displaySectionHeader);

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    /** Asks for the next page of a paged list; page counts from 1. */
    public abstract void onPageRequested(int page);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = getItemView(position, convertView, parent);
        bindSectionHeader(view, position, getPositionForSection(getSectionForPosition(position)) == position);
        return view;
    }
}
