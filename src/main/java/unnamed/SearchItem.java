package unnamed;

import android.content.Context;

import com.bumptech.glide.RequestManager;

/**
 * A search result of any source: its type, the texts it shows and how its image is found.
 */
public interface SearchItem {
    SearchableType getSearchableType();

    String getSearchableTitle();

    String getSearchableSubtitle();

    void getSearchableImage(Context context, RequestManager requestManager, ImageLoadCallback callback);
}
