package unnamed

/** Another name callers give LetrasApi. */
object ApiClient {
    @JvmStatic
    fun getInstance(): LetrasApi = LetrasApi.api

    @JvmStatic
    fun getApi(): LetrasApi = LetrasApi.api

    @JvmStatic
    fun service(): LetrasApi = LetrasApi.api
}
