package com.fennenex.ouvirmusica.CustomViews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Activities.GenresActivity;
import com.fennenex.ouvirmusica.Activities.StateAwareActivity;
import com.fennenex.ouvirmusica.R;
import com.fennenex.utillibrary.Adapters.SmoothLayoutManager;

import java.util.ArrayList;

import unnamed.AllGenresFilter;
import unnamed.FilterItem;
import unnamed.GenreFilter;
import unnamed.GenresFilterAdapter;
import unnamed.GenresStore;
import unnamed.HeaderFooterAdapter;
import unnamed.LifecycleCallback;
import unnamed.LoadMoreFilter;

/**
 * Row of genre filters. The list always starts with allGenresItem at index 0, then the stored
 * genres, then loadMoreItem last.
 */
public class GenresFilterRecyclerView extends RecyclerView implements GenresFilterAdapter.Listener {

    public interface FilterListener {
        void onAllGenresSelected();
        void onCustomGenreSelected(GenreFilter gf);
    }

    public GenresFilterAdapter adapter;
    public HeaderFooterAdapter headerAdapter;
    public ArrayList<FilterItem<?>> filters = new ArrayList<>();
    public AllGenresFilter allGenresItem;
    public LoadMoreFilter loadMoreItem;
    public FilterItem activeFilter;
    public FilterListener filterListener;
    /**
     * Rebuilds the genres whenever the hosting StateAwareActivity reports a state change. It is
     * registered only while the view is attached.
     */
    public LifecycleCallback stateCallback = new LifecycleCallback() {
        @Override
        public void onStateChanged() {
            reloadGenres();
        }
    };

    public GenresFilterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    @Override
    public void onAllGenresClick() {
        // Until a listener is set, clicks are ignored and activeFilter stays unchanged.
        if (filterListener == null) return;

        activeFilter = allGenresItem;
        filterListener.onAllGenresSelected();
    }

    @Override
    public void onFilterClick(@Nullable View view, FilterItem filter, int position) {
        if (filterListener == null) return;

        activeFilter = filter;
        // The cast throws ClassCastException if the clicked item is not a GenreFilter.
        filterListener.onCustomGenreSelected((GenreFilter) filter);
    }

    @Override
    public void onMoreGenresClick() {
        // Requires the view's context to be an Activity. Request code 100 is the one
        // handleActivityResult matches.
        Intent intent = new Intent(getContext(), GenresActivity.class);
        ((Activity) getContext()).startActivityForResult(intent, 100);
    }

    public final void setup(Context context) {
        // In the layout editor setup is skipped, so adapter, headerAdapter and the filter items
        // stay null.
        if (isInEditMode()) return;

        setLayoutManager(new SmoothLayoutManager(context, RecyclerView.HORIZONTAL, false, 70));
        setHasFixedSize(true);
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Resources res = getResources();

        allGenresItem = new AllGenresFilter(res);
        loadMoreItem = new LoadMoreFilter(LoadMoreFilter.buildLabel(res, res.getString(R.string.load_more_text)));
        filters.add(allGenresItem);
        filters.addAll(GenresStore.getInstance(getContext()).getGenres());
        filters.add(loadMoreItem);

        adapter = new GenresFilterAdapter(context, filters, null);
        adapter.setListener(this);
        headerAdapter = new HeaderFooterAdapter(adapter);
        setAdapter(headerAdapter);
        // Index 0 is always allGenresItem here.
        activeFilter = filters.get(0);
    }

