/*
 * Builds one Retrofit instance for the container services and caches it, using a base URL read
 * from resources. initializeBaseUrl has to run before the first getInstance, because the builder
 * reads BASE_URL at that point and the cached instance is never rebuilt. An OkHttp interceptor
 * adds Basic auth and an app-version header to every request.
 */
package com.zallenex.inventorymanagement.http;

import android.content.Context;
import android.util.Base64;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.activity.gin.utils.DataStorageManager;
import com.zallenex.inventorymanagement.service.UserDataService;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class WarehouseContainersClient {

    private static Retrofit retrofit = null;
    private static String BASE_URL = null;

    public static void initializeBaseUrl(Context context) {
        WarehouseContainersClient.BASE_URL = context.getResources().getString(R.string.cosmos_base_url) + "/cosmos/api/";

    }

    public static Retrofit getInstance() {
        if (retrofit == null) {
            // Credentials are read on each request rather than when the client is built, so a
            // changed username or stored password applies to the next call without rebuilding.
            Interceptor interceptor = (Interceptor.Chain chain) -> {
                UserDataService userDataService = UserDataService.getInstance();

                String userString = userDataService.getUsername() + ":" + DataStorageManager.getInstance().getUserPassword();
                String appVersion = userDataService.getCurrentVersion();
                // NO_WRAP keeps the encoded value on one line, because a line break inside the
                // header value would break the header.
                String basicAuth = "Basic " + Base64.encodeToString(userString.getBytes(), Base64.NO_WRAP);

                Request newRequest = chain.request().newBuilder()
                        .header("Authorization", basicAuth)
                        .header("APP_VERSION", "v" + appVersion)
                        .build();

                return chain.proceed(newRequest);
            };
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .addInterceptor(interceptor).build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(client)
                    .build();


        }

        return retrofit;
    }
}
