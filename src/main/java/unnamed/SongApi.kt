package unnamed

/** Another name callers give LetrasApi. */
object SongApi {
    @JvmStatic
    fun getService(): LetrasApi = LetrasApi.api
}
