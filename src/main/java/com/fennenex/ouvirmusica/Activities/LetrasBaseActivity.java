/*
 * Shared base for the app's activities, keeping a static pointer to the current activity in step
 * with ScreenUtils across onCreate, onStart, onResume and onConfigurationChanged, and clearing it
 * in onDestroy only while it still points at this instance. On every resume it connects to the
 * player service through PlayerMediaBridge with the keepPlayer and showMiniPlayer flags, then
 * resets keepPlayer, reapplies stored transition names and may offer the rating pop-up. Activity
 * results go to one registered FragmentLifecycleTrigger, and back presses at the task root rebuild
 * a stack under MainActivity.
 */
package com.fennenex.ouvirmusica.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fennenex.ouvirmusica.Activities.Playlist.CurrentPlaylistActivity;
import com.fennenex.ouvirmusica.R;
import com.fennenex.ouvirmusica.Services.PlayerService;

import unnamed.ActivityRestarter;
import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.AppStateRegistry;
import unnamed.Analytics;
import unnamed.BasePlayerFragment;
import unnamed.ContextGuard;
import unnamed.CrashlyticsHelper;
import unnamed.FragmentLifecycleTrigger;
import unnamed.FullPlayerFragment;
import unnamed.NorneRaHelper;
import unnamed.MiniPlayerFragment;
import unnamed.PlayerFacade;
import unnamed.PlayerMediaBridge;
import unnamed.RateOuvirMusicaPopUpPresenter;
import unnamed.ReceiverActivityCallback;
import unnamed.ScreenUtils;
import unnamed.ServiceInitializer;
import unnamed.SongHitsManager;

public class LetrasBaseActivity extends StateAwareActivity implements PlayerMediaBridge.ServiceListener, ReceiverActivityCallback, AppConfig.PremiumListener {
    /**
     * Set by showMiniPlayerFragment or showMiniPlayerBar to whatever fragment ends up in the mini
     * player container under the shared tag.
     */
    public BasePlayerFragment miniPlayerFragment;
    /**
     * Maps view ids to shared-element transition names; applyTransitionNames reassigns them on
     * every resume and skips ids with no view in the current layout.
     */
    public SparseArray<String> transitionNames = new SparseArray<>();
    /**
     * Only one receiver at a time; a later setResultListener call replaces the earlier one.
     */
    public FragmentLifecycleTrigger resultListener;

    /**
     * Read by the bind in onResume and reset to false right after, so a true value lasts for a
     * single resume unless set again before the next one.
     */
    public boolean keepPlayer = false;
    /**
     * Passed as showPlayer when onResume binds the player service; stays true unless a subclass
     * calls setShowMiniPlayer.
     */
    public boolean showMiniPlayer = true;
    /**
     * Static so it outlives instances; only the instance it points at clears it.
     */
    private static Activity currentActivity;

