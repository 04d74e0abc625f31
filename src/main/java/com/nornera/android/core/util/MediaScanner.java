/*
 * Asks the system media scanner to index one file and reports the outcome to a Listener. scan
 * hands the path to MediaScannerConnection, and the completion callback maps a null URI to
 * onScanFailed and any other result to onScanned with the scanned path.
 */
package com.nornera.android.core.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Adds a saved file to the device's media store, so that gallery apps show it.
 */
public class MediaScanner
{
    public interface Listener
    {
        void onScanned(String filePath);

        void onScanFailed();
    }

    public final Context context;
    public final String filePath;

    public MediaScanner(Context context, String filePath)
    {
        this.context = context;
        this.filePath = filePath;
    }

    public void scan(final Listener listener)
    {
        // A null MIME type lets the scanner derive the type from the file extension.
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null,
                new MediaScannerConnection.OnScanCompletedListener()
                {
                    @Override
                    public void onScanCompleted(String path, Uri uri)
                    {
                        if (uri == null)
                        {
                            listener.onScanFailed();
                        }
                        else
                        {
                            listener.onScanned(path);
                        }
                    }
                });
    }
}
