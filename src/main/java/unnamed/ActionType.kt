package unnamed

/**
 * The page loads that the app times, from the user's action to the shown page; value names the
 * performance trace.
 */
enum class ActionType(val value: String) {
    DISPLAY_HOME_ON_APP_LAUNCH("display_home_on_app_launch"),
    DISPLAY_LYRICS("display_lyrics"),
    DISPLAY_LYRICS_ON_SONG_CHANGED("display_lyrics_on_song_changed"),
    DISPLAY_LIBRARY_ON_APP_LAUNCH("display_library_on_app_launch"),
    LOAD_LIBRARY("load_library")
}