    static {
        // Before API 21, vector drawables referenced from resources need this compatibility
        // switch; the static block turns it on once, when the class loads, before any subclass
        // inflates a layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }

    /**
     * Uses the manifest parent first and defaultUpActivity only when none is declared; if neither
     * resolves, Up acts as a back press. When the parent would not be in the current task, its
     * parent stack is rebuilt so Up lands in a proper back stack.
     */
    public static void navigateUp(Activity activity, @Nullable Class<? extends Activity> defaultUpActivity) {
        Intent upIntent = NavUtils.getParentActivityIntent(activity);
        if(upIntent == null && defaultUpActivity != null){
            try {
                upIntent = NavUtils.getParentActivityIntent(activity, defaultUpActivity);
            } catch (PackageManager.NameNotFoundException e) {
                // A fallback class that cannot be found just leaves upIntent null, which leads to
                // the back-press path below.
                e.printStackTrace();
            }
        }
        if(upIntent == null){
            activity.onBackPressed();
        }else if(NavUtils.shouldUpRecreateTask(activity, upIntent)){
            TaskStackBuilder builder = TaskStackBuilder.create(activity);
            builder.addNextIntentWithParentStack(upIntent);
            builder.startActivities();
        }else{
            NavUtils.navigateUpTo(activity, upIntent);
        }
    }

    @Override
    public void onUpdateState(boolean isAds) {
        // A false update does nothing; only true triggers a refresh.
        if(isAds)
            NorneRaHelper.instance.refresh(this);
    }

    @Override
    public void setResultListener(FragmentLifecycleTrigger resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void clearResultListener(FragmentLifecycleTrigger listener) {
        // The identity check stops a detaching fragment from clearing a listener that another
        // fragment registered after it.
        if(this.resultListener == listener)
            this.resultListener = null;
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        super.startActivity(intent, options);
        // Intents flagged fromAppIndexing still start but are not reported as navigation.
        if (!intent.getBooleanExtra("fromAppIndexing", false)) {
            Analytics.instance.trackNavigation(getComponentName(), intent.getComponent());
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenUtils.setCurrentActivity(this);
        currentActivity = this;

        // Hardware volume keys then adjust the music stream while this activity is in front, even
        // when nothing plays.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Runs on its own named thread so onCreate does not wait for NorneRaHelper.init.
        new Thread(() -> NorneRaHelper.init(LetrasBaseActivity.this), "initNorneRaHelper").start();
        // The initializer is shared by the process, so it runs only while not yet initialized; a
        // RuntimeException is printed and reported and creation continues.
        if (!ServiceInitializer.instance.isInitialized()) {
            try {
                ServiceInitializer.instance.initialize(this);
            } catch (RuntimeException e) {
                e.printStackTrace();
                CrashlyticsHelper.recordException(e);
            }
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        // Every fragment attached to any subclass is offered to the rating pop-up presenter.
        RateOuvirMusicaPopUpPresenter.INSTANCE.attachPopUp(fragment);
    }

    @Override
    public void onResume() {
        super.onResume();

        ContextGuard.requireContext(this);
        ScreenUtils.setCurrentActivity(this);
        currentActivity = this;

        ActivityTracker.instance.onActivityResumed(this);
        AppStateRegistry.onResume();

        // keepPlayer is read here and cleared on the next line, so callers must set it before
        // onResume for it to count.
        bindPlayerService(showMiniPlayer);
        keepPlayer = false;

        applyTransitionNames();
        SongHitsManager.flush();

        updateNavigation();
    }

    @Override
    public void onPause() {
        AppStateRegistry.onPause();
        super.onPause();
    }

    @Override
    public void onStart() {
        CrashlyticsHelper.trackActivityLifeCycle(getClass().getSimpleName(), CrashlyticsHelper.LifeCyclePeriod.ON_START);
        // Premium updates are listened for only between onStart and onStop, matching the removal
        // in onStop.
        AppConfig.instance.addListener(this);
        super.onStart();

        ScreenUtils.setCurrentActivity(this);
        currentActivity = this;

        Analytics.instance.onActivityStarted(this);
    }

    @Override
    public void onStop() {
        CrashlyticsHelper.trackActivityLifeCycle(getClass().getSimpleName(), CrashlyticsHelper.LifeCyclePeriod.ON_STOP);
        AppConfig.instance.removeListener(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Undoes the connection made on each resume before teardown.
        PlayerMediaBridge.getInstance().disconnect(this);
        Analytics.instance.onActivityDestroyed(this);
        // Another activity may already hold the pointer from its own callbacks; clearing only when
        // it is still this one avoids nulling theirs.
        if (currentActivity == this) {
            currentActivity = null;
            ScreenUtils.setCurrentActivity(null);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ActivityRestarter sees permission results after the framework and fragments have handled
        // them.
        ActivityRestarter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The registered listener gets the result before the superclass passes it on to fragments.
        if(resultListener != null)
            resultListener.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @CallSuper
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ScreenUtils.setCurrentActivity(this);
        currentActivity = this;
    }

    public final void applyTransitionNames() {
        // setTransitionName exists only from API 21, so older devices skip the loop entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (int i = 0; i < transitionNames.size(); i++) {
                int id = transitionNames.keyAt(i);
                View view = findViewById(id);
                if (view != null)
                    view.setTransitionName(transitionNames.get(id));
            }
        }
    }

    @Override
    public void onBackPressed() {
        boolean isMainActivity = this instanceof MainActivity;
        // A non-main activity at the task root would leave the app on back, so MainActivity is
        // started with its parent stack first and this activity still finishes through super.
        if(isTaskRoot() && !isMainActivity){ /// Main activity handles transition by itself
            Intent mainIntent = new Intent(this, MainActivity.class);
            TaskStackBuilder builder = TaskStackBuilder.create(this);
            builder.addNextIntentWithParentStack(mainIntent);
            builder.startActivities();
        }
        super.onBackPressed();
    }

    // ----------------------------------------------------------------
    // Player
    // ----------------------------------------------------------------

    @Nullable
    public PlayerFacade getPlayerState(){
        return PlayerMediaBridge.getInstance().getPlayerFacade();
    }

    public PlayerService getPlayerService() {
        return PlayerMediaBridge.getInstance().getConnectedPlayer();
    }

    // Remove MinPlayer
    public void removeMiniPlayer() {
        // commitAllowingStateLoss keeps the removal from throwing when called after state has been
        // saved.
        Fragment miniPlayerFrag = getSupportFragmentManager().findFragmentById(R.id.mini_player_container);
        if (miniPlayerFrag != null) {
            getSupportFragmentManager().beginTransaction().remove(miniPlayerFrag).commitAllowingStateLoss();
        }
    }

    // ----------------------------------------------------------------
    // Player service
    // ----------------------------------------------------------------

    public final void bindPlayerService(boolean showPlayer) {
        try {
            // A failure to connect is reported and swallowed so onResume keeps running.
            PlayerMediaBridge.getInstance().connectAndRestore(this, keepPlayer, showPlayer, this);
        } catch (IllegalStateException ex) {
            CrashlyticsHelper.recordException(ex);
        }
    }

    @CallSuper
    @Override
    public void onServiceReady(@NonNull PlayerService playerService) {
        // The callback can arrive after finish() was called; the refresh is skipped then.
        if (isFinishing()) {
            return;
        }

        playerService.getPlayer().getYoutubeController().refresh();
    }

    public boolean isPlayerRunning(){
        return PlayerMediaBridge.getInstance().isConnected();
    }
    public void setKeepPlayer(boolean keepPlayer) {
        this.keepPlayer = keepPlayer;
    }
    public void setShowMiniPlayer(boolean showMiniPlayer){this.showMiniPlayer = showMiniPlayer;}

    public void showMiniPlayerFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Reuses any fragment already holding the tag, whatever its kind; a new FullPlayerFragment
        // is made only when the tag is free.
        Fragment fragment = fragmentManager.findFragmentByTag("mini_player_frag_tag");
        miniPlayerFragment = (BasePlayerFragment) (fragment == null ? new FullPlayerFragment() : fragment);

        fragmentManager
                .beginTransaction()
                .replace(R.id.mini_player_container, miniPlayerFragment, "mini_player_frag_tag")
                .commitAllowingStateLoss();
    }

    public void showMiniPlayerBar() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentByTag("mini_player_frag_tag");
        // Shares the tag with showMiniPlayerFragment, so an existing fragment under it is kept as
        // is; a MiniPlayerFragment is created only when none exists.
        miniPlayerFragment = (BasePlayerFragment) (fragment == null ? new MiniPlayerFragment() : fragment);

        fragmentManager
                .beginTransaction()
                .replace(R.id.mini_player_container, miniPlayerFragment, "mini_player_frag_tag")
                .commitAllowingStateLoss();
    }

    public final void updateNavigation(){
        // Lyrics, bottom-sheet and current-playlist screens skip the rating pop-up.
        if(this instanceof LyricsActivity || this instanceof BottomSheetActivity || this instanceof CurrentPlaylistActivity)
            return;
        RateOuvirMusicaPopUpPresenter.INSTANCE.tryShowPopUp(this);
    }
}
