/*
 * Dispatches broadcast actions by exact string match. Player notification actions drive the facade
 * held by PlayerMediaBridge, open the lyrics screen, or cancel notifications. FCM notification
 * actions record diagnostics and analytics, and on a tap also show a toast and redirect. An ad SDK
 * action shows a notification by ID. Actions that match no case are ignored, and player controls
 * do nothing when the bridge has no facade.
 */
package com.fennenex.ouvirmusica.Services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.nornera.android.ads.NorneRa;
import com.fennenex.ouvirmusica.Activities.LyricsActivity;

import unnamed.ActionType;
import unnamed.AppIndexingRouter;
import unnamed.AnalyticsTracker;
import unnamed.Diagnostics;
import unnamed.LogBuffer;
import unnamed.NotificationCenter;
import unnamed.PlayerFacade;
import unnamed.PlayerMediaBridge;
import unnamed.ToastHelper;

/**
 * This Broadcast Receiver catches intents and executes actions accordingly
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    public final String tag = NotificationBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A switch on a null String throws NullPointerException, so intents without an action
        // return here.
        if (action == null) {
            return;
        }
        switch(action) {
            // Player notification actions
            case "com.fennenex.ouvirmusica.notification_consumed":
                openLyrics(context);
                break;
            case "com.fennenex.ouvirmusica.notification_play_pause":
                togglePlayPause();
                break;
            case "com.fennenex.ouvirmusica.notification_backward":
                skipBackward();
                break;
            case "com.fennenex.ouvirmusica.notification_forward":
                skipForward();
                break;
            case "com.fennenex.ouvirmusica.notification_share":
                share(context);
                break;
            case "com.fennenex.ouvirmusica.notification_close":
                // Closing cancels every notification known to NotificationCenter, not only the
                // player notification.
                NotificationCenter.forContext(context).cancelAll();
                break;
            case "com.fennenex.ouvirmusica.notification_dismissed":
                handleDismissed(context, intent);
                break;

            // FCM notification actions
            case "com.fennenex.ouvirmusica.fcm_notification_consumed":
                handleFcmConsumed(context, intent);
                break;
            case "com.fennenex.ouvirmusica.fcm_notification_dismissed":
                handleFcmDismissed(context, intent);
                break;
            case "com.fennenex.ouvirmusica.fcm_notification_not_allowed":
                handleFcmNotAllowed(intent);
                break;
            case "com.fennenex.ouvirmusica.fcm_notification_expired":
                handleFcmExpired(context, intent);
                break;

            // InLoco notification ready to be shown
            case "com.nornera.android.ads.actions.NOTIFICATION_READY":
                // The notification is shown only when both the extras and the
                // NOTIFICATION_EXTRA_ID string are present; otherwise the broadcast is dropped
                // without a message.
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    String idNotification = extras.getString("NOTIFICATION_EXTRA_ID");
                    if(idNotification != null) {
                        NorneRa.Notification.showById(context, idNotification);
                    }
                }
                break;
        }
    }

    public final void handleFcmConsumed(@NonNull Context context, Intent intent) {
        Diagnostics.instance.recordEvent(context, 9941);
        // Sends the close-dialogs broadcast before any redirect so the notification pane is
        // dismissed first.
        closeSystemDialogs(context);

        Bundle extras = intent.getExtras();
        // The toast and the redirect both need extras, but the CONSUMED analytics result below is
        // recorded in either case.
        if (extras != null) {
            showToastFromBundle(context, extras);
            redirect(context, intent.getData(), extras.getString("url"));
        }

        AnalyticsTracker.trackShortcutResult(intent, AnalyticsTracker.ResultStatus.CONSUMED);
    }

    public final void handleFcmDismissed(@NonNull Context context, Intent intent) {
        Diagnostics.instance.recordEvent(context, 9941);
        AnalyticsTracker.trackShortcutResult(intent, AnalyticsTracker.ResultStatus.DISMISSED);
    }

    public final void handleFcmExpired(@NonNull Context context, Intent intent) {
        // -1 marks a missing ID; in that case neither the cancel nor the EXPIRED analytics result
        // happens.
        int notificationId = intent.getIntExtra("ek_notification_id_tag", -1);
        if (notificationId != -1) {
            NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(notificationId);
            AnalyticsTracker.trackShortcutResult(intent, AnalyticsTracker.ResultStatus.EXPIRED);
        }
    }

    public final void handleFcmNotAllowed(Intent intent) {
        AnalyticsTracker.trackShortcutResult(intent, AnalyticsTracker.ResultStatus.NOT_ALLOWED);
    }

    /**
     * Broadcasts a request to close system dialogs such as the notification pane.
     */
    public final void closeSystemDialogs(@NonNull Context context) {
        Intent intentSystemDialogs = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(intentSystemDialogs);
    }

    public final void showToastFromBundle(@NonNull Context context, @NonNull Bundle extras) {
        // A missing, null or empty toast value shows nothing.
        if (extras.containsKey("toast")) {
            String toastMessage = extras.getString("toast");
            if (!TextUtils.isEmpty(toastMessage)) {
                ToastHelper.getInstance(context).show(toastMessage);
            }
        }
    }

    public final void redirect(@NonNull Context context, Uri appPageUri, String url) {
        // If there's a redirection in the Intent, try to open it
        AppIndexingRouter router = new AppIndexingRouter(context);
        // Tells the router the navigation comes from an FCM notification before either redirect is
        // attempted.
        router.setFromFcmNotification(true);

        // The data URI takes priority over the url extra. For example, an empty data URI with a
        // non-empty url opens the browser, and if both are empty only a log line is written.
        if (appPageUri != null
                && !TextUtils.isEmpty(appPageUri.toString())) {
            router.redirectToAppPage(appPageUri);
        } else if (! TextUtils.isEmpty(url)){
            router.openUrlInBrowser(url);
        } else {
            Log.i(tag, "checkForRedirection: redirecting to nowhere");
        }
    }

    public final void skipBackward() {
        // The facade lookup is repeated on every action, so a player attached after the
        // notification was posted is still reached.
        PlayerFacade playerFacade = PlayerMediaBridge.getInstance().getPlayerFacade();
        if (playerFacade != null) {
            playerFacade.onPreviousPressed();
        }
    }

    public final void skipForward() {
        PlayerFacade playerFacade = PlayerMediaBridge.getInstance().getPlayerFacade();
        if (playerFacade != null) {
            playerFacade.onNextPressed();
        }
    }

    public final void togglePlayPause() {
        PlayerFacade playerFacade = PlayerMediaBridge.getInstance().getPlayerFacade();
        if (playerFacade != null) {
            playerFacade.onPlayPausePressed();
        }
    }

    public final void handleDismissed(@NonNull Context context, Intent intent) {
        // Dismissing the player notification leaves the clearing to PlayerMediaBridge; the intent
        // itself is not read.
        PlayerMediaBridge.getInstance().clearNotification(context);
    }

    public final void openLyrics(@NonNull Context context) {
        // Starts the DISPLAY_LYRICS log before the activity is launched, so the timing covers the
        // launch.
        LogBuffer.INSTANCE.getLogHelper().start(ActionType.DISPLAY_LYRICS);
        Intent intentLyrics = new Intent(context, LyricsActivity.class);
        intentLyrics.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any matching pending intent,
        // FLAG_ONE_SHOT allows a single send, and FLAG_NEW_TASK is needed to start an activity
        // from a receiver context.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intentLyrics,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        try {
            // If the pending intent was cancelled, the stack trace is printed and the lyrics
            // screen is not opened.
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    public final void share(@NonNull Context context) {
        PlayerFacade playerFacade = PlayerMediaBridge.getInstance().getPlayerFacade();
        if (playerFacade != null) {
            // Sharing opens the current song's URL through the facade; the close-dialogs broadcast
            // below is sent even when there is no facade.
            playerFacade.openCurrentSongUrl();
        }
        closeSystemDialogs(context);
    }
}
