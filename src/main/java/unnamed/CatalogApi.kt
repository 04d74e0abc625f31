package unnamed

/** Another name callers give LetrasApi. */
object CatalogApi {
    @JvmStatic
    fun getInstance(): LetrasApi = LetrasApi.api
}
