package unnamed

import android.content.Context
import com.fennenex.ouvirmusica.LetrasApp
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Runs the API client's calls, and builds its services. Bodies are protobuf-lite messages, text or
 * Gson JSON, by the declared type.
 */
object RequestExecutor {

    private const val SETTINGS_HOST = "settings.invalid"

    @JvmStatic
    fun <T> enqueue(call: ApiCall<T>, callback: ApiCallback<T>) = call.enqueue(callback)

    /** Runs the call on this thread; the callback runs before this returns. */
    @JvmStatic
    fun <T> execute(call: ApiCall<T>, callback: ApiCallback<T>) {
        val response = try {
            call.execute()
        } catch (e: Exception) {
            ApiCall.fail(call.call, e, callback)
            return
        }
        ApiCall.deliver(response, callback)
    }

    /**
     * The service's relative paths resolve against baseUrl, read from the app's settings for each
     * request, so a changed setting applies at once. Absolute (@Url) requests go as they are.
     */
    @JvmStatic
    fun <S> create(service: Class<S>, baseUrl: (Context) -> String): S {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val url = request.url()
            if (url.host() != SETTINGS_HOST) return@addInterceptor chain.proceed(request)
            val target = HttpUrl.get(baseUrl(LetrasApp.getContext())).newBuilder()
                .addEncodedPathSegments(url.encodedPath().substring(1))
                .encodedQuery(url.encodedQuery())
                .build()
            chain.proceed(request.newBuilder().url(target).build())
        }.build()
        return Retrofit.Builder()
            .baseUrl("http://$SETTINGS_HOST/")
            .client(client)
            .addCallAdapterFactory(ApiCall.FACTORY)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(ProtoConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }
}
