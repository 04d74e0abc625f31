/*
 * Saves a bitmap to a shared external directory on the background pool and reports the result
 * through the callback on that pool's thread. save resolves the public directory for the type,
 * creates it if needed, compresses the bitmap at full quality into the named file, then calls
 * onSuccess with the absolute path or onError with an SdkException. isStorageAvailable tells
 * whether external storage is mounted and, below Android 10, whether the write permission is
 * granted.
 */
package com.nornera.android.core.util;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.nornera.android.core.permissions.PermissionsManager;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.ThreadPools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Writes a bitmap into one of the shared external directories on the background pool.
 */
public final class FileSaver
{
    /**
     * Called on a background thread. An exception thrown from onSuccess is caught by save and
     * reported through onError as well.
     */
    public interface Callback
    {
        void onSuccess(String filePath);

        void onError(SdkException exception);
    }

    private FileSaver()
    {
    }

    public static void save(final Bitmap bitmap, final String directoryType, final String fileName,
                            final Bitmap.CompressFormat format, final Callback callback)
    {
        ThreadPools.background().execute(new Runnable()
        {
            @Override
            public void run()
            {
                File directory = Environment.getExternalStoragePublicDirectory(directoryType);
                // An existing file of the same name is overwritten, since FileOutputStream
                // truncates it.
                File file = new File(directory, fileName);
                OutputStream out = null;
                try
                {
                    // An existing directory is fine; mkdirs is tried only when it is missing.
                    if (!directory.isDirectory() && !directory.mkdirs())
                    {
                        throw new SdkException("Could not create " + directory);
                    }
                    out = new FileOutputStream(file);
                    // Quality 100 is the top of the 0 to 100 range, and lossless formats such as
                    // PNG ignore it.
                    if (!bitmap.compress(format, 100, out))
                    {
                        throw new SdkException("Could not write " + file);
                    }
                    // Closes before reporting success so that an error on close is reported
                    // instead; clearing out stops the finally block from closing it again.
                    out.close();
                    out = null;
                    callback.onSuccess(file.getAbsolutePath());
                }
                catch (SdkException e)
                {
                    callback.onError(e);
                }
                catch (Exception e)
                {
                    // Only the message is kept, and it may be null.
                    callback.onError(new SdkException(e.getMessage()));
                }
                finally
                {
                    // The stream is still open here only when a step failed after it was opened.
                    if (out != null)
                    {
                        try
                        {
                            out.close();
                        }
                        catch (Exception ignored)
                        {
                            // already failed
                        }
                    }
                }
            }
        });
    }

    /**
     * External storage is mounted and, before Android 10, the app may write to it.
     */
    public static boolean isStorageAvailable(Context context, PermissionsManager permissions)
    {
        // From Android 10 on the permission is not checked at all.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }
}
