/*
 * Lists the actions the popup menus can show. Each one is bound to a DefaultOverflowAction, which
 * supplies the menuId, drawableRes and titleRes that TopPopupMenu uses to build a row.
 */
package unnamed

import java.io.Serializable

/**
 * data is internal, so code outside the module can pass these values around but cannot read their
 * resources.
 */
enum class DefaultAction(internal val data: DefaultOverflowAction) : Serializable {

	LISTEN(DefaultOverflowAction.LISTEN),
	/**
	 * Constant names here and in DefaultOverflowAction differ in places, as with
	 * ADD_AS_NEXT_OF_QUEUE, so match entries by their argument, not by their name.
	 */
	ADD_AS_THE_NEXT_OF_THE_QUEUE(DefaultOverflowAction.ADD_AS_NEXT_OF_QUEUE),
	ADD_TO_THE_END_OF_THE_QUEUE(DefaultOverflowAction.END_OF_QUEUE),
	ADD_TO_A_PLAYLIST(DefaultOverflowAction.ADD_TO_PLAYLIST),
	ADD_TO_FAVORITES(DefaultOverflowAction.ADD_TO_FAVORITES),
	REMOVE_FROM_FAVORITES(DefaultOverflowAction.REMOVE_FROM_FAVORITES),
	MARK_AS_INSTRUMENTAL(DefaultOverflowAction.MARK_AS_INSTRUMENTAL),
	NAVIGATE_TO_THE_ARTIST(DefaultOverflowAction.NAVIGATE_TO_ARTIST),
	SHARE(DefaultOverflowAction.SHARE),
	SHARE_FACEBOOK(DefaultOverflowAction.SHARE_FACEBOOK),
	SHARE_INSTAGRAM(DefaultOverflowAction.SHARE_INSTAGRAM),
	SHARE_MORE(DefaultOverflowAction.SHARE_MORE),
	SHARE_TWITTER(DefaultOverflowAction.SHARE_TWITTER),
	SHARE_WHATSAPP(DefaultOverflowAction.SHARE_WHATSAPP),
	/**
	 * TopPopupMenu uses each action's menuId as its row's view id, so setItemEnabled finds a row
	 * through that id.
	 */
	DELETE(DefaultOverflowAction.DELETE),
	REMOVE_FROM_PLAYLIST(DefaultOverflowAction.REMOVE_FROM_PLAYLIST),
	SEARCH_FOR_LYRIC(DefaultOverflowAction.SEARCH_FOR_LYRICS),
	SET_AS_RINGTONE(DefaultOverflowAction.SET_AS_RINGTONE),
	SHUFFLE(DefaultOverflowAction.SHUFFLE),
	SUBTITLES_SETTINGS(DefaultOverflowAction.SUBTITLES_SETTINGS),
	TEXT_SIZE(DefaultOverflowAction.TEXT_SIZE),
	CLOSE_VIDEO(DefaultOverflowAction.CLOSE_VIDEO),
	FULL_SCREEN(DefaultOverflowAction.FULL_SCREEN),
	OTHER_VIDEOS(DefaultOverflowAction.OTHER_VIDEOS),
	CLEAR_PLAYLIST(DefaultOverflowAction.CLEAR_PLAYLIST),
	EDIT_SONGS(DefaultOverflowAction.EDIT_SONGS),
	RENAME_PLAYLIST(DefaultOverflowAction.RENAME_PLAYLIST),
	DOWNLOAD(DefaultOverflowAction.DOWNLOAD)

}