    /**
     * Método para verificar se os gêneros retornados pela activity seleção de gênero
     * são válidos e configurar o gênero ativo
     *
     * @param requestCode código de resultado da activity seleção de gênero
     * @param resultCode situação de retorno da activity seleção de gênero
     * @param data dados retornados pela activity seleção de gênero
     */
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Must match the request code used in onMoreGenresClick.
        if (requestCode == 100) { // Request code da activity seleção de gêneros
            if (resultCode == Activity.RESULT_OK && data != null) { // Verifica o resultado da activity seleção de gêneros

                // Se o resultado é ok obtém o gênero e dns que o usuário selecionou
                String genre = data.getStringExtra("bk_genre_name");
                String genreDNS = data.getStringExtra("bk_genre_dns");

                // Cria o gênero customizado
                GenreFilter gf = new GenreFilter(genre, genreDNS);
                activeFilter = gf;
                showCustomFilter(gf);
                // Envia o filtro customizado para o filterListener
                if (filterListener != null) {
                    filterListener.onCustomGenreSelected(gf);
                }
            } else { // Caso a activity seleção de gêneros seja cancelado o gênero será mantido
                // On cancel, or when no data comes back, the previous active filter is selected
                // again in the adapter.
                selectFilter(activeFilter);
            }
        }
    }

    public final void reloadGenres() {
        // Does nothing while the store reports the current list is still up to date.
        if (!GenresStore.getInstance(getContext()).needsUpdate(filters)) return;

        int activeFilterIndex = -1;
        ArrayList allGenres = GenresStore.getInstance(getContext()).getGenres();
        allGenres.add(0, allGenresItem);
        allGenres.add(loadMoreItem);

        if (activeFilter != null) {
            for (int i = 0; i < allGenres.size(); i++) {
                // Matching uses FilterItem.equals, and the rebuilt instance replaces activeFilter.
                // If several entries match, the last index wins.
                if (((FilterItem) allGenres.get(i)).equals(activeFilter)) {
                    activeFilter = (FilterItem) allGenres.get(i);
                    activeFilterIndex = i;
                }
            }
        }

        filters.clear();
        filters.addAll(allGenres);
        adapter.notifyDataSetChanged();

        // The active filter is gone from the new list. Fall back to all genres and dispatch a
        // click so the listener is told about the change.
        if (activeFilterIndex == -1) {
            activeFilter = allGenresItem;
            adapter.setSelectedPosition(0);
            scrollToPosition(0);
            adapter.dispatchItemClick(null, 0, allGenresItem, adapter.getSelectedPosition() == 0);
        } else {
            adapter.setSelectedPosition(activeFilterIndex);
            // Scrolls to the item before the selection, clamped at 0. For example, index 3 scrolls
            // to 2 and index 0 stays at 0.
            scrollToPosition(Math.max(activeFilterIndex - 1, 0));
        }
    }

    public FilterItem getActiveFilter() {
        return activeFilter;
    }
    public void selectAllGenres() {
        adapter.setSelectedPosition(0);
        scrollToPosition(0);
        activeFilter = allGenresItem;

        if (filterListener != null) {
            filterListener.onAllGenresSelected();
        }
    }
    public void selectFilter(FilterItem filter) {
        int index = adapter.selectItem(filter);
        activeFilter = filter;
        scrollToPosition(Math.max(index - 1, 0));
    }
    public void showCustomFilter(FilterItem filter) {
        int index = adapter.addCustomItem(filter);
        activeFilter = filter;
        // Converts to a position in the header-wrapped adapter, minus one and clamped at 0. For
        // example, index 4 with one header scrolls to 4.
        scrollToPosition(Math.max(index + headerAdapter.getHeaderCount() - 1, 0 ));
    }

    /**
     * Método para configurar o gênero utilizado como padrão
     *
     * @param genreDNS DNS do gênero que será usado como padrão
     * @param genreName nome do gênero que será usado como padrão
     * @return retorna a própria instância
     */
    public GenresFilterRecyclerView setFilter(String genreDNS, String genreName) {
        // Configura todos os gêneros como padrão
        if (genreDNS == null) {
            activeFilter = allGenresItem;
            // The adapter selection moves to allGenresItem at index 0 as well.
            adapter.setSelectedPosition(0);
            return this;
        }
        // Testa se o gênero já existe;
        // Se ele existir fica como padrão.
        // Se não existir cria o gênero para aparecer na barra de gêneros
        // e deixa o gênero criado como padrão.
        for (int i = 0; i < filters.size(); i++) {
            FilterItem gf = filters.get(i);
            // Matches the DNS against each item's key and skips null entries.
            if (gf != null && genreDNS.equals(gf.getKey())) {
                adapter.setSelectedPosition(i);
                GenresFilterRecyclerView.this.scrollToPosition(Math.max(i + headerAdapter.getHeaderCount() - 1, 0));
                activeFilter = gf;
                return this;
            }
        }

        // If the DNS is unknown and the name is empty, nothing changes and the previous
        // activeFilter is kept.
        if (!TextUtils.isEmpty(genreName)) {
            activeFilter = new GenreFilter(genreName, genreDNS);
            showCustomFilter(activeFilter);
            // The list now containing the new custom filter is persisted.
            GenresStore.getInstance(getContext()).saveGenres(filters);
        }

        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (getContext() instanceof StateAwareActivity) {
            ((StateAwareActivity) getContext()).addLifecycleCallback(stateCallback);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregister before super so the callback can no longer reach a detached view.
        if (getContext() instanceof StateAwareActivity) {
            ((StateAwareActivity) getContext()).removeLifecycleCallback(stateCallback);
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        adapter.setItemsEnabled(enabled);
    }

    public void setHeader(View view) {
        headerAdapter.addHeader(view);
    }

    public void setListener(FilterListener listener) {
        filterListener = listener;
    }

}
