/*
 * Lazily builds one shared Retrofit instance on the first getClient call. Its OkHttp client stamps
 * a project id header onto each outgoing request, and its Gson converter decodes response bodies.
 * Later calls return the cached instance, so the base URL comes only from the context passed the
 * first time.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.tasks;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dorredor.soundbooster.colorfuleqapp21.core.BackEnd;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MedApiClient {
    /**
     * Stays null until the first getClient call, then is reused for every later call.
     */
    private static Retrofit retrofit = null;
    private static final String KEY_VALUE = "YOUR_PROJECT_ID";
    private static final String KEY_NAME = "projectId";

    public static Retrofit getClient(Context context) {
        if (retrofit==null) {
            // adds the project id header to every request
            Interceptor interceptor = chain -> {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                // header() replaces any existing value under this name instead of adding a second
                // one.
                builder.header(KEY_NAME, KEY_VALUE);
                return chain.proceed(builder.build());
            };

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(interceptor);

            OkHttpClient client = builder.build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(BackEnd.url(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    // Callbacks touch views, so they are delivered on the main thread on every host.
                    .callbackExecutor(ContextCompat.getMainExecutor(context))
                    .build();
        }
        return retrofit;
    }
}
