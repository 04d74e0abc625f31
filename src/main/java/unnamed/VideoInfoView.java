/*
 * Frame layout that shows a loading thumbnail, a fade overlay, an error panel and a lazily created
 * web view, and animates its video window between expanded and shrunk sizes. All web view work
 * goes through runOnWebView, which posts to the main thread and creates the view on first use.
 * Every web view method is therefore asynchronous and runs in posting order. sizeState follows the
 * animation: shrink and expand cancel any running animator, set a transitional state and set the
 * final state when their AnimatorSet ends. Touches reach the web view only through
 * dispatchTouchToWebView.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fennenex.ouvirmusica.CustomViews.LoadingView;
import com.fennenex.ouvirmusica.R;

public class VideoInfoView extends FrameLayout {
    /**
     * Set by showError and cleared by clearError; while true, toggleSize always shrinks.
     */
    public boolean errorShown;
    public FrameLayout fadeContainer;
    public ErrorListener listener;
    public FrameLayout loadingContainer;
    public LoadingView loadingStar;
    public int loadingStarSize;
    public RequestManager imageLoader;
    /**
     * Kept so that a web view created after setJavascriptInterface still gets the interface
     * attached on creation.
     */
    public PlayerStateHolder jsInterface;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Running size animation, or null; it is cancelled before a new one starts, so only one
     * animator drives the video window.
     */
    public AnimatorSet sizeAnimator = null;
    public SizeState sizeState = SizeState.EXPANDED;
    public LinearLayout errorView;
    public TextView errorTypeText;
    public ImageView thumbnailView;
    public ViewGroup videoWindow;
    public YoutubeWebView webView;
    /**
     * Id from the last setVideoInfo; loadThumbnail compares against it to skip reloading the same
     * thumbnail.
     */
    public String videoId;
    public String thumbnailUrl;

    /**
     * The transitional states let shrink and expand ignore repeat requests while their animation
     * runs.
     */
    public enum SizeState {
        EXPANDING,
        EXPANDED,
        SHRINKING,
        SHRUNK;

    }

    public interface ErrorListener {
        void onError();
    }

    public interface UrlCallback {
        void onUrl(@NonNull String url);
    }

    public interface WebViewAction {
        void onWebView(YoutubeWebView webView);
    }

    public VideoInfoView(Context context) {
        super(context);
        this.errorShown = false;
        this.initViews(context);
    }

    /**
     * In edit mode the listener is not stored, so web view creation failures are reported to no
     * one.
     */
    public VideoInfoView(Context context, ErrorListener listener) {
        this(context);
        if(this.isInEditMode()) {
            return;
        }

        this.listener = listener;
    }

    /**
     * Returns false without dispatching, so neither this view nor its children get touches
     * directly.
     */
    @Override  // android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * hideViews also hides the loading container along with the error panel.
     */
    public final void clearError() {
        this.errorShown = false;
        this.hideViews();
    }

    public void seekWebView(float seconds) {
        this.runOnWebView((YoutubeWebView youtubeWebView) -> {
            if(youtubeWebView != null) {
                youtubeWebView.seekPlayer(seconds);
            }
        });
    }

    /**
     * Order matters: clearError hides the loading container, which is shown again if info is ready
     * or an id exists. Example: infoOk false with id "abc" shows the container and thumbnail but
     * fades the overlay out and zooms the web view out. videoId is assigned last because
     * loadThumbnail compares against the previous id.
     */
    public void setVideoInfo(boolean infoOk, String newId, String name) {
        this.loadingStar.adjustForParentScale(this.loadingStarSize);
        this.clearError();
        if(infoOk || newId != null) {
            this.loadingContainer.setVisibility(View.VISIBLE);
        }
        else {
            this.loadingContainer.setVisibility(View.GONE);
        }

        // A null id hides the thumbnail and reveals the web view instead.
        if(newId != null) {
            this.loadThumbnail(newId);
        }
        else {
            this.hideThumbnail();
        }

        if(infoOk) {
            this.loadingStar.show();
            this.fadeContainer.animate().alpha(1.0f).setDuration(500L).start();
        }
        else {
            this.fadeContainer.animate().alpha(0.0f).setDuration(500L).start();
            this.loadingStar.hideWithDelay();
            this.invalidate();
            this.runOnWebView((YoutubeWebView youtubeWebView) -> {
                if(youtubeWebView != null) {
                    youtubeWebView.zoomOut();
                }
            });
        }

        this.videoId = newId;
    }

    /**
     * Only NO_CONNECTION delays the fade-in, by 3000 ms. Any other error type shows immediately,
     * and unlisted types use the unavailable text.
     */
    public void showError(BasePlayer.ErrorType error, FloatingLyricsView.PanelState panelState) {
        int delay = 0;
        switch(error) {
            case WRONG_ID: {
                this.errorTypeText.setText(R.string.video_not_found);
                break;
            }
            case NO_CONNECTION: {
                delay = 3000;
                this.errorTypeText.setText(R.string.no_conection);
                break;
            }
            case SONG_UNAVAILABLE: {
                this.errorTypeText.setText(R.string.video_unavailable);
                break;
            }
            default: {
                this.errorTypeText.setText(R.string.video_unavailable);
            }
        }

        this.errorShown = true;
        // If the panel is already visible, only the text changes and the fade is not restarted.
        if(this.errorView.getVisibility() != View.VISIBLE) {
            this.errorView.setAlpha(0.0f);
            this.errorView.setVisibility(View.VISIBLE);
            // The loading container is hidden only after the fade-in finishes.
            this.errorView.animate().setStartDelay(delay).alpha(1.0f).withEndAction(() -> VideoInfoView.this.loadingContainer.setVisibility(View.GONE));
        }

        // An error while the lyrics panel is expanded shrinks the video, subject to shrink's
        // landscape check.
        if(panelState == FloatingLyricsView.PanelState.EXPANDED) {
            this.shrink();
        }
    }

    /**
     * Returns early when the id equals videoId; TextUtils.equals treats two nulls as equal.
     * Otherwise it clears the view to transparent and loads the centre-cropped image with Glide,
     * showing the md_grey_900 placeholder meanwhile.
     */
    public final void loadThumbnail(String newId) {
        if(TextUtils.equals(this.videoId, newId)) {
            return;
        }

        this.thumbnailUrl = String.format("http://img.youtube.com/vi/%s/0.jpg", newId);
        this.thumbnailView.setImageResource(R.color.transparent);
        this.thumbnailView.setBackgroundResource(R.color.transparent);
        this.thumbnailView.setVisibility(View.VISIBLE);
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> thumbnailRequest = this.imageLoader.load(this.thumbnailUrl);
        thumbnailRequest.placeholder(R.color.md_grey_900);
        thumbnailRequest.centerCrop();
        thumbnailRequest.into(this.thumbnailView);
        this.fadeContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only in landscape, and only when not already shrunk or shrinking.
     */
    public void shrink() {
        if(ScreenUtils.getOrientation(this.getContext()) != Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }

        if(this.sizeState == SizeState.SHRUNK || this.sizeState == SizeState.SHRINKING) {
            return;
        }

        this.cancelAnimation();
        // Set after cancelAnimation because cancelling a running AnimatorSet still fires
        // onAnimationEnd, whose state write would otherwise be left in place.
        this.sizeState = SizeState.SHRINKING;
        int topMargin = this.getResources().getDimensionPixelSize(R.dimen.full_screen_video_pressed_top_margin);
        int bottomMargin = this.getResources().getDimensionPixelSize(R.dimen.full_screen_video_pressed_bottom_margin);
        // Example: height 1000, top margin 100 and bottom margin 200 give scaleY 0.7, pivotScale
        // 0.3 and pivotY 100/(1000*0.3)=0.333. The pivot then sits at y 333, so the scaled top
        // lands at 333*0.3=100 and the bottom at 333+0.7*667≈800, matching both margins.
        float scaleY = ((float)(this.getHeight() - bottomMargin - topMargin)) / ((float)this.getHeight());
        float pivotScale = 1.0f - scaleY;
        float pivotY = ((float)topMargin) / (((float)this.getHeight()) * pivotScale);
        // X scale uses the same factor to keep the aspect ratio. With pivot X at 0 the window
        // shrinks toward the left, and moving it by half the freed width (0.3*width/2) centres it
        // again.
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(this.videoWindow, View.TRANSLATION_X, new float[]{(pivotScale * ((float)this.getWidth())) / 2f});
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this.videoWindow, View.SCALE_X, new float[]{scaleY});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this.videoWindow, View.SCALE_Y, new float[]{scaleY});
        AnimatorSet shrinkAnimator = new AnimatorSet();
        shrinkAnimator.setDuration(100L);
        shrinkAnimator.playTogether(new Animator[]{scaleXAnimator, scaleYAnimator, translationXAnimator});
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override  // android.animation.AnimatorListenerAdapter
            public void onAnimationStart(Animator animation) {
                // Raised above its siblings so the shrunk window draws over the overlays; the
                // pivots are applied as the animation starts.
                VideoInfoView.this.videoWindow.bringToFront();
                VideoInfoView.this.videoWindow.setPivotX(0.0f);
                VideoInfoView.this.videoWindow.setPivotY(((float)VideoInfoView.this.getHeight()) * pivotY);
            }

            @Override  // android.animation.AnimatorListenerAdapter
            public void onAnimationEnd(Animator animation) {
                VideoInfoView.this.sizeState = SizeState.SHRUNK;
            }
        };
        shrinkAnimator.addListener(listener);
        this.sizeAnimator = shrinkAnimator;
        this.sizeAnimator.start();
    }

    /**
     * Shrinks when expanded, expanding or showing an error, and expands otherwise; while an error
     * is shown it never expands.
     */
    public void toggleSize() {
        if(this.sizeState == SizeState.EXPANDED || this.sizeState == SizeState.EXPANDING || this.errorShown) {
            this.shrink();
            return;
        }

        this.expand();
    }

    public final void cancelAnimation() {
        if(this.sizeAnimator != null) {
            this.sizeAnimator.cancel();
            this.sizeAnimator = null;
        }
    }

    /**
     * The event is handed over later, when the posted task runs on the main thread.
     */
    public void dispatchTouchToWebView(MotionEvent event) {
        this.runOnWebView((YoutubeWebView youtubeWebView) -> {
            if(youtubeWebView != null) {
                youtubeWebView.dispatchTouchEvent(event);
            }
        });
    }

    /**
     * Reverses shrink by animating scale to 1 and translation to 0. Unlike shrink, it has no
     * orientation check, and the pivots shrink set are left as they are, which has no effect at
     * scale 1.
     */
    public void expand() {
        if(this.sizeState != SizeState.EXPANDED && this.sizeState != SizeState.EXPANDING) {
            this.cancelAnimation();
            this.sizeState = SizeState.EXPANDING;
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this.videoWindow, View.SCALE_X, new float[]{1f});
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this.videoWindow, View.SCALE_Y, new float[]{1f});
            ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(this.videoWindow, View.TRANSLATION_X, new float[]{0f});
            AnimatorSet expandAnimator = new AnimatorSet();
            expandAnimator.setDuration(100L);
            expandAnimator.playTogether(new Animator[]{scaleXAnimator, scaleYAnimator, translationXAnimator});
            AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
                @Override  // android.animation.AnimatorListenerAdapter
                public void onAnimationStart(Animator animation) {
                }

                @Override  // android.animation.AnimatorListenerAdapter
                public void onAnimationEnd(Animator animation) {
                    VideoInfoView.this.sizeState = SizeState.EXPANDED;
                }
            };
            expandAnimator.addListener(listener);
            this.sizeAnimator = expandAnimator;
            this.sizeAnimator.start();
        }
    }

    /**
     * The callback runs on the main thread and gets an empty string when the web view could not be
     * created.
     */
    public void requestUrl(UrlCallback callback) {
        this.runOnWebView((YoutubeWebView youtubeWebView) -> {
            if(youtubeWebView != null) {
                callback.onUrl(youtubeWebView.getUrl());
                return;
            }

            callback.onUrl("");
        });
    }

    public SizeState getSizeState() {
        return this.sizeState;
    }

    // Lazily creates the web view on the main thread, then hands it (or null on failure) to the action.
    public final synchronized void runOnWebView(@NonNull WebViewAction action) {
        // Each call posts its own task, and tasks run in posting order, so later actions see a web
        // view created by an earlier one. If construction throws, webView stays null, the action
        // receives null and the next task tries again.
        this.mainHandler.post(() -> {
            if(this.webView == null) {
                try {
                    this.webView = new YoutubeWebView(this.getContext());
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
                    this.webView.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.transparent));
                    this.videoWindow.addView(this.webView, layoutParams);
                    // Reapplies an interface stored before the web view existed. This call posts
                    // another task, so the interface is attached only after the current action has
                    // run.
                    this.setJavascriptInterface(this.jsInterface);
                }
                catch(RuntimeException e) {
                    e.printStackTrace();
                    CrashlyticsHelper.recordException(e);
                    if(this.listener != null) {
                        this.listener.onError();
                    }
                }
            }

            action.onWebView(this.webView);
        });
    }

    public void hideViews() {
        this.loadingContainer.setVisibility(View.GONE);
        this.errorView.setVisibility(View.GONE);
    }

    /**
     * The web view is made visible asynchronously, while the thumbnail is hidden at once.
     */
    public final void hideThumbnail() {
        this.runOnWebView((YoutubeWebView youtubeWebView) -> {
            if(youtubeWebView != null) {
                youtubeWebView.setVisibility(View.VISIBLE);
            }
        });

        this.thumbnailView.setVisibility(View.GONE);
    }

    /**
     * The thumbnail and loading star are looked up inside the loading container, so hiding that
     * container hides them too. Clipping is turned off so the scaled video window can draw outside
     * its parent.
     */
    public final void initViews(Context context) {
        FrameLayout.inflate(context, R.layout.video_info_views, this);
        this.loadingContainer = (FrameLayout)this.findViewById(R.id.load);
        this.fadeContainer = (FrameLayout)this.findViewById(R.id.fade);
        this.thumbnailView = (ImageView)this.loadingContainer.findViewById(R.id.loading_thumb);
        this.loadingStar = (LoadingView)this.loadingContainer.findViewById(R.id.loading_star);
        this.errorView = (LinearLayout)this.findViewById(R.id.error);
        this.errorTypeText = (TextView)this.findViewById(R.id.error_type);
        this.videoWindow = (ViewGroup)this.findViewById(R.id.video_views_window);
        this.setClipToPadding(false);
        this.setClipChildren(false);
        // In edit mode, Glide and the star size are not set up.
        if(this.isInEditMode()) {
            return;
        }

        this.imageLoader = Glide.with(context);
        this.loadingStarSize = this.getResources().getDimensionPixelSize(R.dimen.loading_star_video_size);
        this.expand();
    }

    /**
     * Always removes the "JSInterface" registration first, so passing null only removes it.
     */
    @SuppressLint("AddJavascriptInterface")
    public void setJavascriptInterface(PlayerStateHolder jsInterface) {
        this.jsInterface = jsInterface;
        this.runOnWebView((YoutubeWebView youtubeWebView) -> {
            if(youtubeWebView != null) {
                youtubeWebView.removeJavascriptInterface("JSInterface");
                if(jsInterface != null) {
                    youtubeWebView.addJavascriptInterface(jsInterface, "JSInterface");
                }
            }
        });
    }

    /**
     * Readjusts the loading star whenever this view's horizontal scale changes.
     */
    @Override  // android.view.View
    public void setScaleX(float scaleX) {
        super.setScaleX(scaleX);
        this.loadingStar.adjustForParentScale(this.loadingStarSize);
    }

    public void setYoutubeWebViewListener(YoutubeWebView.UrlListener listener) {
        this.runOnWebView((YoutubeWebView youtubeWebView) -> {
            if(youtubeWebView != null) {
                youtubeWebView.setListener(listener);
            }
        });
    }

    public void loadUrl(String url) {
        this.runOnWebView((YoutubeWebView youtubeWebView) -> {
            if(youtubeWebView != null) {
                youtubeWebView.loadVideo(url);
            }
        });
    }

    public void pauseWebView() {
        this.runOnWebView((YoutubeWebView youtubeWebView) -> {
            if(youtubeWebView != null) {
                youtubeWebView.pausePlayer();
            }
        });
    }

    public void playWebView() {
        this.runOnWebView((YoutubeWebView youtubeWebView) -> {
            if(youtubeWebView != null) {
                youtubeWebView.playPlayer();
            }
        });
    }

    /**
     * Forwards the context to the web view once the posted task runs; nothing happens if creation
     * failed.
     */
    public void attachContext(@NonNull Context context) {
        this.runOnWebView((YoutubeWebView youtubeWebView) -> {
            if(youtubeWebView != null) {
                youtubeWebView.loadPlayerLater(context);
            }
        });
    }
}
