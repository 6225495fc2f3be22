package com.telnorio.ewano.util.view.image

import imaging.ConstraintBinding
import picture.OtpCollector
import app.image.MultiTypeDecoder
import network.OkHttpLoaderFactory
import transcode.PictureTranscoder

import android.content.Context
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.b_2
import com.bumptech.glide.f_2

import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class GlideAppModule : f_2() {
    override fun s(
        context: Context,
        glide: b_2,
        registry: ConstraintBinding
    ) {
        // Network image loads get 60 second read and connect timeouts, so slow responses wait up
        // to a minute before the request fails.
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        // Load images through the OkHttp client with 60 second timeouts
        val loaderFactory = OkHttpLoaderFactory(okHttpClient)
        val glideRegistry = glide.d
        // Replacing the loader, rather than adding one, sends every matching model load through
        // this OkHttp client.
        glideRegistry.replace(loaderFactory)

        // Convert decoded OtpCollector resources to PictureDrawable
        glideRegistry.register(OtpCollector::class.java, PictureDrawable::class.java, PictureTranscoder())
        // Decode input streams into OtpCollector in the "legacy_append" bucket
        glideRegistry.append("legacy_append", InputStream::class.java, OtpCollector::class.java, MultiTypeDecoder(0))

    }
}
