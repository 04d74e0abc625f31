/*
 * Shows the user's own playlists in a RecyclerView, wrapped with a header and a footer. The header
 * holds create, favorite and last-listened entries plus a sort picker. onCreateView sets up the
 * views and calls setupRecyclerView, which builds the adapter chain and header, then
 * loadPlaylists, which fetches USER playlists asynchronously and hands them to onPlaylistsLoaded.
 * The playlists list and loadState are shared between UI and load callbacks and guarded by lock.
 * The sort order lives in imageLoader and is applied by sortPlaylists before the list goes to the
 * adapter. Results from playlist screens and the options sheet trigger reloads.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Activities.BottomActionSheets.PlaylistBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Activities.Playlist.PlaylistActivity;
import com.fennenex.ouvirmusica.CustomViews.DefaultFooterView;
import com.fennenex.ouvirmusica.CustomViews.LoadingView;
import com.fennenex.ouvirmusica.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlaylistUserFragment extends Fragment implements FragmentLifecycleTrigger, HostComponent, ScrollTrigger {
    public static final String TAG = PlaylistUserFragment.class.getSimpleName();
    /**
     * Backing list for playlistAdapter. Load callbacks, playlist creation and sorting all change
     * it, so it is touched under lock.
     */
    public final ArrayList<PlaylistEntity> playlists = new ArrayList<>();
    /**
     * Orders playlists by title. A null title is turned into an empty string, so LocaleComparator
     * never gets a null key.
     */
    public final LocaleComparator<PlaylistEntity> alphabeticalComparator =
            new LocaleComparator<>(new LocaleComparator.KeyExtractor<PlaylistEntity>() {
                @NonNull
                @Override
                public String extractKey(PlaylistEntity object) {
                    return object.getTitle() != null ? object.getTitle() : "";
                }
            });
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public LoadingView loadingView;
    public PlaylistAdapter playlistAdapter;
    public TextView sortingTextView;
    public View sortingPickerOpener;
    /**
     * Holds the current SortOrder, which sortPlaylists and addHeader read and the sort picker
     * writes. It is created in onCreateView before setupRecyclerView needs it.
     */
    public PlaylistSortPreferences imageLoader;
    /**
     * Wraps playlistAdapter with the header and footer. This wrapper, not playlistAdapter, is the
     * adapter set on the RecyclerView.
     */
    public HeaderFooterAdapter concatAdapter;
    /**
     * Read from string resources in onCreateView. addHeader applies these titles to the favorite
     * and last-listened playlists, both in memory and through renamePlaylist.
     */
    public String favoriteTitle;
    public String lastListenedTitle;
    /**
     * The playlist whose options sheet was opened last. onActivityResult hands it to
     * PlaylistActions for request code 1000. It stays null until an options click.
     */
    public MusicPlaylist pendingPlaylist = null;
    @NonNull
    public LoadState loadState = LoadState.NOT_LOADED;
    public final Object lock = new Object();

    public static PlaylistUserFragment newInstance() {
        return new PlaylistUserFragment();
    }

    /**
     * Needs concatAdapter, so it runs at the end of setupRecyclerView.
     */
    public final void addFooter() {
        Context context = requireContext();
        DefaultFooterView footerView = new DefaultFooterView(context);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
        concatAdapter.setLoadMoreView(footerView);
    }

    /**
     * Needs concatAdapter, imageLoader and playlistAdapter to exist already, which
     * setupRecyclerView and onCreateView ensure.
     */
    public final void addHeader() {
        Context context = requireContext();
        View headerView = LayoutInflater.from(context).inflate(R.layout.fragment_playlist_user_header, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        headerView.findViewById(R.id.create_playlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPlaylistSheet();
            }
        });

        ImageView addPlaylistImageView = (ImageView) headerView.findViewById(R.id.create_playlist_img);
        addPlaylistImageView.setColorFilter(ContextCompat.getColor(context, R.color.custom_purple));

        ImageView favoriteImageView = (ImageView) headerView.findViewById(R.id.favorite_img);
        favoriteImageView.setColorFilter(ContextCompat.getColor(context, R.color.custom_purple));

        ImageView lastListenedImageView = (ImageView) headerView.findViewById(R.id.last_songs_img);
        lastListenedImageView.setColorFilter(ContextCompat.getColor(context, R.color.custom_purple));

        // Loads FAVORITE playlists asynchronously. Only the first result is used: it gets the
        // localized title and then becomes the favorite entry's click target. A failed or empty
        // load leaves that entry without a click listener.
        PlaylistsHelper.loadPlaylistsByType(MusicPlaylist.PlaylistType.FAVORITE).onComplete(new Function1<AsyncResult.ResultValue<List<MusicPlaylist>>, Unit>() {
            @Override
            public Unit invoke(AsyncResult.ResultValue<List<MusicPlaylist>> listResultValue) {
                if (listResultValue.isSuccessful()) {
                    List<MusicPlaylist> playlists = listResultValue.getData();
                    if (playlists == null || playlists.isEmpty()) {
                        Log.w(TAG, "The retrieved \"Favorite\" playlist is either null or empty");
                    } else {
                        MusicPlaylist playlist = playlists.get(0);
                        playlist.setTitle(favoriteTitle);
                        PlaylistsHelper.renamePlaylist(playlist.getLocalId(), favoriteTitle).execute();
                        View.OnClickListener listener = createPlaylistClickListener(playlist);
                        headerView.findViewById(R.id.favorite).setOnClickListener(listener);
                    }
                }
                return null;
            }
        });

        // Same flow for LAST_LISTENED, wiring the last-songs entry.
        PlaylistsHelper.loadPlaylistsByType(MusicPlaylist.PlaylistType.LAST_LISTENED).onComplete(new Function1<AsyncResult.ResultValue<List<MusicPlaylist>>, Unit>() {
            @Override
            public Unit invoke(AsyncResult.ResultValue<List<MusicPlaylist>> listResultValue) {
                if (listResultValue.isSuccessful()) {
                    List<MusicPlaylist> playlists = listResultValue.getData();
                    if (playlists == null || playlists.isEmpty()) {
                        Log.w(TAG, "The retrieved \"Last Listened\" playlist is either null or empty");
                    } else {
                        MusicPlaylist playlist = playlists.get(0);
                        playlist.setTitle(lastListenedTitle);
                        PlaylistsHelper.renamePlaylist(playlist.getLocalId(), lastListenedTitle).execute();
                        View.OnClickListener listener = createPlaylistClickListener(playlist);
                        headerView.findViewById(R.id.last_songs).setOnClickListener(listener);
                    }
                }
                return null;
            }
        });

        // The header is added at once, and the two click listeners above are attached whenever
        // their loads complete.
        concatAdapter.addHeader(headerView);
        sortingPickerOpener = headerView.findViewById(R.id.sorting_picker_pop_up_opener_view);
        sortingTextView = (TextView) headerView.findViewById(R.id.sorting_text_view);

        // sortingTextView must already be assigned, because updateSortingLabel writes to it. That
        // call also sorts the list and pushes it to the adapter.
        SortOrder sortOrderValue = imageLoader.getSortOrder();
        updateSortingLabel(sortOrderValue);
        sortingPickerOpener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortingPicker();
            }
        });
    }

    public final void showRecyclerView() {
        loadingView.hide();
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Starts an asynchronous load of USER playlists only from NOT_LOADED. The check and the switch
     * to LOADING happen under lock, so two callers cannot both start a load.
     */
    public final void loadPlaylists() {
        synchronized (lock) {
            if (!loadState.equals(LoadState.NOT_LOADED)) {
                return;
            }
            loadState = LoadState.LOADING;
            showLoading();
            playlists.clear();
            ArrayList<MusicPlaylist.PlaylistType> types = new ArrayList<>();
            types.add(MusicPlaylist.PlaylistType.USER);

            PlaylistsHelper.loadPlaylistCounts(types).onComplete(new Function1<AsyncResult.ResultValue<List<PlaylistEntity>>, Unit>() {
                @Override
                public Unit invoke(AsyncResult.ResultValue<List<PlaylistEntity>> resultValue) {
                    // A null data value is replaced by an empty list, so the state still reaches
                    // LOADED and the list shows empty.
                    if (resultValue.getData() != null) {
                        onPlaylistsLoaded(resultValue.getData());
                    } else {
                        onPlaylistsLoaded(new ArrayList<PlaylistEntity>());
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Opens PlaylistActivity for a header playlist as not editable, with request code 1. A result
     * code of 10 from that screen then triggers a reload in onActivityResult.
     */
    public final View.OnClickListener createPlaylistClickListener(final MusicPlaylist playlist) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent playlistIntent = new Intent(getActivity(), PlaylistActivity.class);
                playlistIntent.putExtra("extra_playlist_id", playlist.getLocalId());
                playlistIntent.putExtra("extra_playlist_title", playlist.getTitle());
                playlistIntent.putExtra("extra_playlist_editable", false);
                playlistIntent.putExtra("extra_playlist_source", AnalyticsTracker.LyricsSource.PLAYLISTS_OR_MOMENTS);

                Integer color = playlist.getColor();
                // Null, 0 and -1 are all treated as no color, so no color extra is sent.
                if (color != null && color != 0 && color != -1) {
                    playlistIntent.putExtra("extra_playlist_color", playlist.getColor());
                }

                playlistIntent.putExtra("extra_image_url", playlist.getCoverImage());
                startActivityForResult(playlistIntent, 1);
            }
        };
    }

    /**
     * When the dialog reports a new playlist, it is inserted, sorted and shown before
     * PlaylistActivity opens with the new-playlist flag. Dismissing without a playlist does
     * nothing.
     */
    public final void showAddPlaylistSheet() {
        FragmentActivity activity = requireActivity();
        CreatePlaylistDialogFragment fragment = CreatePlaylistDialogFragment.newInstance();
        fragment.setListener(new CreatePlaylistDialogFragment.DismissListener() {
            @Override
            public void onPlaylistCreated(MusicPlaylist playlist) {
                Intent playlistIntent = new Intent(getContext(), PlaylistActivity.class);
                playlistIntent.putExtra("extra_playlist_id", playlist.getLocalId());
                playlistIntent.putExtra("extra_playlist_title", playlist.getTitle());
                playlistIntent.putExtra("extra_playlist_source", AnalyticsTracker.LyricsSource.PLAYLISTS_OR_MOMENTS);
                playlistIntent.putExtra("extra_new_playlist", true);

                // Runs under lock because a load callback may be replacing the list at the same
                // time.
                synchronized (lock) {
                    playlists.add(new PlaylistEntity(playlist));
                    sortPlaylists();
                    updateEmptyState();
                    playlistAdapter.setItems(playlists);
                }

                startActivityForResult(playlistIntent, 1);
            }

            @Override
            public void onDismissedWithoutPlaylist() {
            }
        });
        fragment.show(activity);
    }

    /**
     * Registers as the host activity's result listener only when the activity implements
     * ReceiverActivityCallback. onDestroy removes the registration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof ReceiverActivityCallback) {
            ((ReceiverActivityCallback) getActivity()).setResultListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() instanceof ReceiverActivityCallback) {
            ((ReceiverActivityCallback) getActivity()).clearResultListener(this);
        }
    }

    /**
     * Order matters here. imageLoader, the views and both titles must be set before
     * setupRecyclerView, whose addHeader reads them, and the adapter must exist before
     * loadPlaylists delivers results.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist_user_list, container, false);
        imageLoader = new PlaylistSortPreferences(requireContext());
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        loadingView = (LoadingView) view.findViewById(R.id.loading_view);
        favoriteTitle = getString(R.string.favorite_songs);
        lastListenedTitle = getString(R.string.last_listened_songs);

        setupRecyclerView();
        loadPlaylists();
        return view;
    }

    /**
     * The picker opens with the current order selected. Choosing an option stores the new order
     * and calls updateSortingLabel, which also re-sorts and refreshes the list.
     */
    public final void showSortingPicker() {
        OptionPickerPopUpFragment fragment = SortingPopUpBuilderKt.createSortingPopUp(OptionPickerPopUpFragment.Factory.INSTANCE, requireContext(), imageLoader.getSortOrder(), new OptionPickerPopUpFragment.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int optionId) {
                SortOrder sortOrder = SortOrder.fromId(optionId);
                imageLoader.setSortOrder(sortOrder);
                updateSortingLabel(sortOrder);
            }
        });
        fragment.show(requireActivity());
    }

    /**
     * Request code 1000 comes from the options sheet and is forwarded to PlaylistActions along
     * with pendingPlaylist. A rename or delete reported back reloads the list. For any other
     * request code, only result code 10 reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case 1000:
                PlaylistActions actions = new PlaylistActions();
                actions.dispatchAction(requireActivity(), resultCode, data, pendingPlaylist, AnalyticsTracker.LyricsSource.PLAYLISTS_OR_MOMENTS, 1, new PlaylistActions.PlaylistActionListener() {
                    @Override
                    public HostComponent getHostFragment() {
                        return PlaylistUserFragment.this;
                    }

                    @Override
                    public void onRenamed() {
                        reloadPlaylists();
                    }

                    @Override
                    public void onDeleted() {
                        reloadPlaylists();
                    }
                });
                break;
            default:
                switch (resultCode) {
                    case 10:
                        reloadPlaylists();
                        break;
                }
        }
    }

    /**
     * Resetting loadState lets the guard in loadPlaylists pass, even while a load is in flight.
     * Java monitors are reentrant, so the nested lock in loadPlaylists does not block here. If two
     * loads overlap, whichever finishes last sets the list.
     */
    public final void reloadPlaylists() {
        synchronized (lock) {
            loadState = LoadState.NOT_LOADED;
            loadPlaylists();
        }
    }

    /**
     * Needs sortingTextView and playlistAdapter to be set. Besides changing the label, it re-sorts
     * the list and hands it to the adapter.
     */
    public final void updateSortingLabel(SortOrder sortOrder) {
        sortingTextView.setText(getString(sortOrder.getTextRes()));
        sortPlaylists();
        playlistAdapter.setItems(playlists);
    }

    /**
     * Turns off the adapter's own add-playlist item, since the header has a create button. It then
     * wraps the adapter in concatAdapter and attaches it, and must do so before addHeader and
     * addFooter use the wrapper.
     */
    public final void setupRecyclerView() {
        playlistAdapter = new PlaylistAdapter(requireContext(), Glide.with(this));
        playlistAdapter.setShowAddPlaylistItem(false);
        playlistAdapter.setItems(playlists);
        playlistAdapter.setListener(new PlaylistAdapter.Listener() {
            @Override
            public void onPlaylistClick(PlaylistEntity playlist) {
                Intent detailIntent = new Intent(getActivity(), PlaylistActivity.class);
                detailIntent.putExtra("extra_playlist_id", playlist.getPlaylistId());
                detailIntent.putExtra("extra_playlist_title", playlist.getTitle());
                detailIntent.putExtra("extra_playlist_source", AnalyticsTracker.LyricsSource.PLAYLISTS_OR_MOMENTS);
                // Uses the same null, 0 and -1 color rule as the header entries. The image URL is
                // added only when it is non-empty.
                Integer color = playlist.getArtistImageColor();
                if (color != null && color != 0 && color != -1) {
                    detailIntent.putExtra("extra_playlist_color", color);
                }
                String imageUrl = playlist.getArtistImage();
                if (!TextUtils.isEmpty(imageUrl)) {
                    detailIntent.putExtra("extra_image_url", imageUrl);
                }
                startActivityForResult(detailIntent, 1);
            }

            @Override
            public void onPlaylistOptionsClick(@NonNull PlaylistEntity playlistEntity) {
                // Kept so the request-1000 result can act on this playlist. A null song count is
                // sent as 0.
                pendingPlaylist = new MusicPlaylist(playlistEntity);
                int songCount = playlistEntity.getSongCount() != null ? playlistEntity.getSongCount() : 0;
                PlaylistBottomActionSheetActivity.startFromFragment(
                        PlaylistUserFragment.this,
                        pendingPlaylist,
                        songCount,
                        1000);
            }

            @Override
            public void onAddPlaylistClick() {
            }
        });
        concatAdapter = new HeaderFooterAdapter(playlistAdapter);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(concatAdapter);
        recyclerView.setHasFixedSize(true);

        addHeader();
        addFooter();
    }

    /**
     * Sorts in place by the stored order: ALPHABETICAL by title, and RECENTLY_CREATED and
     * RECENTLY_UPDATED newest first. An order with no case here leaves the list unchanged.
     */
    public final void sortPlaylists() {
        synchronized (lock) {
            SortOrder sortOrder = imageLoader.getSortOrder();
            switch (sortOrder) {
                case ALPHABETICAL:
                    Collections.sort(playlists, new Comparator<PlaylistEntity>() {
                        @Override
                        public int compare(PlaylistEntity o1, PlaylistEntity o2) {
                            return alphabeticalComparator.compare(o1, o2);
                        }
                    });
                    break;
                case RECENTLY_CREATED:
                    Collections.sort(playlists, new Comparator<PlaylistEntity>() {
                        @Override
                        public int compare(PlaylistEntity o1, PlaylistEntity o2) {
                            long o1Value = o1.getCreatedAt();
                            long o2Value = o2.getCreatedAt();
                            // Negating the ascending result puts larger timestamps first. For
                            // example, createdAt 200 against 100 gives -1 * 1 = -1, so 200 comes
                            // first. Ties return 0, and Collections.sort is stable, so tied
                            // playlists keep their order.
                            return -1 * (o1Value < o2Value ? -1 : (o1Value == o2Value ? 0 : 1));
                        }
                    });
                    break;
                case RECENTLY_UPDATED:
                    Collections.sort(playlists, new Comparator<PlaylistEntity>() {
                        @Override
                        public int compare(PlaylistEntity o1, PlaylistEntity o2) {
                            long o1Value = o1.getLastModified();
                            long o2Value = o2.getLastModified();
                            return -1 * (o1Value < o2Value ? -1 : (o1Value == o2Value ? 0 : 1));
                        }
                    });
                    break;
            }
        }
    }

    public final void showLoading() {
        loadingView.showWithDelay();
        // INVISIBLE rather than GONE keeps the list's layout space while loading.
        recyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * The parameter shadows the field, so this.playlists means the fragment's list. LOADED is set
     * last, after the list, adapter and views are updated, all under lock.
     */
    public final void onPlaylistsLoaded(List<PlaylistEntity> playlists) {
        synchronized (lock) {
            this.playlists.clear();
            this.playlists.addAll(playlists);
            sortPlaylists();
            playlistAdapter.setItems(this.playlists);
            showRecyclerView();
            updateEmptyState();
            loadState = LoadState.LOADED;
        }
    }

    /**
     * Needs addHeader to have run, because sortingPickerOpener comes from the header. With no
     * playlists the opener is hidden but keeps its space.
     */
    public final void updateEmptyState() {
        synchronized (lock) {
            if (!playlists.isEmpty()) {
                sortingPickerOpener.setVisibility(View.VISIBLE);
            } else {
                sortingPickerOpener.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void scrollToTop() {
        RecyclerViewScrollHelper.scrollToTop(recyclerView);
    }
}
