/*
 * Shows the current player playlist as a bottom sheet over a mask, and closes by stretching a
 * transparent spacer row until the list slides off screen. The list is built only once the player
 * service is ready; then the list is filled and a playlist listener is registered, which onDestroy
 * removes again. Clicking a song, emptying the playlist, hiding the sheet, back, or a
 * configuration change all end in animateOutAndFinish, which isClosing guards against running
 * twice. Drag-sorting moves rows in the adapter at once and sends a single net move to the player
 * when the drag ends.
 */
package com.fennenex.ouvirmusica.Activities.Playlist;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.fennenex.ouvirmusica.Activities.LetrasBaseActivity;
import com.fennenex.ouvirmusica.CustomViews.DrawableRecyclerView;
import com.fennenex.ouvirmusica.R;
import com.fennenex.ouvirmusica.Services.PlayerService;

import java.util.List;

import unnamed.BaseSong;
import unnamed.AnalyticsTracker;
import unnamed.BottomSheetTitle;
import unnamed.CurrentPlaylistAdapter;
import unnamed.DragSortHelper;
import unnamed.HeaderFooterAdapter;
import unnamed.ItemDragHelper;
import unnamed.PlayerFacade;

/**
 * Janela com a playlist atual
 */
public class CurrentPlaylistActivity extends LetrasBaseActivity implements CurrentPlaylistAdapter.Listener {
    public FrameLayout bottomSheetFrame;
    public DrawableRecyclerView recyclerView;
    public View maskView;
    public CurrentPlaylistAdapter playlistAdapter;
    public HeaderFooterAdapter wrapperAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Spacer row added as the first header; it stays null until setupRecyclerView runs, and
     * animateOutAndFinish stretches it to close.
     */
    public View stretchableView;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Created in setupRecyclerView, so onStartDrag only works once the list has been set up.
     */
    public ItemDragHelper dragHelper;
    /**
     * Kept while rows are selected so the text can be updated instead of creating a new snackbar;
     * null when nothing is selected.
     */
    public Snackbar snackbar;
    /**
     * Set once closing starts, so later close requests and song clicks are ignored.
     */
    public boolean isClosing = false;
    /**
     * True from drag start until the posted runnable in onDragEnded restores the row background.
     */
    public boolean isDragging;

    @Override
    public void onBackPressed() {
        animateOutAndFinish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // A configuration change closes the screen instead of rebuilding it in place.
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Zero resources turn off the system enter transition, so only animateIn is seen.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_current_playlist);
        bottomSheetFrame = (FrameLayout) findViewById(R.id.bottom_sheet);
        recyclerView = (DrawableRecyclerView) findViewById(R.id.recyclerview);
        maskView = findViewById(R.id.mask_view);

        // Both stay hidden until animateIn runs from setupRecyclerView after the player service is
        // ready.
        recyclerView.setVisibility(View.INVISIBLE);
        maskView.setVisibility(View.INVISIBLE);

