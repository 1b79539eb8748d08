/*
 * Creates Retrofit service proxies for the JW Player feeds endpoint, with Gson converting JSON and
 * 15 second connect and read timeouts. The OkHttp client and Retrofit builder are set up once,
 * when the class loads, and are shared by every createService call.
 */
package app.lannonix;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGeneratorJW {

    /**
     * The builder copies this value when the class loads, so assigning it later does not change
     * the base URL of created services.
     */
    public static String API_BASE_URL = "https://content.jwplatform.com/feeds/";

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

        Retrofit retro = builder.build();

        return retro.create( serviceClass );
    }
}
