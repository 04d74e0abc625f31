/*
 * Shows overlay controls for the video playing in the PlayerService's youtube controller, and
 * manages fullscreen and orientation while it does. When the service connects, the container is
 * handed to the controller, buttons and gestures are bound, and a player listener is registered;
 * onStop removes that listener. The listener updates the play/pause icon and reschedules a
 * 5-second auto-hide on delayHandler. showControls and hideControls toggle lyricsVisible, the
 * blurred thumbnail background and the button bar, and report each change to the
 * LyricsVideoListener. The fullscreen button locks the activity's orientation. With system
 * auto-rotate on, an OrientationListener later releases that lock through resetOrientation.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.graphics.Bitmap;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.fennenex.ouvirmusica.R;
import com.fennenex.ouvirmusica.Services.PlayerService;

public class LyricsVideoFragment extends PlayerServiceFragment {

    /**
     * The inflated layout; setupGestures installs the touch listener on it and
     * onConfigurationChanged watches its pre-draw.
     */
    public View rootView;
    public Group landscapeControlGroup;
    public View buttonsView;
    /**
     * The parent passed to onCreateView; the youtube controller receives it as the view it
     * attaches to.
     */
    public ViewGroup container;
    public ImageView backgroundBlur;
    public ImageView playPauseButton;
    public View backButton;
    public View nextButton;
    public ImageView fullscreenButton;
    public TextView titleDashArtistText;
    /**
     * Set once the sensor reports an orientation that matches the current immersive state; after
     * that, a non-matching report releases the orientation lock.
     */
    public boolean autoRotating;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment; it carries only the 5-second auto-hide.
     */
    public Handler delayHandler = new Handler();
    /**
     * True while the controls overlay is shown; loadThumbnail and hideControlsRunnable both do
     * nothing when it is false.
     */
    public boolean lyricsVisible;
    public ImageBlurHelper blurHelper;
    public ImageColorHelper colorHelper;
    public RequestManager playerViewModel;
    public LyricsVideoListener listener;
    public OrientationListener orientationListener;
    /**
     * Posted 5000 ms after loading, preparation or the end of a touch; when it runs after the
     * controls are already hidden, it does nothing.
     */
    public Runnable hideControlsRunnable = () -> {
        if (lyricsVisible) {
            getPlayerFacade().getYoutubeController().showLoading();
            hideControls(false);
        }
    };
    /**
     * Each callback moves its work onto the UI thread and runs only while the fragment is added to
     * an activity; callbacks not overridden here keep the no-op behaviour.
     */
    public PlayerFacade.PlayerListener playerListener = new PlayerFacade.NoOpPlayerListener() {

        @Override
        public void onSongLoading(int state) {
            Activity a = getActivity();
            if (isAdded() && a != null) {
                a.runOnUiThread(() -> {
                    playPauseButton.setImageResource(R.drawable.ic_player_play_desativado);
                    delayHandler.removeCallbacks(hideControlsRunnable);
                    // Removing before posting leaves at most one pending auto-hide, so repeated
                    // loading events restart the 5-second countdown instead of stacking hides.
                    delayHandler.postDelayed(hideControlsRunnable, 5000);
                });
            }
        }

        @Override
        public void onSongSwitched(BaseSong oldSong, BaseSong newSong, boolean startedPlaying) {
            Activity a = getActivity();
            if (isAdded() && a != null) {
                a.runOnUiThread(() -> {
                    Context context = getContext();
                    // The fragment can lose its context between the post and the run, so the title
                    // update is skipped in that case.
                    if (context == null) {
                        return;
                    }
                    titleDashArtistText.setText(String.format("%s - %s", newSong.getArtistNameOrDefault(context), newSong.getDisplayName(context)));
                });
            }
        }

        @Override
        public void onSongUpdated(BaseSong updatedBaseSong) {
            Activity a = getActivity();
            if (isAdded() && a != null) {
                a.runOnUiThread(() -> {
                    playPauseButton.setImageResource(R.drawable.ic_player_play_ativado);
                    // Cancels the pending auto-hide without posting a new one, so the controls
                    // stay up until a later event schedules another.
                    delayHandler.removeCallbacks(hideControlsRunnable);
                });
            }
        }

        @Override
        public void onSongPrepared(@NonNull BaseSong song) {
            Activity a = getActivity();
            if (isAdded() && a != null) {
                a.runOnUiThread(() -> {
                    playPauseButton.setImageResource(R.drawable.ic_player_pause_ativado);
                    delayHandler.removeCallbacks(hideControlsRunnable);
                    delayHandler.postDelayed(hideControlsRunnable, 5000);
                });
            }
        }
    };

    /**
     * Loads the background only while the controls are shown. The image address is built from the
     * controller's getTitle value and stays null when that value is empty. The request shows a
     * dark grey placeholder, then applies colorHelper and blurHelper in that order before drawing
     * into backgroundBlur.
     */
    public void loadThumbnail() {
        if (!lyricsVisible) {
            return;
        }

        PlayerFacade player = getPlayerFacade();
        if (player == null) {
            return;
        }

        String url = null;
        String videoId = player.getYoutubeController().getTitle();
        if (!TextUtils.isEmpty(videoId)) {
            url = String.format("http://img.youtube.com/vi/%s/0.jpg", videoId);
        }

        RequestBuilder<Bitmap> builder = playerViewModel.asBitmap().load(url);
        builder.placeholder(R.color.md_grey_900);
        builder.transform(colorHelper, blurHelper);
        builder.preload();
        builder.into(backgroundBlur);
    }

    /**
     * Picks the play/pause icon in priority order: an error state gives the disabled icon, playing
     * or loading gives pause, and anything else gives play. The title reads "artist - name" and is
     * cleared when no song is current.
     */
    public final void updateControls() {
        PlayerService service = getPlayerService();
        if (service == null) {
            return;
        }

        PlayerFacade player = service.getPlayer();
        if (player.isInError()) {
            playPauseButton.setImageResource(R.drawable.play_desativo);
        } else if (player.isPlayingOrLoading()) {
            playPauseButton.setImageResource(R.drawable.ic_player_pause_ativado);
        } else {
            playPauseButton.setImageResource(R.drawable.ic_player_play_ativado);
        }

        // The fullscreen icon is chosen from the result of isLandscape().
        if (!isLandscape()) {
            fullscreenButton.setImageResource(R.drawable.ic_letra_video_landscape_minimizar);
        } else {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_white_24dp);
        }

        BaseSong currentSong = player.getCurrentSong();
        if (currentSong != null) {
            titleDashArtistText.setText(String.format("%s - %s", currentSong.getArtistNameOrDefault(service), currentSong.getDisplayName(service)));
        } else {
            titleDashArtistText.setText("");
        }
    }

    /**
     * A second handler for the 100 ms delayed hide that a tap triggers; the runnable skips the
     * hide if the activity is finishing or the fragment is hidden.
     */
    public Handler hideHandler = new Handler();
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null && !getActivity().isFinishing() && !isHidden()) {
                hideControls(false);
            }
        }
    };

    /**
     * Cancels only the tap-triggered hide; the 5-second auto-hide on delayHandler is unaffected.
     */
    public final void cancelHide() {
        hideHandler.removeCallbacks(hideRunnable);
    }

    @SuppressLint("WrongConstant")
    @SuppressWarnings("deprecation")
    public final boolean isImmersiveMode() {
        // requireActivity throws IllegalStateException when the fragment is not attached. On API
        // 19 and later the state is read from the decor view's SYSTEM_UI_FLAG_FULLSCREEN bit;
        // before that, from the window's FLAG_FULLSCREEN.
        Activity activity = requireActivity();

        if (Build.VERSION.SDK_INT >= 19) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            return (flags & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            return (params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
    }

    @SuppressWarnings("deprecation")
    public void enterImmersiveMode() {
        // Returns early when there is no live activity, when the fragment is hidden, or when
        // immersive mode is already on, so the flags are not applied twice.
        if (getActivity() == null || getActivity().isFinishing() || isHidden()) {
            return;
        }

        if (isImmersiveMode()) {
            return;
        }

        if (getView() != null) {
            getView().setBackgroundResource(R.color.black);
        }

        Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= 19) {
            // The new bits are OR-ed into the current visibility, so system UI flags set elsewhere
            // are kept; IMMERSIVE_STICKY lets the bars reappear briefly on a swipe and hide again.
            int flags = window.getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            window.getDecorView().setSystemUiVisibility(flags);
        } else {
            // Before API 19 fullscreen relies on the window flag, with low-profile mode dimming
            // the system bars.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    /**
     * Always cancels a pending tap-hide first. With needsDelay, it reposts that hide for 100 ms,
     * and hideRunnable later calls back here with false. Without it, the controls are hidden at
     * once and the listener is told.
     */
    public void hideControls(boolean needsDelay) {
        cancelHide();
        if (needsDelay) {
            hideHandler.postDelayed(hideRunnable, 100);
        } else {
            lyricsVisible = false;
            backgroundBlur.setVisibility(View.GONE);
            buttonsView.setVisibility(View.GONE);
            // Clearing the drawable drops the thumbnail bitmap from the hidden view.
            backgroundBlur.setImageDrawable(null);
            if (listener != null) {
                listener.onHidden();
            }
        }
    }

    /**
     * Attaches the container on every service change; the video view is shown only when the player
     * is in YOUTUBE_VIDEO mode and the caller asked for it.
     */
    public void onServiceChanged(@NonNull PlayerService service, boolean showOnStart) {
        this.registerListeners(service);

        if (service.getPlayer().getPlayerMode() == PlayerFacade.PlayerMode.YOUTUBE_VIDEO && showOnStart) {
            showVideo(service);
        }
    }

    public final void registerListeners(@NonNull PlayerService service) {
        // Sets the container before attachView, so the controller has it when it attaches.
        service.getPlayer().getYoutubeController().setContainer(container);
        service.getPlayer().getYoutubeController().attachView(container);
    }

    public final boolean isLandscape() {
        return ScreenUtils.getScreenOrientation(requireActivity()) == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Creates the listener only once and reuses it after that. Each call clears autoRotating, so
     * the sensor must first report an orientation matching the immersive state before a
     * non-matching report can reset the lock. For example, a report matching the state sets
     * autoRotating, and a later report that does not match calls resetOrientation.
     */
    public final void enableOrientationListener() {
        if (orientationListener == null) {
            this.orientationListener = new OrientationListener(this.getActivity(),
                  new OrientationListener.OrientationCallback() {
                      @Override
                      public void onOrientationChanged(int orientation) {
                          if (matchesOrientationState(orientation)) {
                              autoRotating = true;
                          } else if (autoRotating) {
                              resetOrientation();
                          }
                      }
                  });
        }
        autoRotating = false;
        orientationListener.start();
    }

    public void toggleOrientation() {
        // Locks to sensor portrait when immersive and to sensor landscape otherwise. If system
        // auto-rotate is off, the lock stays until resetOrientation runs, for example from
        // onResume.
        Activity activity = getActivity();
        PlayerFacade player = getPlayerFacade();
        if (activity == null || activity.isFinishing() || player == null) {
            return;
        }

        if (isImmersiveMode()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        if (!OrientationListener.isAutoRotateEnabled(activity.getContentResolver())) {
            return;
        }

        enableOrientationListener();
    }

    /**
     * Landscape matches while immersive and portrait matches while not; any other orientation
     * value never matches.
     */
    public final boolean matchesOrientationState(int orientation) {
        return (isImmersiveMode() && orientation == Configuration.ORIENTATION_LANDSCAPE) ||
                (!isImmersiveMode() && orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    public void updateFullscreenState() {
        // When isLandscape() is true, immersive mode is left. Otherwise it is entered, but only
        // while the player is in YOUTUBE_VIDEO mode.
        if (isLandscape()) {
            exitImmersiveMode();
        } else {
            if (getPlayerFacade() != null && getPlayerFacade().getPlayerMode() == PlayerFacade.PlayerMode.YOUTUBE_VIDEO) {
                enterImmersiveMode();
            }
        }
    }

    public void pauseVideo() {
        if (getPlayerFacade() != null && getPlayerFacade().getPlayerMode() == PlayerFacade.PlayerMode.YOUTUBE_VIDEO) {
            getPlayerFacade().getYoutubeController().hideError();
        }
    }

    public void stopVideo() {
        if (getPlayerFacade() != null) {
            getPlayerFacade().getYoutubeController().setRepeatEnabled(true);
        }
    }

    /**
     * Stops and discards the listener, so the next enableOrientationListener builds a new one.
     * SCREEN_ORIENTATION_UNSPECIFIED hands the choice of orientation back to the system.
     */
    public final void resetOrientation() {
        if (orientationListener != null) {
            orientationListener.stop();
        }
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        autoRotating = false;
        orientationListener = null;
    }

    public void setListener(LyricsVideoListener listener) {
		this.listener = listener;
	}

	/**
	 * Runs after a configuration change. It sets the landscape button group from isLandscape(),
	 * reloads the thumbnail (a no-op while hidden) and hides the controls at once when
	 * isLandscape() is true.
	 */
	public final void refreshLayout() {
        landscapeControlGroup.setVisibility(isLandscape() ? View.GONE : View.VISIBLE);

        loadThumbnail();

        if (isLandscape()) {
            hideControls(false);
        }

        PlayerFacade player = getPlayerFacade();
        if (player != null) {
            player.getYoutubeController().showLoading();
        }
    }

    public final void bindBackButton() {
        backButton.setOnClickListener(view -> getPlayerFacade().onPreviousPressed());
    }

    public final void setupControls() {
        // The landscape group starts hidden until showControls or refreshLayout decides. The
        // play/pause binding needs a connected service, which onServiceConnected provides.
        landscapeControlGroup.setVisibility(View.GONE);
        bindFullscreenButton();
        bindNextButton();
        bindPlayPauseButton();
        bindBackButton();
        setupGestures();
    }

    public final void bindFullscreenButton() {
        fullscreenButton.setOnClickListener(view -> toggleOrientation());
    }

    public final void bindNextButton() {
        nextButton.setOnClickListener(view -> getPlayerFacade().onNextPressed());
    }

    public final void bindPlayPauseButton() {
        // Captures the service present at bind time. When no service is connected, no click
        // listener is set at all.
        PlayerService service = getPlayerService();
        if (service == null) {
            return;
        }

        playPauseButton.setOnClickListener(view -> service.getPlayer().onPlayPausePressed());
    }

    public final void setupGestures() {
        // On a single tap, a SHRINKING or SHRUNK size state shows the controls; any other state
        // starts the 100 ms delayed hide.
        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                PlayerFacade player = getPlayerFacade();
                if (player == null) {
                    return super.onSingleTapUp(e);
                }

                MusicScreen musicScreen = player.getYoutubeController();
                musicScreen.onDestroy();

                VideoInfoView.SizeState sizeState = musicScreen.getSizeState();
                if (sizeState == VideoInfoView.SizeState.SHRINKING ||
                        sizeState == VideoInfoView.SizeState.SHRUNK) {
                    showControls();
                } else {
                    hideControls(true);
                }
                return super.onSingleTapUp(e);
            }
        });

        rootView.setOnTouchListener((v, e) -> {
            // Any touch cancels the auto-hide. Releasing or cancelling the touch restarts the
            // 5-second countdown, but only while playing.
            delayHandler.removeCallbacks(hideControlsRunnable);

            int action = e.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (getPlayerFacade().isPlaying()) {
                    delayHandler.postDelayed(hideControlsRunnable, 5000);
                }
            }
            // Single-pointer touches are also forwarded to the controller when the screen is not
            // in landscape. MotionEvent.obtain makes a copy, so the controller gets its own event
            // object rather than the one the framework dispatches.
            PlayerService service = PlayerMediaBridge.getInstance().getConnectedPlayer();
            if (service != null && ScreenUtils.getScreenOrientation(service) != Configuration.ORIENTATION_LANDSCAPE && e.getPointerCount() == 1) {
                MotionEvent newEvent = MotionEvent.obtain(e);
                service.getPlayer().getYoutubeController().dispatchTouchEvent(newEvent);
            }

            gestureDetector.onTouchEvent(e);
            // Returning false does not consume the event, so normal view handling still gets it.
            return false;
        });
    }

    @Override
    public void onServiceConnected(@NonNull PlayerService service) {
        super.onServiceConnected(service);
        // Skipped when the fragment is not attached. The order matters: the container is set
        // before the fullscreen state, the controls are bound before their icons are refreshed,
        // and the listener is added last.
        if (isAdded() && getActivity() != null) {
            service.getPlayer().getYoutubeController().setContainer(container);
            updateFullscreenState();
            setupControls();
            updateControls();
            service.getPlayer().addListener(playerListener);
        }
    }

    public void setVideoVisibility(int visibility) {
        if (getPlayerFacade() != null) {
            getPlayerFacade().getYoutubeController().setVisibility(visibility);
        }
        // Any value other than VISIBLE, whether INVISIBLE or GONE, also leaves immersive mode.
        if (visibility != View.VISIBLE) {
            exitImmersiveMode();
        }
    }

    public void showVideo(@NonNull PlayerService service) {
        // The controller is always made visible. The fragment's own view is made visible only
        // while the fragment is resumed.
        service.getPlayer().getYoutubeController().setVisibility(View.VISIBLE);
        if (isResumed() && getActivity() != null) {
            if (getView() != null) {
                getView().setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public void exitImmersiveMode() {
        if (getActivity() == null || getActivity().isFinishing() || isHidden()) {
            return;
        }

        // From API 23 the six immersive bits are cleared and the other bits are kept. Below 23,
        // including 19–22 where enterImmersiveMode used the flag path, the whole visibility is
        // replaced by LAYOUT_STABLE. The window fullscreen flag is cleared in both cases.
        Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= 23) {
            int flags = window.getDecorView().getSystemUiVisibility();
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            flags &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
            flags &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            window.getDecorView().setSystemUiVisibility(flags);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getView() != null) {
            getView().setBackgroundResource(R.color.transparent);
        }
    }

    public void showControls() {
        cancelHide();
        // lyricsVisible must be set before loadThumbnail, which returns early when it is false.
        // The fullscreen button is hidden on tablets.
        lyricsVisible = true;
        loadThumbnail();
        landscapeControlGroup.setVisibility(isLandscape() ? View.GONE : View.VISIBLE);
        backgroundBlur.setVisibility(View.VISIBLE);
        buttonsView.setVisibility(View.VISIBLE);
        if (!ScreenUtils.isTabletDevice()) {
            fullscreenButton.setVisibility(View.VISIBLE);
        } else {
            fullscreenButton.setVisibility(View.GONE);
        }
        if (listener != null) {
            listener.onShown();
        }
    }

    public void showVideoMode(boolean isPlaying) {
        if (getPlayerFacade() != null) {
            // Acts only when the player is not already in a youtube mode. The current song is read
            // before the switch, and the controller is kept INVISIBLE, which keeps its layout,
            // until the song is played with the same isPlaying flag.
            if (!getPlayerFacade().getPlayerMode().isYoutubeMode()) {
                BaseSong currentSong = getPlayerFacade().getCurrentSong();
                getPlayerFacade().getYoutubeController().setVisibility(View.INVISIBLE);
                getPlayerFacade().switchToYoutubeVideo(isPlaying);
                getPlayerFacade().getYoutubeController().playSong(currentSong, isPlaying);
            }
        }
    }

    @Override
    public String getScreenName() {
        return "LyricsVideoFragment";
    }

    public void setCallback(LyricsVideoCallback callback) {

    }

    @Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
        // New sizes are not applied until the next layout pass, so refreshLayout is deferred to
        // the next pre-draw. The listener removes itself so it runs once, and returning false
        // cancels that frame so the next draw shows the refreshed layout.
        rootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                refreshLayout();
                return false;
            }
        });
	}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container. The Glide manager follows this fragment's lifecycle. All the control
        // views are looked up inside buttonsView.
        Context ctx = requireContext();

        this.container = container;
        playerViewModel = Glide.with(this);
        blurHelper = new ImageBlurHelper(ctx);
        colorHelper = new ImageColorHelper(ctx);

        rootView = inflater.inflate(R.layout.fragment_lyrics_video, container, false);
        backgroundBlur = rootView.findViewById(R.id.background_blur);
        buttonsView = rootView.findViewById(R.id.video_buttons);
        titleDashArtistText = buttonsView.findViewById(R.id.title_dash_artist_text);
        landscapeControlGroup = buttonsView.findViewById(R.id.landscape_control_btns);
        playPauseButton = buttonsView.findViewById(R.id.play_pause_btn);
        backButton = buttonsView.findViewById(R.id.back_btn);
        nextButton = buttonsView.findViewById(R.id.next_btn);
        fullscreenButton = buttonsView.findViewById(R.id.video_button_fullscreen);
        return rootView;
    }

    @Override
    public void onDetach() {
        // Immersive mode is left before super.onDetach, while getActivity still returns the
        // activity; exitImmersiveMode does nothing once it is null.
        if (orientationListener != null) {
            orientationListener.stop();
        }
        exitImmersiveMode();
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ScreenUtils.isTabletDevice()) {
            fullscreenButton.setVisibility(View.VISIBLE);
        } else {
            fullscreenButton.setVisibility(View.GONE);
        }
        // Clears any orientation lock left from an earlier fullscreen toggle each time the
        // fragment resumes.
        resetOrientation();
    }

    @Override
    public void onStop() {
        // The listener is added again on the next onServiceConnected.
        super.onStop();
        if (getPlayerFacade() != null) {
            getPlayerFacade().removeListener(playerListener);
        }
    }

    public interface LyricsVideoCallback {

    }

    /**
     * onShown is called from showControls and onHidden from an immediate hideControls.
     */
    public interface LyricsVideoListener {
        void onShown();

        void onHidden();
    }

}
