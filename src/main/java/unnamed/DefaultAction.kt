package unnamed

import java.io.Serializable

/**
 * Java serializes enums by name, so renaming a constant breaks restoring saved values, while
 * reordering does not. Each constant's data supplies the menu id, icon and title that TopPopupMenu
 * uses.
 */
enum class DefaultAction(internal val data: DefaultActionData) : Serializable {

	LISTEN(DefaultActionData.listen),
	ADD_AS_THE_NEXT_OF_THE_QUEUE(DefaultActionData.addAsNextOfQueue),
	ADD_TO_THE_END_OF_THE_QUEUE(DefaultActionData.endOfQueue),
	ADD_TO_A_PLAYLIST(DefaultActionData.addToPlaylist),
	ADD_TO_FAVORITES(DefaultActionData.addToFavorites),
	REMOVE_FROM_FAVORITES(DefaultActionData.removeFromFavorites),
	MARK_AS_INSTRUMENTAL(DefaultActionData.markAsInstrumental),
	NAVIGATE_TO_THE_ARTIST(DefaultActionData.navigateToArtist),
	SHARE(DefaultActionData.share),
	SHARE_FACEBOOK(DefaultActionData.shareFacebook),
	SHARE_INSTAGRAM(DefaultActionData.shareInstagram),
	SHARE_MORE(DefaultActionData.shareMore),
	SHARE_TWITTER(DefaultActionData.shareTwitter),
	SHARE_WHATSAPP(DefaultActionData.shareWhatsapp),
	DELETE(DefaultActionData.delete),
	REMOVE_FROM_PLAYLIST(DefaultActionData.removeFromPlaylist),
	SEARCH_FOR_LYRIC(DefaultActionData.searchForLyrics),
	SET_AS_RINGTONE(DefaultActionData.setAsRingtone),
	SHUFFLE(DefaultActionData.shuffle),
	SUBTITLES_SETTINGS(DefaultActionData.subtitlesSettings),
	TEXT_SIZE(DefaultActionData.textSize),
	CLOSE_VIDEO(DefaultActionData.closeVideo),
	FULL_SCREEN(DefaultActionData.fullScreen),
	OTHER_VIDEOS(DefaultActionData.otherVideos),
	CLEAR_PLAYLIST(DefaultActionData.clearPlaylist),
	EDIT_SONGS(DefaultActionData.editSongs),
	RENAME_PLAYLIST(DefaultActionData.renamePlaylist),
	DOWNLOAD(DefaultActionData.download)

}
