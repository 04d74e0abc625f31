/*
 * Builds a single Retrofit instance from a base URL, a lenient Gson converter and an OkHttp
 * client, then hands out implementations of the given service interface from it.
 */
package com.fennenex.utillibrary.IO;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider<T> {

    public Class<T> serviceClass;
    public Retrofit retrofit;

    public RetrofitProvider(String url, Class<T> serviceClass, OkHttpClient.Builder clientBuilder){
        this.serviceClass = serviceClass;
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        // The client is built once here, so later changes to clientBuilder do not reach this
        // Retrofit.
        builder.client(clientBuilder.build());
        retrofit = builder.build();
    }

    public T createService(){
        return retrofit.create(serviceClass);
    }

}
