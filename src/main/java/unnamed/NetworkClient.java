/*
 * Puts an OkHttp client carrying the reply logger into Retrofit and hands the generated service to
 * ApiServiceProvider. The Gson converter parses reply bodies, and the RxJava2 adapter lets service
 * methods return Observable. With create(), each call runs on whichever thread subscribes, so
 * callers choose the scheduler.
 */
package unnamed;

import android.content.Context;

import com.galvatro.zhima.app.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the service client once the app starts. The server address is the app's server_url
 * setting (res/values/config.xml).
 */
public final class NetworkClient {

    private NetworkClient() {}

    public static void init(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ResponseLogger())
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash; relative paths such as
        // user/login resolve against this base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiServiceProvider.setApiService(retrofit.create(PhoneRecyclingApi.class));
    }
}
