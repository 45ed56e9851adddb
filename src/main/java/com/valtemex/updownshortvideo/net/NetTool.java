package com.valtemex.updownshortvideo.net;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetTool {

    /** The server's address: the system property api.url, or the backend on this machine's port 8080. */
    public static String baseUrl = System.getProperty("api.url", "http://localhost:8080/");

    /** One client, so that its connection pool and threads serve every request. */
    private static final OkHttpClient client = new OkHttpClient();

    public static Api getApi() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
    }
}
