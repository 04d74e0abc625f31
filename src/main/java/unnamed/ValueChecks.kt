package unnamed

/** Presence checks of the stories' data. */
object ValueChecks {
    fun isPresent(value: Any?) = value != null
}
