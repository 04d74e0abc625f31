/*
 * Defines a fixed catalogue of overflow-menu actions. Each one pairs a string id with the menu
 * item id, icon and title resources used to show it. Callers pick one of the shared companion
 * instances rather than building their own. The string id goes to the IdentifiedItem superclass,
 * and the three resource ints are read straight from the public properties.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.fennenex.ouvirmusica.R

/**
 * The resource annotations sit on the constructor parameters, so Android lint checks that each
 * argument is an id, drawable or string resource respectively; passing the wrong kind of int still
 * compiles but is flagged.
 */
class DefaultOverflowAction(
    id: String,
    @param:IdRes val menuId: Int,
    @param:DrawableRes val drawableRes: Int,
    @param:StringRes val titleRes: Int
) : IdentifiedItem(id) {

    /**
     * Every instance below is created once, when the companion object is first initialised, and is
     * shared by all callers. Each has its own string id and its own menu id, so a click handler
     * can tell actions apart by menuId alone, even where two actions share an icon.
     */
    companion object {
        /**
         * LISTEN and OTHER_VIDEOS both use ic_overflow_ouvir; only their ids and titles set them
         * apart.
         */
        val LISTEN = DefaultOverflowAction("def_act_listen", R.id.menu_default_action_listen, R.drawable.ic_overflow_ouvir, R.string.menu_option_listen)
        val ADD_AS_NEXT_OF_QUEUE = DefaultOverflowAction("def_act_add_as_next_of_the_queue", R.id.menu_default_action_add_as_the_next_of_the_queue, R.drawable.ic_overflow_proximo_na_fila, R.string.menu_option_add_ad_the_next_of_the_queue)
        val END_OF_QUEUE = DefaultOverflowAction("def_act_end_of_the_queue", R.id.menu_default_action_add_to_the_end_of_the_queue, R.drawable.ic_overflow_fim_da_fila, R.string.menu_option_add_to_the_end_of_the_queue)
        val ADD_TO_PLAYLIST = DefaultOverflowAction("def_act_add_to_a_playlist", R.id.menu_default_action_add_to_a_playlist, R.drawable.ic_overflow_add_playlist, R.string.menu_option_add_to_playlist)
        /**
         * REMOVE_FROM_PLAYLIST uses the same icon as CLEAR_PLAYLIST further down, so the two look
         * alike in a menu and differ only in title and ids.
         */
        val REMOVE_FROM_PLAYLIST = DefaultOverflowAction("def_act_remove_from_playlist", R.id.menu_default_action_remove_from_playlist, R.drawable.ic_overflow_limpar_playlist, R.string.menu_option_remove_from_playlist)
        val ADD_TO_FAVORITES = DefaultOverflowAction("def_act_add_to_favorites", R.id.menu_default_action_add_to_favorites, R.drawable.ic_overflow_favoritar, R.string.menu_option_add_to_favorites)
        val REMOVE_FROM_FAVORITES = DefaultOverflowAction("def_act_remove_from_favorites", R.id.menu_default_action_remove_from_favorites, R.drawable.ic_overflow_remover_favoritos, R.string.menu_option_remove_from_favorites)
        /**
         * The title reuses lyrics_not_found_flag_as_instrumental rather than a menu_option string,
         * so any edit to that resource changes this label and every other place the string
         * appears.
         */
        val MARK_AS_INSTRUMENTAL = DefaultOverflowAction("def_act_mark_as_instrumental", R.id.menu_default_action_mark_as_instrumental, R.drawable.ic_overflow_instrumental, R.string.lyrics_not_found_flag_as_instrumental)
        val NAVIGATE_TO_ARTIST = DefaultOverflowAction("def_act_navigate_to_the_artist", R.id.menu_default_action_navigate_to_the_artist, R.drawable.ic_overflow_artistas, R.string.menu_option_navigate_to_the_artist)
        val SHARE = DefaultOverflowAction("def_act_share", R.id.menu_default_action_share, R.drawable.ic_overflow_compartilhar, R.string.menu_option_share)
        /**
         * The four network-specific share actions take their icons from the ic_letra_compartilhar
         * set and their titles from share_modal strings. This sets them apart from the generic
         * SHARE above, which uses an overflow icon and a menu_option title.
         */
        val SHARE_FACEBOOK = DefaultOverflowAction("def_act_share_facebook", R.id.menu_default_action_share_facebook, R.drawable.ic_letra_compartilhar_facebook, R.string.share_modal_facebook)
        val SHARE_INSTAGRAM = DefaultOverflowAction("def_act_share_instagram", R.id.menu_default_action_share_instagram, R.drawable.ic_letra_compartilhar_instagram, R.string.share_modal_instagram_stories)
        val SHARE_MORE = DefaultOverflowAction("def_act_share_more", R.id.menu_default_action_share_more, R.drawable.ic_letra_compartilhar_mais, R.string.share_modal_more)
        val SHARE_TWITTER = DefaultOverflowAction("def_act_share_twitter", R.id.menu_default_action_share_twitter, R.drawable.ic_letra_compartilhar_twitter, R.string.share_modal_twitter)
        val SHARE_WHATSAPP = DefaultOverflowAction("def_act_share_whatsapp", R.id.menu_default_action_share_whatsapp, R.drawable.ic_letra_compartilhar_whatsapp, R.string.share_modal_whatsapp)
        val DELETE = DefaultOverflowAction("def_act_delete", R.id.menu_default_action_delete, R.drawable.ic_overflow_deletar, R.string.menu_option_delete)
        /**
         * The title reuses lyrics_search_another_lyrics, so the label follows whatever that lyrics
         * string says.
         */
        val SEARCH_FOR_LYRICS = DefaultOverflowAction("def_act_search_for_lyrics", R.id.menu_default_action_search_for_lyrics, R.drawable.ic_overflow_busca, R.string.lyrics_search_another_lyrics)
        val SET_AS_RINGTONE = DefaultOverflowAction("def_act_set_as_ringtone", R.id.menu_default_action_set_as_ringtone, R.drawable.ic_overflow_ringtone, R.string.menu_option_set_as_ringtone)
        val SHUFFLE = DefaultOverflowAction("def_act_shuffle", R.id.menu_default_action_shuffle, R.drawable.ic_overflow_shuffle, R.string.menu_option_shuffle)
        val SUBTITLES_SETTINGS = DefaultOverflowAction("def_act_subtitles_settings", R.id.menu_default_action_subtitles_settings, R.drawable.ic_overflow_legenda, R.string.menu_option_subtitles_settings)
        val TEXT_SIZE = DefaultOverflowAction("def_act_text_size", R.id.menu_default_action_text_size, R.drawable.ic_overflow_tamanho_texto, R.string.menu_option_text_size)

        // Video
        val CLOSE_VIDEO = DefaultOverflowAction("def_act_close_video", R.id.menu_default_action_close_video, R.drawable.ic_overflow_fechar, R.string.menu_option_close_video)
        /**
         * FULL_SCREEN and CLOSE_VIDEO are separate actions with separate menu ids, so a menu can
         * offer both at once.
         */
        val FULL_SCREEN = DefaultOverflowAction("def_act_full_screen", R.id.menu_default_action_full_screen, R.drawable.ic_overflow_tela_cheia, R.string.menu_option_full_screen)
        val OTHER_VIDEOS = DefaultOverflowAction("def_act_other_videos", R.id.menu_default_action_other_video, R.drawable.ic_overflow_ouvir, R.string.menu_option_videos)

        // Playlist
        val RENAME_PLAYLIST = DefaultOverflowAction("def_act_rename_playlist", R.id.menu_default_action_rename_playlist, R.drawable.ic_overflow_renomear, R.string.rename)
        val CLEAR_PLAYLIST = DefaultOverflowAction("def_act_clear_playlist", R.id.menu_default_action_clear_playlist, R.drawable.ic_overflow_limpar_playlist, R.string.clear_playlist)
        val EDIT_SONGS = DefaultOverflowAction("def_act_edit_songs", R.id.menu_default_action_edit_songs, R.drawable.ic_overflow_reordenar, R.string.edit_songs)
        /**
         * Like RENAME_PLAYLIST, CLEAR_PLAYLIST and EDIT_SONGS, DOWNLOAD takes its title from a
         * general string resource instead of a menu_option one, so its label is shared with any
         * other use of that string.
         */
        val DOWNLOAD = DefaultOverflowAction("def_act_download", R.id.menu_default_action_download, R.drawable.ic_overflow_baixar, R.string.download)
    }
}
