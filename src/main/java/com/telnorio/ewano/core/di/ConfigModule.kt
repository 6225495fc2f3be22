package com.telnorio.ewano.core.di

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

import com.telnorio.ewano.core.data.source.remote.webService.ConfigWebService
import com.google.gson.Gson

import okhttp3.OkHttpClient

object ConfigModule {

    /**
     * The tag is taken from NetworkModule, not from this object.
     */
    val TAG = NetworkModule::class.simpleName

    fun provideConfigService(retrofit: Retrofit.Builder): ConfigWebService {
        return retrofit.build().create(ConfigWebService::class.java)
    }
     /**
      * This returns a builder, not a built Retrofit, so callers can still adjust it before calling
      * build().
      */
     fun provideRetrofitWithOutAuth(
         okHttpClient: OkHttpClient,
         gson: Gson
     ): Retrofit.Builder {
        return Retrofit.Builder()
            .baseUrl("https://static.example/static/app/wallet/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
    }
    /**
     * This builder has no base URL and Retrofit's build() rejects one without, so a real base URL
     * must be set on this builder first.
     */
    fun provideRetrofitCities(
        okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit.Builder {
        return Retrofit.Builder()
            .client(okHttpClient).addConverterFactory(
                GsonConverterFactory.create(gson)
            )
    }
}
