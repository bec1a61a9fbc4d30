/*
 * Builds the Basic credential once in the constructor and, through header(), sets it on each
 * outgoing request, replacing any Authorization header that request already carried.
 */
package com.zallenex.inventorymanagement.http;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends "Authorization: Basic base64(key:secret)" on every request.
 */
public class BasicAuthInterceptor implements Interceptor {

    private final String credentials;

    public BasicAuthInterceptor(String key, String secret) {
        this.credentials = Credentials.basic(key, secret);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Authorization", credentials).build());
    }
}
