/*
 * Same construction as ServiceGeneratorJW but aimed at the JW Player v2 CDN endpoint: one shared
 * OkHttp client with 15 second timeouts and a Gson-converting Retrofit builder.
 */
package app.lannonix;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGeneratorJWSingle {

    /**
     * Read only when the class loads; a later assignment does not reach the already configured
     * builder.
     */
    public static String API_BASE_URL = "https://cdn.jwplayer.com/v2/";

    private static OkHttpClient.Builder httpClient
            = new OkHttpClient()
            .newBuilder()
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS);

    private static Retrofit.Builder builder
            = new Retrofit.Builder()
            .baseUrl(API_BASE_URL)
            .client(httpClient.build())
            .addConverterFactory( GsonConverterFactory.create());
    public static <S> S createService(Class<S> serviceClass) {

        // A new Retrofit instance is built on each call from the shared builder, so every service
        // uses the one client.
        Retrofit retro = builder.build();

        return retro.create( serviceClass );
    }
}
