/*
 * Builds ACTION_VIEW intents for a URL, a video URL or a content URI, each marked as a new task so
 * it can be started from a non-activity context.
 */
package com.nornera.android.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open content in another app, started from any context.
 */
public final class IntentUtils
{
    private IntentUtils()
    {
    }

    public static Intent createUriIntent(Context context, String url)
    {
        return newTask(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static Intent createVideoIntent(Context context, String url)
    {
        return newTask(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"));
    }

    public static Intent createViewIntent(Context context, Uri uri)
    {
        // The MIME type comes from the content resolver, and the read grant lets the target app
        // open the URI.
        return newTask(new Intent(Intent.ACTION_VIEW, uri)
                .setDataAndType(uri, context.getContentResolver().getType(uri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    private static Intent newTask(Intent intent)
    {
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
