/*
 * Builds one shared Apollo GraphQL client on top of one OkHttp client. Both are created lazily on
 * the first getApolloClient call and kept for the life of the process. Each request passes a
 * logging interceptor and then a network interceptor that adds the token as an access_token query
 * parameter, so every later request carries the token from that first call.
 */
package app.service.network

import com.apollographql.apollo.ApolloClient
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException

object Apolo {
    // The system property "lannonix.graphql.url" points the app at another server (tests, the start command).
    private val BASE_URL = System.getProperty("lannonix.graphql.url", "https://api.newsportal.example/graphql")
    private var apClient: ApolloClient? = null
    private var httpClient: OkHttpClient? = null

    @JvmStatic
    fun getApolloClient(token: String?): ApolloClient {
        // Once built, the client is returned as is and the token argument of later calls is not
        // used.
        if (apClient == null) {
            apClient = ApolloClient.builder()
                .okHttpClient(getOkhttpClient(token)!!)
                .serverUrl(BASE_URL)
                .build()
        }

        return apClient!!
    }

    private fun getOkhttpClient(token: String?): OkHttpClient? {
        if (httpClient == null) {
            httpClient = OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor())
                .addNetworkInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request = chain.request()
                        val url = request.url.newBuilder().addQueryParameter("access_token", token).build()
                        val newRequest = request.newBuilder().url(url).build()
                        return chain.proceed(newRequest)
                    }
                }).build()
        }
        return httpClient
    }
}