        setupBottomSheet();
    }

    @Override
    public void onDestroy() {
        // The listener is only registered in onServiceReady, so it is removed only when the player
        // is running.
        if (isPlayerRunning()) {
            getPlayerState().removeListener(playlistListener);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsTracker.trackPageView(this, AnalyticsTracker.ScreenName.CURRENT_PLAYLIST_ACTIVITY);
    }

    public final void setupBottomSheet() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheetFrame.getLayoutParams();
        // The layout must give the bottom sheet frame a BottomSheetBehavior, or this cast fails.
        bottomSheetBehavior = (BottomSheetBehavior) layoutParams.getBehavior();
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Swiping the sheet fully down counts as a back press and starts the close
                // animation.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    onBackPressed();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
        });

        // Espera o bottomSheetFrame estar pronto para configurar o comportamento
        bottomSheetFrame.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Nao queremos mais intercepar o OnPreDraw
                bottomSheetFrame.getViewTreeObserver().removeOnPreDrawListener(this);

                // The peek height becomes the whole measured frame, so the collapsed sheet shows
                // its full content.
                bottomSheetBehavior.setPeekHeight(bottomSheetFrame.getHeight());

                // Returning false cancels this frame, so the first drawn frame already uses the
                // new peek height.
                return false;
            }
        });
    }

    public final void animateIn() {
        if (recyclerView != null && maskView != null) {
            Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            fadeInAnim.setDuration(300);
            // Fill-after keeps the mask at its faded-in end state after the 300 ms animation.
            fadeInAnim.setFillAfter(true);
            maskView.startAnimation(fadeInAnim);

            recyclerView.setVisibility(View.VISIBLE);
            Animation slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
            slideInAnim.setDuration(300);
            recyclerView.startAnimation(slideInAnim);
        }
    }

    public final synchronized void animateOutAndFinish() {
        // Synchronized together with this check, so only the first of several close requests
        // animates.
        if (isFinishing() || isClosing) {
            return;
        }

        isClosing = true;

        // Without the spacer (list not set up yet) there is nothing to animate, so the screen closes at once.
        if (stretchableView == null) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        // Animates the spacer from its current height up to the full display height, which pushes
        // the rows below it off the bottom of the screen.
        ValueAnimator anim = ValueAnimator.ofInt(stretchableView.getHeight(), height);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Captured once, when the listener is created, as the lower bound for every step.
            int minHeight = stretchableView.getHeight();
            private void updateHeight(int heightValue) {
                // The box will not get too small
                int newHeight = Math.max(heightValue, minHeight);

                if (heightValue != stretchableView.getHeight()) {
                    // Ajusta a altura da view stretchable
                    stretchableView.getLayoutParams().height = newHeight;
                    stretchableView.requestLayout();
                }
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateHeight((Integer) animation.getAnimatedValue());
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // The activity may already be finishing by another path when the animation ends.
                if (!isFinishing()) {
                    finish();
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        // 150 ms with an accelerating curve, so the list starts slowly and leaves quickly.
        anim.setDuration(150);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();
    }

    @Override
    public void onServiceReady(@NonNull PlayerService mediaPlayerService) {
        super.onServiceReady(mediaPlayerService);
        // The service can become ready after closing has begun; then no list or listener is set
        // up.
        if (!isFinishing()) {
            setupRecyclerView();
            getPlayerState().addListener(playlistListener);
        }
    }

    public final void setupRecyclerView() {
        final PlayerFacade player = getPlayerState();
        List<BaseSong> songs = player.getPlaylistSongs();
        int selectedIndex = player.getCurrentIndex();

        // Layout manager
        layoutManager = new LinearLayoutManager(this);

        // Started before the adapter is set, so the rows slide in while the list is populated.
        animateIn();

        // Popula o recyclerview
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter highlights the player's current index, and this activity gets its click,
        // drag and selection callbacks.
        playlistAdapter = new CurrentPlaylistAdapter(this, songs, selectedIndex, this);
        // The wrapper puts the header views before the playlist rows, so adapter positions in the
        // RecyclerView are shifted by the header count.
        wrapperAdapter = new HeaderFooterAdapter(playlistAdapter);
        recyclerView.setAdapter(wrapperAdapter);

        // Paint para desenhar o fundo da lista
        final Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(this, R.color.list_background));
        // Draws the list background only below the headers, so the transparent spacer keeps the
        // mask visible above it.
        recyclerView.setOnDrawListener(new DrawableRecyclerView.OnDrawListener() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                if (wrapperAdapter.getItemCount() > 0) {
                    float width = canvas.getWidth();
                    float top;
                    // Position 1 is the title header; once the first visible position is past it,
                    // no header is on screen and the background fills from the top.
                    if (layoutManager.findFirstVisibleItemPosition() > 1) {
                        top = 0;
                    } else {
                        // While the title is visible, the background starts at its bottom edge;
                        // with no view found it falls back to the top.
                        View lastHeaderView = layoutManager.findViewByPosition(1);
                        top = lastHeaderView != null ? lastHeaderView.getBottom() : 0;
                    }
                    canvas.drawRect(0, top, width, recyclerView.getHeight(), paint);
                }
            }
        });


        // Adiciona as views de header
        stretchableView = createSpacerView();

        // Tapping the empty area above the title closes the screen.
        stretchableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateOutAndFinish();
            }
        });

        // Order matters: spacer at position 0, title at 1, which the draw listener above relies
        // on.
        wrapperAdapter.addHeader(stretchableView);
        View headerView = createHeaderView();
        wrapperAdapter.addHeader(headerView);

        // Habilita arrastar os itens da playlist
        DragSortHelper dragAndDropCallback = new DragSortHelper(new DragSortHelper.DragSortCallback() {
            // Net move of the current drag in playlist indexes, reset in onDragStarted.
            private int fromPosition = RecyclerView.NO_POSITION;
            private int toPosition = RecyclerView.NO_POSITION;

            @Override
            public boolean canDrag(RecyclerView.ViewHolder viewHolder) {
                return viewHolder instanceof CurrentPlaylistAdapter.PlaylistViewHolder;
            }

            @Override
            public boolean onMove(int fromPos, int toPos) {
                // Converts RecyclerView positions to playlist indexes: with two headers, positions
                // 4 and 5 become 2 and 3.
                int headersCount = wrapperAdapter.getHeaderCount();
                int from = fromPos - headersCount;
                int to = toPos - headersCount;
                // Only the first step of a drag sets the origin; each later step only moves the
                // target. Dragging from position 4 to 6 through 5 gives steps 2 to 3 and 3 to 4,
                // so fromPosition is 2 and toPosition 4.
                if (fromPosition == RecyclerView.NO_POSITION) {
                    fromPosition = from;
                }
                toPosition = to;

                // Each step moves the row in the adapter alone; the player is changed once, in
                // onDragEnded.
                playlistAdapter.moveItem(from, to);
                return true;
            }

            @Override
            public void onDragStarted(final RecyclerView.ViewHolder viewHolder) {
                isDragging = true;
                fromPosition = RecyclerView.NO_POSITION;
                toPosition = RecyclerView.NO_POSITION;

                viewHolder.itemView.getBackground();
                // Posted so the highlight is applied after the current drag callback returns.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                    }
                });
            }

            @Override
            public void onSelectedChanged(int actionState) {}

            @Override
            public void onDragEnded(final RecyclerView.ViewHolder viewHolder) {
                // Sends the net move only if the row moved to a new place and the player is still
                // running; for the example above, moveSong(2, 4).
                if (fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION && fromPosition != toPosition && isPlayerRunning()) {
                    getPlayerState().moveSong(fromPosition, toPosition);
                }

                // Moving a song can change the current song's index, so the highlight is read back
                // from the player and every row is rebound.
                playlistAdapter.setSelectedPosition(getPlayerState().getCurrentIndex());
                playlistAdapter.notifyDataSetChanged();

                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        viewHolder.itemView.setBackgroundColor(Color.WHITE);
                        isDragging = false;
                    }
                });
            }
        });
        dragAndDropCallback.setDraggableClass(CurrentPlaylistAdapter.PlaylistViewHolder.class);
        // The threshold is read from a dimension resource in pixels and passed to the drag helper.
        dragAndDropCallback.setScrollThreshold((int) getResources().getDimension(R.dimen.drag_and_drop_scroll_threshold));

        dragHelper = new ItemDragHelper(dragAndDropCallback);
        dragHelper.attachToRecyclerView(recyclerView);
    }

    public final View createHeaderView() {
        PlayerFacade player = getPlayerState();

        BottomSheetTitle view = new BottomSheetTitle(this);
        // The title comes from the player, so this needs the service to be ready, as it is when
        // called from setupRecyclerView.
        view.setTitle(player.getPlaylistTitle());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @NonNull
    public final View createSpacerView() {
        View view = new View(this);
        // This starting height is also the smallest height the close animation allows.
        int height = getResources().getDimensionPixelSize(R.dimen.current_playlist_item_stretchable_view_height);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setBackgroundResource(R.color.transparent);

        return view;
    }

    @Override
    public void onSongClicked(@NonNull BaseSong song, int position) {
        if (isClosing) {
            return;
        }

        Intent resultIntent = new Intent();
        // The caller gets the clicked position under this key, with result code 1; result code 2
        // is used when the playlist becomes empty.
        resultIntent.putExtra("rek_song_index", position);
        setResult(1, resultIntent);
        animateOutAndFinish();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder adapterPosition) {
        // Forwards the adapter's request to the drag helper set up in setupRecyclerView.
        dragHelper.startDrag(adapterPosition);
    }

    @Override
    public void onSelectionChanged(List<Integer> selectedPositions) {
        // An empty selection removes the snackbar and clears the field, so the next selection
        // creates a new one.
        if (selectedPositions.isEmpty()) {
            if (snackbar != null) {
                snackbar.dismiss();
                snackbar = null;
            }
            return;
        }

        // The count is used both to pick the plural form and to fill its placeholder, and the text
        // is wrapped to show in white.
        String htmlFormatted = "<font color=\"#FFFFFF\">" +
                String.format(getResources().getQuantityString(R.plurals.selected_songs, selectedPositions.size()), selectedPositions.size()) +
                "</font>";
        final Spanned styledText;
        // Android N added the flags overload of fromHtml; older versions use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            styledText = Html.fromHtml(htmlFormatted, Html.FROM_HTML_MODE_LEGACY);
        } else {
            styledText = Html.fromHtml(htmlFormatted);
        }
        // An existing snackbar only gets new text, so it stays on screen as the count changes.
        if (snackbar == null) {
            snackbar = Snackbar.make(bottomSheetFrame, styledText, Snackbar.LENGTH_INDEFINITE);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.current_playlist_snack_bar_background_color));
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.current_playlist_snack_bar_action_text_color));
        } else {
            snackbar.setText(styledText);
        }

        // Removes the selected songs from the player on a new thread, so the call does not run on
        // the UI thread.
        snackbar.setAction(getString(R.string.remove), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PlayerFacade player = getPlayerState();
                        if (player == null) {
                            return;
                        }

                        player.removeSongs(selectedPositions, false);
                    }
                }).start();
            }
        });
        snackbar.show();
    }

    /**
     * Created with the activity, registered in onServiceReady and removed in onDestroy.
     */
    public PlayerFacade.PlayerListener playlistListener = new PlayerFacade.NoOpPlayerListener() {
        @Override
        public void onPlaylistChanged(List<? extends BaseSong> old, final List<? extends BaseSong> playlist, int position) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty playlist closes the screen with result code 2 instead of showing an
                    // empty list.
                    if (playlist.isEmpty()) {
                        setResult(2);
                        animateOutAndFinish();
                    } else {
                        // Otherwise the selected rows are dropped from the adapter, and the
                        // player's current index is passed along with them.
                        playlistAdapter.removeSelectedItems(getPlayerState().getCurrentIndex());
                    }
                }
            });
        }

        @Override
        public void onSongSwitched(BaseSong oldSong, @NonNull BaseSong newSong, boolean isPrepareAsync) {
            // Moves the highlight to the new current song.
            playlistAdapter.setSelectedPosition(getPlayerState().getCurrentIndex());
        }
    };
}
