/*
 * Saves a bitmap as a PNG in the public Pictures directory, has the file media-scanned, and posts
 * a notification that opens the saved picture. Starting from a URL, downloadAndSave fetches the
 * bitmap and hands it to saveImage. From there saveToPictures writes the file, the four-argument
 * saveImageToFile starts the scan, and on a successful scan a main-thread task posts the
 * notification through the three-argument overload and then calls onSuccess. A failure at any
 * stage goes through notifyError to dispatchError, which calls onError on the main thread. Every
 * public method is static, and the callback may be null.
 */
package com.nornera.android.ads.private_;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.nornera.android.ads.R;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.BackgroundTask;
import com.nornera.android.core.private_.NotificationChannelConfig;
import com.nornera.android.core.private_.NotificationChannelHelper;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.TaskBuilder;
import com.nornera.android.core.private_.ThreadPools;
import com.nornera.android.core.util.FileSaver;
import com.nornera.android.core.util.IntentUtils;
import com.nornera.android.core.util.MediaScanner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PictureSaver
{
    public static final String logTag = LogTags.getTag(PictureSaver.class);

    /**
     * PNG sets the compression and, through the enum's name, the file suffix.
     */
    public static final Bitmap.CompressFormat imageFormat = Bitmap.CompressFormat.PNG;
    /**
     * Names are IMG_ followed by the date, an underscore and the time to the second, then .PNG, so
     * two saves within the same second get the same name.
     */
    public static final SimpleDateFormat fileNameFormat =
            new SimpleDateFormat(
                    "'IMG'_yyyyMMdd_HHmmss.'" + imageFormat.toString() + "'",
                    Locale.getDefault());

    /**
     * Both methods are called from tasks run on the main-thread pool.
     */
    public interface SaveCallback
    {
        void onSuccess(String savedBitmapPath);

        void onError(SdkException error);
    }

    public static void saveImage(final Context context, Bitmap bitmap, final SaveCallback callback)
    {
        saveToPictures(context, bitmap, callback);
    }

    public static void saveImageFromUrl(@NonNull final Context context, @NonNull final String imageUrl, @Nullable final SaveCallback callback)
    {
        downloadAndSave(context, imageUrl, callback);
    }

    /**
     * The fetched bitmap goes on to saveImage, and a fetch error goes to the callback's onError.
     */
    public static void downloadAndSave(@NonNull final Context context, @NonNull String imageUrl, @Nullable final SaveCallback callback)
    {
        AdsServices.getAdsTracker()
                .fetch(imageUrl, new Callback<Bitmap>()
                {
                    @Override
                    public void onSuccess(Bitmap bitmap)
                    {
                        saveImage(context, bitmap, callback);
                    }

                    @Override
                    public void onError(SdkException exception)
                    {
                        notifyError(callback, exception);
                    }
                });
    }

    /**
     * This four-argument overload only starts the media scan of the saved path; the three-argument
     * overload further down posts the notification.
     */
    public static void saveImageToFile(final Context context, final Bitmap bitmap, final String savedBitmapPath, final SaveCallback callback)
    {
        scanMediaFile(context, bitmap, savedBitmapPath, callback);
    }

    public static void saveToPictures(@NonNull final Context context, @NonNull final Bitmap bitmap, @Nullable final SaveCallback callback)
    {
        // FileSaver writes the bitmap under a timestamped name in the Pictures directory and
        // reports either the written path or an error.
        FileSaver.save(bitmap,
                       Environment.DIRECTORY_PICTURES,
                       fileNameFormat.format(new Date()),
                       imageFormat,
                       new FileSaver.Callback()
                       {
                           @Override
                           public void onSuccess(String imagePath)
                           {
                               saveImageToFile(context,
                                               bitmap,
                                               imagePath,
                                               callback);
                           }

                           @Override
                           public void onError(SdkException exception)
                           {
                               notifyError(callback, exception);
                           }
                       });
    }

    public static void scanMediaFile(@NonNull final Context context, @NonNull final Bitmap bitmap, @NonNull final String savedBitmapPath, @Nullable final SaveCallback callback)
    {
        MediaScanner scanner = new MediaScanner(context, savedBitmapPath);
        scanner.scan(new MediaScanner.Listener()
        {
            @Override
            public void onScanned(final String filePath)
            {
                // The notification and the success callback run in a task on the main-thread pool
                // and use the path the scanner reports. The notification is posted before
                // onSuccess is called.
                TaskBuilder.create()
                        .setExecutor(ThreadPools.mainThread())
                        .setTask(new BackgroundTask()
                        {
                            @Override
                            public void run()
                            {
                                saveImageToFile(context, bitmap, filePath);

                                if (callback != null)
                                {
                                    callback.onSuccess(filePath);
                                }
                            }
                        })
                        .execute();
            }

            @Override
            public void onScanFailed()
            {
                // A failed scan is reported as an SdkException, and the already saved file is left
                // in place.
                notifyError(callback, new SdkException("The media scanning has failed."));
            }
        });
    }

    /**
     * Passes the permissions manager to FileSaver's storage check.
     */
    public static boolean isStorageAvailable(Context context)
    {
        return FileSaver.isStorageAvailable(context, AdsServices.getPermissionsManager());
    }

    public static void notifyError(@Nullable SaveCallback callback, SdkException e)
    {
        dispatchError(callback, e);
    }

    /**
     * Every error in the chain ends here: onError runs in a task on the main-thread pool, and with
     * a null callback the error is dropped.
     */
    public static void dispatchError(@Nullable final SaveCallback callback, final SdkException e)
    {
        TaskBuilder.create()
                .setExecutor(ThreadPools.mainThread())
                .setTask(new BackgroundTask()
                {
                    @Override
                    public void run()
                    {
                        if (callback != null)
                        {
                            callback.onError(e);
                        }
                    }
                })
                .execute();
    }

    /**
     * Posts the notification for a file that has already been scanned; the scan listener above
     * calls this overload.
     */
    public static void saveImageToFile(final Context context, final Bitmap bitmap, final String savedBitmapPath)
    {
        showSavedNotification(context, bitmap, savedBitmapPath);
    }

    public static void showSavedNotification(@NonNull final Context context, @NonNull final Bitmap bitmap, @NonNull final String savedBitmapPath)
    {
        File savedBitmapFile = new File(savedBitmapPath);

        // The authority is the app's package name plus a fixed suffix and has to match a
        // FileProvider declared for the app. FileProvider throws IllegalArgumentException for a
        // file outside its configured paths.
        Uri bitmapUri =
                FileProvider.getUriForFile(context, context.getPackageName() + ".com.nornera.android.ads.provider", savedBitmapFile);

        // Lets the opened app read the saved file
        Intent intent = IntentUtils.createViewIntent(context, bitmapUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Request code 0 with FLAG_CANCEL_CURRENT cancels any matching earlier pending intent
        // before this one is made. The same pending intent serves the notification tap and its
        // action button.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationChannelConfig channelConfig = new NotificationChannelConfig.Builder()
                .setNameRes(R.string.ilm_notification_store_picture)
                .setChannelId("In Loco Content Loading")
                .setDescriptionRes(R.string.ilm_notification_store_picture_description)
                .setVibrationEnabled(Boolean.FALSE)
                .setImportance(NotificationManager.IMPORTANCE_DEFAULT)
                .build();

        // The channel is created from this config with vibration off, and the id it returns is the
        // one the builder uses.
        String notificationChannelId = NotificationChannelHelper.createChannel(context, channelConfig);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationChannelId);

        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(context.getString(R.string.ilm_store_image_notification_title));
        builder.setSmallIcon(android.R.drawable.ic_menu_gallery);
        builder.setLargeIcon(bitmap);

        builder.addAction(android.R.drawable.ic_menu_gallery,
                          context.getString(R.string.ilm_store_image_notification_action),
                          pendingIntent);

        // When expanded, the notification shows the full bitmap, with a gallery icon in place of
        // the large icon.
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle(builder);
        bigPictureStyle.bigPicture(bitmap);
        bigPictureStyle.bigLargeIcon(BitmapFactory.decodeResource(context.getResources(), android.R.drawable.ic_menu_gallery));
        bigPictureStyle.setSummaryText(context.getString(R.string.ilm_store_image_notification_summary));

        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // getSystemService can return null, and then no notification is shown.
        if (notificationManager != null)
        {
            // The tag and id together identify the notification. An unchanged bitmap keeps its
            // generation id, so saving the same bitmap again replaces the earlier notification.
            notificationManager.notify(logTag, bitmap.getGenerationId(), notification);
        }
    }
}
