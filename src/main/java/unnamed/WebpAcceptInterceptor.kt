/*
 * Rebuilds each outgoing request with an Accept header that lists WebP before any other type, then
 * passes it down the chain.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class WebpAcceptInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val newRequestBuilder = chain.request().newBuilder()
    newRequestBuilder.header("Accept", "image/webp, */*")
    return chain.proceed(newRequestBuilder.build())
  }

}
