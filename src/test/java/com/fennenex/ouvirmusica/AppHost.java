package com.fennenex.ouvirmusica;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The README's start command: runs the app with Robolectric as its host. Robolectric creates
 * LetrasApp; then the launcher activity starts, or, given a link (-Dstart.link), the link goes to
 * Activities.ProxyActivity as a VIEW intent and the screen it routes to starts. Prints the screen's
 * visible texts in order and saves a screenshot as target/screen.png. Not part of the test run: `./start [link]` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen: the home's top songs show below its 250dp top banner.
@Config(qualifiers = "w411dp-h891dp")
public class AppHost {

    @Test
    public void start() throws Exception {
        System.out.println("started " + LetrasApp.getContext().getClass().getName());
        // The app's servers: the stand-ins of stubs/ on 127.0.0.1, reached through its settings.
        unnamed.StandIns.start();
        String link = System.getProperty("start.link", "");
        Intent intent;
        String screen;
        if (link.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(intent, 0);
            screen = found.isEmpty() ? "the launcher activity" : found.get(0).activityInfo.name;
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            screen = "com.fennenex.ouvirmusica.Activities.ProxyActivity";
            // As Android does, the system creates PlayerService and hands its binder to the screen
            // that binds it: ProxyActivity routes the link once the service is ready.
            unnamed.PlayerTestHost.startService(false);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(screen).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("could not start " + screen
                    + ": its class is not in the build yet (see build-excludes.txt)");
            return;
        }
        Activity activity = Robolectric.buildActivity(type, intent.setClass(LetrasApp.getContext(), type))
                .setup().get();
        waitForServers();
        if (!link.isEmpty()) {
            // The screen the link opened starts as Android would start it from ProxyActivity's intent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started == null || started.getComponent() == null) {
                System.out.println("screen " + activity.getClass().getName() + " opened no screen of the app: "
                        + (started == null ? "it hands the link to other apps, and none is here" : "it started " + started));
                return;
            }
            type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, started).setup().get();
            waitForServers();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + png.getAbsolutePath());
    }

    /**
     * The screen's content (the home tab's, on the launcher) comes from the stand-in servers on
     * other threads: they get time to answer, and the main looper runs what they post back.
     */
    private static void waitForServers() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
