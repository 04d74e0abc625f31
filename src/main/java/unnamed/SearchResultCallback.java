package unnamed;

import com.fennenex.utillibrary.API.Youtube.YTSearchResult;
import com.fennenex.utillibrary.IO.HttpRequestManager;

import java.util.ArrayList;

/**
 * Receives the videos a YouTube search found, on the thread that answered, with the searched text
 * as the loader holds it.
 */
public interface SearchResultCallback {
    void onResults(ArrayList<? extends YTSearchResult> results, String searchTerm, HttpRequestManager.ErrorCode errorCode);
}
