/*
 * Wraps a Gson-parsed search response whose "docs" array becomes a list of SiteSearchResult
 * entries. After parsing, updateResultSectionThresholds walks that list once and flags where each
 * run of same-typed results starts and ends. The section flags only mean something once that
 * method has run.
 */
package com.fennenex.ouvirmusica.Backend.API.Objs;

import com.google.gson.annotations.SerializedName;
import com.fennenex.utillibrary.Interfaces.ProGuardSafe;

import java.util.ArrayList;

import unnamed.SearchableType;

public class SearchInfo implements ProGuardSafe {

    @SerializedName("response")
    public ResponseContainer responseContainer;

    public SearchInfo() { }

    /**
     * Returns null, not an empty list, when the response or its docs array is absent.
     */
    public ArrayList<SiteSearchResult> getResult() {
        if (this.responseContainer == null || this.responseContainer.mSiteSearchResult == null) {
            return null;
        }
        return this.responseContainer.mSiteSearchResult;
    }

    /**
     * Parses the search result and sets the start and end of each
     * section of search results as needed.
     */
    public void updateResultSectionThresholds() {
        if (this.responseContainer == null || this.responseContainer.mSiteSearchResult == null ||
                this.responseContainer.mSiteSearchResult.size() == 0) {
            return;
        }

        final ArrayList<SiteSearchResult> searchResults = this.responseContainer.mSiteSearchResult;
        SearchableType lastDocumentType = null;
        final int length = searchResults.size();
        for (int i = 0; i < length; i++) {
            final SiteSearchResult currentSearchResult = searchResults.get(i);
            final SearchableType currentDocumentType = currentSearchResult.getSearchableType();
            // A type change opens a section at i and closes the previous one at i - 1. For types
            // SONG, SONG, ARTIST, indexes 0 and 2 are marked first and index 1 is marked last.
            // Because lastDocumentType starts as null, leading entries whose code maps to no type
            // do not open a section.
            if (currentDocumentType != lastDocumentType) {
                currentSearchResult.setFirstOfThisSection(true);
                lastDocumentType = currentDocumentType;
                if (i > 0) {
                    searchResults.get(i - 1).setLastOfThisSection(true);
                }
            }
        }
    }

    public static class ResponseContainer implements ProGuardSafe {

        /**
         * Filled from the JSON "docs" array.
         */
        @SerializedName("docs")
        public ArrayList<SiteSearchResult> mSiteSearchResult;
    }
}
