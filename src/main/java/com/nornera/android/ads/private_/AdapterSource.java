package com.nornera.android.ads.private_;

/**
 * The app's list adapter as the native ads placed in it see it.
 */
public interface AdapterSource
{
    int getCount();

    int getViewTypeCount();

    /**
     * A view type the adapter itself does not use, for the ads' rows.
     */
    int getAdViewType();

    int getItemViewType(int position);

    long getItemId(int position);

    Object getItem(int position);
}
