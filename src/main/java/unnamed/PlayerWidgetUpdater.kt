package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.fennenex.ouvirmusica.Activities.LyricsActivity
import com.fennenex.ouvirmusica.Activities.Search.SearchActivity
import com.fennenex.ouvirmusica.Backend.Models.Photo
import com.fennenex.ouvirmusica.R
import com.fennenex.ouvirmusica.Services.PlayerWidgetProvider

/**
 * Builds one RemoteViews for every widget owned by PlayerWidgetProvider and pushes it to all of
 * them. The player is looked up again on each update.
 */
class PlayerWidgetUpdater(context: Context) {
    /**
     * Handler da thread principal, utilizado para atualizar as informações do widget.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Instância do Glide utilizada para atualizar a arte do álbum do player.
     */
    val glide = Glide.with(context.applicationContext)

    /**
     * Atualiza todos os widgets do player registrados.
     */
    fun updateWidgets(context: Context) {
        // O nome do dono dos widgets.
        val componentName = ComponentName(context, PlayerWidgetProvider::class.java)

        // Coleta a instância do gerenciador de widgets do Android.
        val widgetManager = AppWidgetManager.getInstance(context)

        // Coleta os ids dos widgets existentes do componente registrado.
        val allWidgetIds = widgetManager.getAppWidgetIds(componentName)

        // Só atualiza se houver algum widget registrado.
        if (allWidgetIds != null && allWidgetIds.isNotEmpty()) {
            // A null or empty id array posts nothing. The work runs later on the main looper, so
            // the player state is read when it runs, not when updateWidgets is called.
            handler.post {
                // Instância da visão atual do widget.
                val view = RemoteViews(context.packageName, R.layout.widget)

                // Recupera a player atualmente conectada e a música sendo reproduzida.
                val actualPlayer = player
                val actualSong = actualPlayer?.getCurrentSong()

                // Alvo do Glide para a thumbnail do widget.
                val widgetTarget = AppWidgetTarget(context, R.id.widget_thumb, view, *allWidgetIds)

                // Configura a abertura da busca ao clicar no widget.
                setSearchClick(view, context)

                // The `!= true` check lets a null answer count as "not empty". Without a current
                // song, the default state is shown.
                if (actualSong != null &&
                    player?.isPlaylistEmpty() != true
                ) {
                    showSong(view, actualSong, widgetTarget, context)
                } else {
                    showDefaultState(view)
                }

                // Falhas na atualização do widget são apenas registradas.
                try {
                    // A failed update is only printed. It does not propagate out of the posted
                    // task.
                    widgetManager.updateAppWidget(allWidgetIds, view)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Carrega a thumbnail de forma assíncrona no widget.
     *
     * @param target alvo da imagem a ser carregada.
     * @param context o contexto utilizado para realizar a operação.
     * @param data parâmetro utilizado pelo Glide para carregar a imagem.
     * @param view a visão do widget utilizado para compartilhamento de estado.
     */
    fun loadThumbnail(
        target: AppWidgetTarget,
        context: Context,
        data: String?,
        view: RemoteViews
    ) {
        // Se não foi informado uma URL, então mostramos a imagem padrão.
        handler.post {
            // A null URL falls back to the default drawable.
            glide.asBitmap()
                .load(data ?: R.drawable.widget_estrela)
                .into(target)
        }
    }

    /**
     * Prepara a visão remota do widget para ser exibida com o estado padrão.
     */
    fun showDefaultState(view: RemoteViews) {
        view.setViewVisibility(R.id.widget_player, View.GONE)
        view.setViewVisibility(R.id.widget_text, View.VISIBLE)
        view.setImageViewResource(R.id.widget_thumb, R.drawable.widget_estrela)
        // In the default state, tapping the player area does nothing. The text and the search
        // button still open search.
        view.setOnClickPendingIntent(R.id.widget_content, null)
    }

    /**
     * Prepara a visão para mostrar a thumbnail padrão do aplicativo.
     */
    fun showDefaultThumb(target: AppWidgetTarget, context: Context, view: RemoteViews) {
        loadThumbnail(target, context, null, view)
    }

    /**
     * Prepara o widget para exibir a música atualmente sendo reproduzida. Isso inclui: atualizar
     * textos de exibição, atualizar ícones de imagem, alterar comportamentos de ações do
     * proprietário do widget.
     */
    fun showSong(
        view: RemoteViews,
        song: BaseSong,
        target: AppWidgetTarget,
        context: Context
    ) {
        view.setViewVisibility(R.id.widget_player, View.VISIBLE)
        view.setViewVisibility(R.id.widget_text, View.GONE)

        // Atualiza o nome da música e o nome do artista.
        view.setTextViewText(R.id.widget_current_song_title, song.name)
        view.setTextViewText(R.id.widget_current_artist_name, song.artistName)

        // Abre a activity de letras quando clicar na área do player.
        val intent = Intent(context, LyricsActivity::class.java).apply {
            putExtra("bk_song_name", song.name)
            putExtra("bk_song_artist_name", song.artistName)
            putExtra("bk_page_source", AnalyticsTracker.LyricsSource.WIDGET)
        }
        // Request code 0 with FLAG_CANCEL_CURRENT replaces the previous PendingIntent, so its
        // extras always match the current song.
        val openLyricsPending = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        view.setOnClickPendingIntent(R.id.widget_content, openLyricsPending)

        // Atualiza o estado do texto a ser usado pela canção.
        setSongText(view, song)

        // Configura o estado inicial do botão de pause e play.
        setPlayPauseState(view, context)

        // Configura o próximo botão no widget.
        setForwardClick(view, context)

        // Carrega a imagem do álbum da música atual.
        loadAlbumArt(context, song, target, view)
    }

    /**
     * Configura o botão forward do widget.
     */
    fun setForwardClick(view: RemoteViews, context: Context) {
        // Cria uma intent para o próprio widget, que será recebida pelo seu receiver.
        val forwardPressIntent = Intent(context, PlayerWidgetProvider::class.java)
            .apply { action = "com.fennenex.ouvirmusica.widget_forward" }

        // Configura o pendingIntent com a ação de avançar.
        val forwardPressPending = PendingIntent.getBroadcast(
            context,
            0,
            forwardPressIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        view.setOnClickPendingIntent(R.id.widget_forward_button, forwardPressPending)
    }

    /**
     * Prepara a visão do widget com a imagem do álbum da música atual, de acordo
     * com o modo do player.
     */
    fun loadAlbumArt(
        context: Context?,
        song: BaseSong?,
        target: AppWidgetTarget?,
        view: RemoteViews
    ) {
        // If any argument is null, this shows placeholder_miniplayer instead of the default
        // thumbnail.
        if (song != null && context != null && target != null) {
            // When there is no connected player, playerMode is null, so the else branch shows the
            // default thumbnail.
            when (player?.getPlayerMode()) {
                PlayerFacade.PlayerMode.LOCAL_MP3, PlayerFacade.PlayerMode.MEDIA_PLAYER, PlayerFacade.PlayerMode.NONE -> {
                    // Caso não encontre uma imagem, mostramos a imagem padrão.
                    val listener = object : AlbumImageSearcher.PhotoCallback {
                        override fun onNotFound() {
                            showDefaultThumb(target, context, view)
                        }

                        override fun onPhotoFound(photo: Photo) {
                            loadThumbnail(target, context, photo.path, view)
                        }
                    }
                    // Se a busca não puder ser iniciada, mostramos a imagem padrão.
                    if (!AlbumImageSearcher.loadSongPhoto(song, context, listener)) {
                        showDefaultThumb(target, context, view)
                    }
                }
                PlayerFacade.PlayerMode.YOUTUBE_VIDEO -> {
                    // An image is requested from the video id only when the song has no thumbnail
                    // of its own. Otherwise the song's own artwork is loaded.
                    if (!song.hasThumbnail()) {
                        // Monta a URL e solicita a imagem de thumbnail.
                        val thumbURL = String.format(
                            "http://img.youtube.com/vi/%s/0.jpg",
                            song.displayYoutubeId
                        )
                        loadThumbnail(target, context, thumbURL, view)
                    } else {
                        loadThumbnail(target, context, song.getArtworkUrl(), view)
                    }
                }
                else -> {
                    showDefaultThumb(target, context, view)
                }
            }
        } else {
            view.setImageViewResource(R.id.widget_thumb, R.drawable.placeholder_miniplayer)
        }
    }

    /**
     * Configura o estado do botão de playpause de acordo com o estado do player.
     */
    fun setPlayPauseState(view: RemoteViews, context: Context) {
        // Requires a connected player, or this throws. Each `player` access queries the bridge
        // again.
        if (player!!.isPlaying()) {
            view.setImageViewResource(
                R.id.widget_play_pause_button,
                R.drawable.controle_notificacao_pause
            )
        } else {
            // Se o player estiver carregando e ativo, mostramos o botão de pause,
            // senão o botão de play.
            if (player!!.isLoading() && player!!.isPlayWhenReady()) {
                view.setImageViewResource(
                    R.id.widget_play_pause_button,
                    R.drawable.controle_notificacao_pause
                )
            } else {
                view.setImageViewResource(
                    R.id.widget_play_pause_button,
                    R.drawable.controle_notificacao_play
                )
            }
        }

        // Cria uma intent para o próprio widget, que será recebida pelo seu receiver.
        val playPauseIntent = Intent(context, PlayerWidgetProvider::class.java)
            .apply { action = "com.fennenex.ouvirmusica.widget_play_pause" }

        // Configura o pendingIntent com a ação de play / pause.
        val playPausePending = PendingIntent.getBroadcast(
            context,
            0,
            playPauseIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        view.setOnClickPendingIntent(R.id.widget_play_pause_button, playPausePending)
    }

    /**
     * Configura a ação de abrir a activity de busca de músicas no botão de busca
     * e no texto do widget.
     */
    fun setSearchClick(view: RemoteViews, context: Context) {
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, SearchActivity::class.java),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        view.setOnClickPendingIntent(R.id.widget_text, pendingIntent)
        view.setOnClickPendingIntent(R.id.widget_search, pendingIntent)
    }

    /**
     * Atualiza os textos sobre qual música está sendo reproduzida.
     */
    fun setSongText(view: RemoteViews, song: BaseSong) {
        view.setTextViewText(R.id.widget_current_song_title, song.name)
        view.setTextViewText(R.id.widget_current_artist_name, song.artistName)
    }

    /**
     * Retorna a instância do player atualmente conectado.
     *
     * @return a instância do player atual, ou *null* se ele estiver desconectado.
     */
    val player: PlayerFacade?
        get() {
            // Nothing is cached. Every read asks the bridge for the connected player, and returns
            // null when none is connected.
            val service = PlayerMediaBridge.get().connectedPlayer
            if (service != null) {
                return service.player
            }
            return null
        }
}
