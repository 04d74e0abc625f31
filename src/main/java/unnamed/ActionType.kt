package unnamed

/** The page loads that the app times, from the user's action to the shown page. */
enum class ActionType {
    DISPLAY_HOME_ON_APP_LAUNCH,
    DISPLAY_LYRICS,
    DISPLAY_LYRICS_ON_SONG_CHANGED,
    DISPLAY_LIBRARY_ON_APP_LAUNCH
}
